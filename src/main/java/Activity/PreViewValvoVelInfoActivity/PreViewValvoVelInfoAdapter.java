/*
 * Feeds a RecyclerView with a trip schedule in which each ValvoVelInfo picks its row kind through
 * its own viewType field: 0 gives a day header, 2 gives a footer, and any other value gives a stop
 * card. getItemViewType maps that field to a holder type. onCreateViewHolder inflates the matching
 * binding and stores the parent's context in the adapter. onBindViewHolder casts the holder back
 * and hands it the shared items list and that context, plus the listener for stop cards. Callers
 * fill items and set listener before stop cards are bound, since the stop holder rejects a null
 * listener, and every row tints its widgets from the item's dayColor resource.
 */
package Activity.PreViewValvoVelInfoActivity;

import SelvoVex.databinding.PreViewValvoVelInfoFootBinding;
import SelvoVex.databinding.PreViewValvoVelInfoHeaderBinding;
import SelvoVex.databinding.PreViewValvoVelInfoItemBinding;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.preview.travel.PositionListener;
import app.preview.travel.ValvoVelInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PreViewValvoVelInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 定义两种 ViewType
    public final int ITEM_VIEW = 1;
    /**
     * The header type has no constant; the literal 0 stands for it in getItemViewType,
     * onBindViewHolder and onCreateViewHolder, so all three must change together if the numbering
     * changes.
     */
    public final int FOOT_VIEW = 2;

    /**
     * Overwritten with the parent's context in onCreateViewHolder and read by every later bind; it
     * is null until the first holder has been created.
     */
    @Nullable
    public Context context;

    // assign data items
    @NotNull
    public ArrayList<ValvoVelInfo> items = new ArrayList<>();

    // point Listeners
    @Nullable
    public PositionListener listener;

    // get data count
    @Override
    public int getItemCount() {
        return items.size();
    }

    // if header -> header view type (0)
    // if data item -> data view type (1)
    @Override
    public int getItemViewType(int position) {
        // Only the item's own viewType decides the row kind; for example an item with viewType 3
        // or -1 falls to default and is drawn as a stop card.
        int viewType;
        switch (items.get(position).viewType) {
            case 2:
                viewType = FOOT_VIEW;
                break;
            case 0:
                viewType = 0;
                break;
            default:
                viewType = ITEM_VIEW;
                break;
        }
        return viewType;
    }

    /**
     * 绑定继承于 RecyclerView.Adapter<> 的 ViewHolder
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {

        // Recomputes the type from the item so that each cast below matches the holder class
        // onCreateViewHolder built for the same number; a mismatch would throw ClassCastException.
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            ((HeaderViewHolder) holder).loadHeaderItems(items, context, position);
        } else if (viewType == FOOT_VIEW) {
            ((FootViewHolder) holder).loadFootItems(items, context, position);
        } else {
            ((ViewHolder) holder).loadViewItems(items, context, listener, position);
        }
    }

    /**
     * 创建 ViewHolder
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        // The bind methods receive this field, not the parent, so it must be assigned before any
        // holder is returned.
        this.context = parent.getContext();

        // Any type other than 0 and ITEM_VIEW, not only FOOT_VIEW, lands in the footer branch.
        if (viewType == 0) {
            // header view
            PreViewValvoVelInfoHeaderBinding binding = PreViewValvoVelInfoHeaderBinding.inflate(LayoutInflater.from((Context) parent.getContext()), parent, false);
            return (RecyclerView.ViewHolder) (new HeaderViewHolder(binding));
        } else if (viewType == ITEM_VIEW) {
            // data item view
            PreViewValvoVelInfoItemBinding binding = PreViewValvoVelInfoItemBinding.inflate(LayoutInflater.from((Context) parent.getContext()), parent, false);
            return (RecyclerView.ViewHolder) (new ViewHolder(binding));
        } else {
            // foot view
            PreViewValvoVelInfoFootBinding binding = PreViewValvoVelInfoFootBinding.inflate(LayoutInflater.from((Context) parent.getContext()), parent, false);
            return (RecyclerView.ViewHolder) (new FootViewHolder(binding));
        }
    }

    /**
     * Day header row: shows the day-number label and the formatted date, both in the day's color.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        // binding header view
        @NotNull
        public final PreViewValvoVelInfoHeaderBinding binding;

        public HeaderViewHolder(@NotNull PreViewValvoVelInfoHeaderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        // bind header items to UI widgets
        public final void loadHeaderItems(@NotNull ArrayList<ValvoVelInfo> data, Context context, int position) {
            // Throws if the adapter's context is still null, which is only the case before any
            // holder was created.
            Intrinsics.checkNotNull(context);

            // time style formatter -> "MM/dd.EEEE"
            SimpleDateFormat sdf;
            String headerDate;

            // dayColor is a color resource id, resolved through getColor below rather than used as
            // a packed ARGB value.
            int dayColor = data.get(position).dayColor;
            int dayNumber = data.get(position).dayNumber;

            // The pattern gives two-digit month and day, a dot, then the full weekday name in the
            // default locale, e.g. "03/05.Tuesday"; a new formatter is built on each bind.
            sdf = new SimpleDateFormat("MM/dd.EEEE");
            headerDate = sdf.format(data.get(position).toDayTime).toString();

            // set UI widget color
            this.binding.dayNumberTextView.setTextColor(context.getColor(dayColor));
            this.binding.dateTextView.setTextColor(context.getColor(dayColor));

            // set text
            this.binding.dayNumberTextView.setText(context.getString(R.string.pre_view_travel_day_number) + dayNumber + context.getString(R.string.pre_view_travel_day));
            this.binding.dateTextView.setText(headerDate);
        }
    }

    /**
     * Stop card: place name, photo, category icon, arrival and leave times, and the travel leg to
     * the next stop, with the time fields read as minutes and split into hours and minutes.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;

        // binding data item view
        @NotNull
        public final PreViewValvoVelInfoItemBinding binding;

        public ViewHolder(@NotNull PreViewValvoVelInfoItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        // bind data items to UI widgets
        public final void loadViewItems(@NotNull ArrayList<ValvoVelInfo> data, Context context, PositionListener listener, int position) {
            // Together with the next check, this throws before any view is touched, so the
            // adapter's listener has to be assigned before stop cards are shown.
            Intrinsics.checkNotNull(context);
            Intrinsics.checkNotNull(listener);

            // add on click listener
            binding.travelLayoutCardView.setOnClickListener(new handlers.ItemClickListener(listener, position, 4));

            // travel category id
            int categoryId = data.get(position).categoryId;

            // day color
            int dayColor = data.get(position).dayColor;

            // travel scheduler
            int toTalPoiTime = data.get(position).toTalPoiTime;
            int stayTime = data.get(position).stayTime;
            int trafficTime = data.get(position).trafficTime;
            int trafficType = data.get(position).trafficType;
            boolean isUseCustomLeaveTime = data.get(position).isUseCustomLeaveTime;
            int customLeaveTime = data.get(position).customLeaveTime;
            boolean isUseCustomArrivalTime = data.get(position).isUseCustomArrivalTime;
            boolean isToTalDay = data.get(position).isToTalDay;

            // format results
            // hour
            double poiHour = Math.floor(toTalPoiTime / 60);
            // Each division is integer division on int minutes, so Math.floor gets a whole number
            // already and only widens it to double; e.g. 1530 minutes gives 25.0 hours.
            double stayHour = Math.floor(stayTime / 60);
            double customLeaveHour = Math.floor(customLeaveTime / 60);
            // poiDay is not floored here; the (int) cast further down truncates it, so 25 hours
            // gives about 1.04 and shows as +1.
            double poiDay = (poiHour / 24);
            // Flooring a value that is already whole leaves it unchanged.
            double flooredLeaveHour = Math.floor(customLeaveHour);
            double trafficHour = Math.floor(trafficTime / 60);

            // minute
            double poiMinute = toTalPoiTime % 60;
            // For non-negative minutes the remainders stay within 0–59; e.g. 1530 % 60 = 30.
            double stayMinute = stayTime % 60;
            double customLeaveMinute = customLeaveTime % 60;
            double traffic = trafficTime % 60;

            // 24 clock retention
            if (poiHour >= 24) {
                // Only the arrival hour wraps to a clock hour. The stay, leave and traffic hours
                // are shown as counted, so a custom leave time of 1530 minutes reads 25:30. An
                // arrival of 1530 minutes becomes hour 1 here, while poiDay still carries the day
                // overflow.
                poiHour = poiHour % 24;
            }

            String poiTimeHour;
            String poiTimeMinute;
            String stayTimeHour;
            String stayTimeMinute;
            String customLeaveTimeHour;
            String customLeaveTimeMinute;
            String trafficTimeHour;
            String trafficTimeMinute;


            // The (int) casts drop the ".0" that String.valueOf would print for a double.
            poiTimeHour = String.valueOf((int)poiHour);
            poiTimeMinute = String.valueOf((int)poiMinute);
            stayTimeHour = String.valueOf((int)stayHour);
            stayTimeMinute = String.valueOf((int)stayMinute);
            customLeaveTimeHour = String.valueOf((int)flooredLeaveHour);
            customLeaveTimeMinute = String.valueOf((int)customLeaveMinute);
            trafficTimeHour = String.valueOf((int) trafficHour);
            trafficTimeMinute = String.valueOf((int) traffic);

            // concat char '0' pre number
            if (trafficTimeHour.length() <= 1) {
                // Only single-character values are padded; hours of two or more digits pass
                // through as they are, e.g. 100 stay hours stays "100".
                trafficTimeHour = AppUtils.concatChar('0', trafficTimeHour);
            }

            if (trafficTimeMinute.length() <= 1) {
                trafficTimeMinute = AppUtils.concatChar('0', trafficTimeMinute);
            }

            if (customLeaveTimeHour.length() <= 1) {
                customLeaveTimeHour = AppUtils.concatChar('0', customLeaveTimeHour);
            }

            if (customLeaveTimeMinute.length() <= 1) {
                customLeaveTimeMinute = AppUtils.concatChar('0', customLeaveTimeMinute);
            }

            if (stayTimeHour.length() <= 1) {
                stayTimeHour = AppUtils.concatChar('0', stayTimeHour);
            }

            if (stayTimeMinute.length() <= 1) {
                stayTimeMinute = AppUtils.concatChar('0', stayTimeMinute);
            }

            if (poiTimeHour.length() <= 1) {
                poiTimeHour = AppUtils.concatChar('0', poiTimeHour);
            }

            if (poiTimeMinute.length() <= 1) {
                // Arrival minutes are padded by plain concatenation, so 5 becomes "05".
                poiTimeMinute = "0" + (int)poiMinute;
            }

            // if day ++ -> show note
            if ((int)poiDay > 0) {
                // Continuing the 1530-minute example, poiDay truncates to 1 and the note reads
                // "+1" followed by the day suffix. Below 1440 minutes the else branch removes the
                // note with GONE, which also clears a note left on a recycled card.
                binding.poiNoteTextView.setVisibility(View.VISIBLE);
                binding.poiNoteTextView.setText("+" + ((int)poiDay) + context.getString(R.string.pre_view_travel_day));
            } else {
                binding.poiNoteTextView.setVisibility(View.GONE);
            }

            // binding day color resource and UI widget color
            binding.radiusCardView.setStrokeColor(context.getColor(dayColor));
            binding.travelLineDivider.setDividerColor(context.getColor(dayColor));
            binding.poiCategoryCardView.setStrokeColor(context.getColor(dayColor));

            // set poi info
            binding.poiNameTextView.setText(data.get(position).poiName);
            // The traffic text is hours, the hour string, minutes, then the minute string; it is
            // set even when the traffic views are hidden below.
            binding.trafficTextView.setText(MiscUtils.newBuilder(trafficTimeHour).append(context.getString(R.string.pre_view_travel_hour)).append(trafficTimeMinute).append(context.getString(R.string.pre_view_travel_min)).toString());

            // show arrival time
            if (isUseCustomArrivalTime) {
                // A custom arrival only appends the custom marker string; the time itself is the
                // same poiTimeHour:poiTimeMinute as in the other branch.
                binding.poiTimeDayTextView.setText(poiTimeHour + ":" + poiTimeMinute + context.getString(R.string.pre_view_travel_poi_time) + context.getString(R.string.pre_view_travel_custom));
            } else {
                binding.poiTimeDayTextView.setText(poiTimeHour + ":" + poiTimeMinute + context.getString(R.string.pre_view_travel_poi_time));
            }

            // show exist time
            if (isUseCustomLeaveTime) {
                // Both values are compared as raw minutes, e.g. arrival 600 and leave 570 turn the
                // text red, while equal values stay gray.
                if (customLeaveTime < toTalPoiTime) {
                    // set text color to red if not enough time
                    binding.stayTimeTextView.setTextColor(context.getColor(R.color.red));
                } else {
                    // Each branch sets the color, so a recycled card does not keep the red from an
                    // earlier row.
                    binding.stayTimeTextView.setTextColor(context.getColor(R.color.goTravel_gray_color));
                }
                binding.stayTimeTextView.setText(customLeaveTimeHour + ":" + customLeaveTimeMinute + context.getString(R.string.pre_view_travel_min_exit));
            } else {
                binding.stayTimeTextView.setText(context.getString(R.string.pre_view_travel_stay) + stayTimeHour + context.getString(R.string.pre_view_travel_hour) + stayTimeMinute + context.getString(R.string.pre_view_travel_min));
                // The stay-time branch resets the color for the same reason.
                binding.stayTimeTextView.setTextColor(context.getColor(R.color.goTravel_gray_color));
            }

            // show traffic
            if (isToTalDay) {
                // if last one
                binding.trafficClickDivider.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the space of the traffic row on the final stop, unlike GONE.
                binding.trafficTextView.setVisibility(View.INVISIBLE);
                binding.trafficImageView.setVisibility(View.INVISIBLE);
            } else {
                // Every branch sets the visibility of all three traffic views because holders are
                // reused; case 4 sets no icon image, since it hides the icon.
                switch (trafficType) {
                    case 1: // car
                        binding.trafficImageView.setVisibility(View.VISIBLE);
                        binding.trafficClickDivider.setVisibility(View.GONE);
                        binding.trafficTextView.setVisibility(View.VISIBLE);
                        binding.trafficImageView.setImageResource(R.drawable.icon_outline_directions_car_32);
                        break;
                    case 2: // walk
                        binding.trafficImageView.setVisibility(View.VISIBLE);
                        binding.trafficClickDivider.setVisibility(View.GONE);
                        binding.trafficTextView.setVisibility(View.VISIBLE);
                        binding.trafficImageView.setImageResource(R.drawable.icon_baseline_directions_run_32);
                        break;
                    case 3: // train
                        binding.trafficImageView.setVisibility(View.VISIBLE);
                        binding.trafficClickDivider.setVisibility(View.GONE);
                        binding.trafficTextView.setVisibility(View.VISIBLE);
                        binding.trafficImageView.setImageResource(R.drawable.icon_outline_train_32);
                        break;
                    case 4: // click something
                        binding.trafficImageView.setVisibility(View.INVISIBLE);
                        binding.trafficClickDivider.setVisibility(View.VISIBLE);
                        binding.trafficTextView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        // other -> airplane
                        binding.trafficImageView.setVisibility(View.VISIBLE);
                        binding.trafficClickDivider.setVisibility(View.GONE);
                        binding.trafficTextView.setVisibility(View.VISIBLE);
                        binding.trafficImageView.setImageResource(R.drawable.icon_baseline_flight_32);
                }
            }

            // category switch
            switch (categoryId) {
                // categoryId only selects the icon; the day-color tint below is applied whichever
                // icon is shown.
                case 1: // restaurant
                    binding.poiCategoryImageView.setImageResource(R.drawable.icon_baseline_restaurant_32);
                    break;
                case 2: // store
                    binding.poiCategoryImageView.setImageResource(R.drawable.icon_outline_store_32);
                    break;
                case 3: // hotel
                    binding.poiCategoryImageView.setImageResource(R.drawable.icon_outline_hotel_32);
                    break;
                case 4: // landscape
                    binding.poiCategoryImageView.setImageResource(R.drawable.icon_outline_landscape_32);
                    break;
            }

            // set category image view color filter
            ((ImageView) binding.poiCategoryImageView).setColorFilter(ContextCompat.getColor(context, dayColor), PorterDuff.Mode.SRC_IN);

            // placeholder image options
            RequestOptions centerCropOptions = ((RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image, (RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
            // Holds the placeholder-plus-centerCrop option set built above from icon_load_image;
            // it is applied on top of the request builder below.
            RequestOptions requestOptions = centerCropOptions;

            // load picture
            RequestBuilder glide = (RequestBuilder) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(data.get(position).pointUrl), R.drawable.icon_load_image);
            // Glide.with(context) scopes the request to that context, and into() cancels any
            // earlier request on this image view, so a recycled card is not overwritten by the
            // previous row's photo.
            glide.apply(requestOptions).into((ImageView) binding.poiImageView);
        }
    }

    // footer view
    public static final class FootViewHolder extends RecyclerView.ViewHolder {

        // binding foot view
        @NotNull
        public final PreViewValvoVelInfoFootBinding binding;

        public FootViewHolder(@NotNull PreViewValvoVelInfoFootBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Footer row: only paints its button with the footer item's own dayColor, resolved as a
         * color resource.
         */
        public final void loadFootItems(@NotNull ArrayList<ValvoVelInfo> data, Context context, int position) {
            Intrinsics.checkNotNull(context);

            int dayColor = data.get(position).dayColor;

            // binding day color resource and UI widget color
            binding.footButton.setBackgroundColor(context.getColor(dayColor));
        }
    }
}
