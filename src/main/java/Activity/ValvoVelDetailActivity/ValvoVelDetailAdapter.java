/*
 * Renders a trip schedule as one flat list in which each ValvoVelInfo's viewType picks a day
 * header (0), a footer (2) or a stop item (any other value). Header rows show the day number and
 * formatted date, footer rows a day-coloured button, and item rows the stop name, image, category
 * icon, arrival and stay or leave times and the traffic time and mode, all derived from minute
 * counts in the entry. Views are coloured from the entry's dayColor resource, and clicks go to the
 * ValvoVelListener with the row position. context comes from onCreateViewHolder, and listener must
 * be assigned before rows bind.
 */
package Activity.ValvoVelDetailActivity;

import SelvoVex.databinding.PreViewValvoVelInfoFootBinding;
import SelvoVex.databinding.PreViewValvoVelInfoHeaderBinding;
import SelvoVex.databinding.PreViewValvoVelInfoItemBinding;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;

import app.preview.travel.ValvoVelInfo;

import app.valvovel.tasks.FootClickListener;
import app.valvovel.tasks.ItemDataClickListener;
import app.valvovel.tasks.PopMenuClickListener;
import app.valvovel.tasks.TapClickListener;
import app.valvovel.tasks.ValvoVelListener;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValvoVelDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Receives every click; binding footer or item rows throws if it is null.
	 */
	@Nullable
	public ValvoVelListener listener;
	@Nullable
	public Context context;
	/**
	 * Read by position on every bind; the adapter itself never changes it.
	 */
	@NotNull
	public ArrayList<ValvoVelInfo> items = new ArrayList<>();
	public final int itemViewType;
	public final int footViewType;

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Maps the stored code to a layout: 0 stays 0, 2 becomes footViewType, and any other
		// value, for example 5, becomes itemViewType.
		int viewType = this.items.get(position).viewType;
		int result;
		if (viewType != 0) {
			if (viewType != 2) {
				result = this.itemViewType;
			} else {
				result = this.footViewType;
			}
		} else {
			result = 0;
		}

		return result;
	}

	@Override
	public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
		// Recomputes the type from items so each branch casts the holder that onCreateViewHolder
		// built for that same type.
		int viewType = this.getItemViewType(position);
		if (viewType == 0) {
			ValvoVelDetailAdapter.HeaderViewHolder headerViewHolder = (ValvoVelDetailAdapter.HeaderViewHolder) holder;
			ArrayList<ValvoVelInfo> data = this.items;
			Context context = this.context;
			Intrinsics.checkNotNull(context);
			PreViewValvoVelInfoHeaderBinding binding2 = headerViewHolder.binding;
			int dayColor = data.get(position).dayColor;
			int dayNumber = data.get(position).dayNumber;
			// The pattern gives two-digit month and day, a dot, then the full weekday name in the
			// default locale; toDayTime is passed as a Long, which DateFormat treats as
			// milliseconds since the epoch.
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd.EEEE");
			String formatter = dateFormat.format(Long.valueOf(data.get(position).toDayTime)).toString();
			// dayColor is a color resource id, resolved through the context for both header texts.
			binding2.dayNumberTextView.setTextColor(context.getColor(dayColor));
			binding2.dateTextView.setTextColor(context.getColor(dayColor));
			// Day label is the day-number string, the number, then the day string.
			binding2.dayNumberTextView.setText(context.getString(R.string.pre_view_travel_day_number) + dayNumber + context.getString(R.string.pre_view_travel_day));
			binding2.dateTextView.setText(formatter);
		} else if (viewType == this.footViewType) {
			ValvoVelDetailAdapter.FootViewHolder footViewHolder = (ValvoVelDetailAdapter.FootViewHolder) holder;
			ArrayList<ValvoVelInfo> data = this.items;
			Context context = this.context;
			Intrinsics.checkNotNull(context);
			final ValvoVelListener listener = this.listener;
			Intrinsics.checkNotNull(listener);
			int backgroundForFoot = data.get(position).dayColor;
			footViewHolder.binding.footButton.setBackgroundColor(context.getColor(backgroundForFoot));
			// The listener is replaced on every bind because a footer holder is reused for other
			// positions.
			footViewHolder.binding.footButton.setOnClickListener(new FootClickListener(listener, position, 0));
		} else {
			ValvoVelDetailAdapter.ViewHolder viewHolder = (ValvoVelDetailAdapter.ViewHolder) holder;
			ArrayList<ValvoVelInfo> data = this.items;
			Context context = this.context;
			Intrinsics.checkNotNull(context);
			final ValvoVelListener listener = this.listener;
			Intrinsics.checkNotNull(listener);
			// All three click listeners are replaced on each bind, since a reused holder would
			// otherwise report its previous position.
			viewHolder.binding.toolImageView.setOnClickListener(new PopMenuClickListener(listener, position, viewHolder));
			viewHolder.binding.itemCareLayout.setOnClickListener(new ItemDataClickListener(listener, position, viewHolder, 0));
			viewHolder.binding.trafficClickDivider.setOnClickListener(new TapClickListener(listener, position, 0));
			int categoryId = data.get(position).categoryId;
			int dayColor = data.get(position).dayColor;
			int totalPoiTimeMinutes = data.get(position).toTalPoiTime;
			int stayTimeMinutes = data.get(position).stayTime;
			int trafficMinutes = data.get(position).trafficTime;
			int trafficType = data.get(position).trafficType;
			boolean isUseCustomLeaveTime = data.get(position).isUseCustomLeaveTime;
			int customLeaveTimeMinutes = data.get(position).customLeaveTime;
			boolean isUseCustomArrivalTime = data.get(position).isUseCustomArrivalTime;
			boolean isToTalDay = data.get(position).isToTalDay;
			// The int division by 60 already drops the minutes, so floor changes nothing; 1530
			// minutes gives 25 hours, and 25 / 24 is about 1.04 days.
			double totalPoiHours = Math.floor(totalPoiTimeMinutes / 60);
			double hoursPerDay = 24;
			int stayHours = stayTimeMinutes / 60;
			double totalPoiDays = totalPoiHours / hoursPerDay;
			double stayTimeHours = Math.floor(stayHours);
			// Stay, custom leave and traffic split the same way into whole hours and leftover
			// minutes: a 95-minute stay gives 1 and 35, a 45-minute trip gives 0 and 45.
			double stayTimeMinutesRemainder = stayTimeMinutes % 60.0;
			double customLeaveHours = Math.floor(customLeaveTimeMinutes / 60);
			double customLeaveMinutesRemainder = customLeaveTimeMinutes % 60.0;
			double trafficHours = Math.floor(trafficMinutes / 60);
			double trafficMinutesRemainder = trafficMinutes % 60.0;
			// hour of the day, wrapped once the total passes midnight
			double arrivalHour = totalPoiHours >= 24.0 ? totalPoiHours % hoursPerDay : totalPoiHours;
			// With 1530 minutes the arrival hour wraps from 25 to 1 and the minute is 30, so the
			// time reads 01:30 after padding.
			int arrivalMinute = (int) (totalPoiTimeMinutes % 60.0);
			String arrivalMinuteText = String.valueOf(arrivalMinute);
			String arrivalHourText = String.valueOf((int) arrivalHour);
			String stayTimeHoursText = String.valueOf((int) stayTimeHours);
			String stayTimeMinutesText = String.valueOf((int) stayTimeMinutesRemainder);
			String customLeaveHoursText = String.valueOf((int) customLeaveHours);
			String customLeaveMinutesText = String.valueOf((int) customLeaveMinutesRemainder);
			String trafficHoursText = String.valueOf((int) trafficHours);
			String trafficMinutesText = String.valueOf((int) trafficMinutesRemainder);
			// Each text of one character is passed to AppUtils.concatChar with '0', as the arrival
			// minute below is prefixed with "0" (5 becomes "05"); texts of two or more characters
			// are left as they are.
			if (trafficHoursText.length() <= 1) {
				trafficHoursText = AppUtils.concatChar('0', trafficHoursText);
			}

			if (trafficMinutesText.length() <= 1) {
				trafficMinutesText = AppUtils.concatChar('0', trafficMinutesText);
			}

			if (customLeaveHoursText.length() <= 1) {
				customLeaveHoursText = AppUtils.concatChar('0', customLeaveHoursText);
			}

			if (customLeaveMinutesText.length() <= 1) {
				customLeaveMinutesText = AppUtils.concatChar('0', customLeaveMinutesText);
			}

			if (stayTimeHoursText.length() <= 1) {
				stayTimeHoursText = AppUtils.concatChar('0', stayTimeHoursText);
			}

			if (stayTimeMinutesText.length() <= 1) {
				stayTimeMinutesText = AppUtils.concatChar('0', stayTimeMinutesText);
			}

			if (arrivalHourText.length() <= 1) {
				arrivalHourText = AppUtils.concatChar('0', arrivalHourText);
			}

			if (arrivalMinuteText.length() <= 1) {
				arrivalMinuteText = "0" + arrivalMinute;
			}

			// Visibilities are set on every bind because a reused holder keeps whatever an earlier
			// row set.
			viewHolder.binding.toolImageView.setVisibility(0);
			// Truncates the day count: 1530 minutes gives 1 and shows "+1" with the day string,
			// while anything under 24 hours hides the note (8 is View.GONE).
			int dayOffset = (int) totalPoiDays;
			if (dayOffset > 0) {
				viewHolder.binding.poiNoteTextView.setVisibility(0);
				viewHolder.binding.poiNoteTextView.setText("+" + dayOffset + context.getString(R.string.pre_view_travel_day));
			} else {
				viewHolder.binding.poiNoteTextView.setVisibility(8);
			}

			viewHolder.binding.radiusCardView.setStrokeColor(context.getColor(dayColor));
			viewHolder.binding.travelLineDivider.setDividerColor(context.getColor(dayColor));
			viewHolder.binding.poiCategoryCardView.setStrokeColor(context.getColor(dayColor));
			viewHolder.binding.poiNameTextView.setText(data.get(position).poiName);
			// Traffic text is hours, the hour string, minutes, then the minute string, such as 00
			// and 45 for a 45-minute trip.
			viewHolder.binding.trafficTextView.setText(AppHelpers.builderOf(trafficHoursText).append(context.getString(R.string.pre_view_travel_hour))
					.append(trafficMinutesText).append(context.getString(R.string.pre_view_travel_min)).toString());
			// A custom arrival adds the custom string after the same time.
			if (isUseCustomArrivalTime) {
				viewHolder.binding.poiTimeDayTextView.setText(arrivalHourText + ":" + arrivalMinuteText + context.getString(R.string.pre_view_travel_poi_time) + context.getString(R.string.pre_view_travel_custom));
			} else {
				viewHolder.binding.poiTimeDayTextView.setText(arrivalHourText + ":" + arrivalMinuteText + context.getString(R.string.pre_view_travel_poi_time));
			}

			if (isUseCustomLeaveTime) {
				// Red when the chosen leave time is earlier than the arrival, for example leave at
				// 600 minutes after arriving at 630; otherwise gray. The leave hour is not wrapped
				// at 24, so 1500 minutes reads 25:00.
				if (customLeaveTimeMinutes < totalPoiTimeMinutes) {
					viewHolder.binding.stayTimeTextView.setTextColor(context.getColor(R.color.red));
				} else {
					viewHolder.binding.stayTimeTextView.setTextColor(context.getColor(R.color.goTravel_gray_color));
				}

				viewHolder.binding.stayTimeTextView.setText(customLeaveHoursText + ":" + customLeaveMinutesText + context.getString(R.string.pre_view_travel_min_exit));
			} else {
				// Without a custom leave time the stay length is shown and the color is reset to
				// gray, undoing any red left on a reused holder.
				viewHolder.binding.stayTimeTextView.setText(context.getString(R.string.pre_view_travel_stay) + stayTimeHoursText + context.getString(R.string.pre_view_travel_hour) + stayTimeMinutesText + context.getString(R.string.pre_view_travel_min));
				viewHolder.binding.stayTimeTextView.setTextColor(context.getColor(R.color.goTravel_gray_color));
			}

			// 4 is View.INVISIBLE, so the three traffic views keep their space while hidden.
			if (isToTalDay) {
				viewHolder.binding.trafficCustomTextView.setVisibility(4);
				viewHolder.binding.trafficTextView.setVisibility(4);
				viewHolder.binding.trafficImageView.setVisibility(4);
			} else if (trafficType != 1) {
				if (trafficType != 2) {
					if (trafficType != 3) {
						if (trafficType != 4) {
							viewHolder.binding.trafficImageView.setVisibility(0);
							viewHolder.binding.trafficCustomTextView.setVisibility(8);
							viewHolder.binding.trafficTextView.setVisibility(0);
							viewHolder.binding.trafficImageView.setImageResource(R.drawable.icon_baseline_flight_32);
						} else {
							viewHolder.binding.trafficImageView.setVisibility(4);
							viewHolder.binding.trafficCustomTextView.setVisibility(0);
							viewHolder.binding.trafficTextView.setVisibility(0);
						}
					} else {
						viewHolder.binding.trafficImageView.setVisibility(0);
						viewHolder.binding.trafficCustomTextView.setVisibility(8);
						viewHolder.binding.trafficTextView.setVisibility(0);
						viewHolder.binding.trafficImageView.setImageResource(R.drawable.icon_outline_train_32);
					}
				} else {
					viewHolder.binding.trafficImageView.setVisibility(0);
					viewHolder.binding.trafficCustomTextView.setVisibility(8);
					viewHolder.binding.trafficTextView.setVisibility(0);
					viewHolder.binding.trafficImageView.setImageResource(R.drawable.icon_baseline_directions_run_32);
				}
			} else {
				viewHolder.binding.trafficImageView.setVisibility(0);
				viewHolder.binding.trafficCustomTextView.setVisibility(8);
				viewHolder.binding.trafficTextView.setVisibility(0);
				viewHolder.binding.trafficImageView.setImageResource(R.drawable.icon_outline_directions_car_32);
			}

			// Categories 1 to 4 map to the restaurant, store, hotel and landscape icons; any other
			// id sets no image here, so the view keeps what it showed before.
			if (categoryId != 1) {
				if (categoryId != 2) {
					if (categoryId != 3) {
						if (categoryId == 4) {
							viewHolder.binding.poiCategoryImageView.setImageResource(R.drawable.icon_outline_landscape_32);
						}
					} else {
						viewHolder.binding.poiCategoryImageView.setImageResource(R.drawable.icon_outline_hotel_32);
					}
				} else {
					viewHolder.binding.poiCategoryImageView.setImageResource(R.drawable.icon_outline_store_32);
				}
			} else {
				viewHolder.binding.poiCategoryImageView.setImageResource(R.drawable.icon_baseline_restaurant_32);
			}

			// SRC_IN tints the category icon's opaque pixels with the day color.
			viewHolder.binding.poiCategoryImageView.setColorFilter(ContextCompat.getColor(context, dayColor), PorterDuff.Mode.SRC_IN);
			// Caching is off in memory and on disk, so every bind loads pointUrl again; the result
			// is center-cropped into poiImageView.
			RequestOptions requestOptions = ((RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image,
					MiscUtils.loadDrawable(context, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
			((RequestBuilder<Drawable>) AppUtils.applyPlaceholder(Glide.with(context)
					.load(data.get(position).pointUrl), R.drawable.icon_load_image)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
					.apply(requestOptions).into(viewHolder.binding.poiImageView);
		}
	}

	@NotNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// Stored for onBindViewHolder, which reads colors and strings from it; binding before any
		// holder is created throws.
		this.context = parent.getContext();
		RecyclerView.ViewHolder createdHolder;
		// Type 0 inflates a header and itemViewType an item; every other type, including
		// footViewType, inflates a footer.
		if (viewType == 0) {
			PreViewValvoVelInfoHeaderBinding headerBinding = PreViewValvoVelInfoHeaderBinding
					.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			createdHolder = new ValvoVelDetailAdapter.HeaderViewHolder(headerBinding);
		} else if (viewType == this.itemViewType) {
			PreViewValvoVelInfoItemBinding itemBinding = PreViewValvoVelInfoItemBinding
					.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			createdHolder = new ValvoVelDetailAdapter.ViewHolder(itemBinding);
		} else {
			PreViewValvoVelInfoFootBinding footBinding = PreViewValvoVelInfoFootBinding
					.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			createdHolder = new ValvoVelDetailAdapter.FootViewHolder(footBinding);
		}

		return createdHolder;
	}

	public ValvoVelDetailAdapter() {
		super();
		// These values must match the viewType codes stored in ValvoVelInfo, where 1 is an
		// item and 2 is a footer.
		this.itemViewType = 1;
		this.footViewType = 2;
	}

	/**
	 * Holds the footer's button, which is coloured and given a click listener on each bind.
	 */
	public static final class FootViewHolder extends RecyclerView.ViewHolder {
		@NotNull
		public final PreViewValvoVelInfoFootBinding binding;
		public static final int defaultType = 0;

		public FootViewHolder(@NotNull PreViewValvoVelInfoFootBinding binding) {
			super(binding.root);
			this.binding = binding;
		}
	}

	/**
	 * Holds the day number and date texts for a header row.
	 */
	public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
		@NotNull
		public final PreViewValvoVelInfoHeaderBinding binding;

		public HeaderViewHolder(@NotNull PreViewValvoVelInfoHeaderBinding binding) {
			super(binding.root);
			this.binding = binding;
		}
	}

	/**
	 * Holds the views of one stop row.
	 */
	public static final class ViewHolder extends RecyclerView.ViewHolder {
		@NotNull
		public final PreViewValvoVelInfoItemBinding binding;
		public static final int defaultType = 0;

		public ViewHolder(@NotNull PreViewValvoVelInfoItemBinding binding) {
			super(binding.root);
			this.binding = binding;
		}
	}
}
