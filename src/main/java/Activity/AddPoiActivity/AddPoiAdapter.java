/*
 * Drives a fixed eight-row RecyclerView form for editing a point of interest within a schedule: a
 * header that loads the POI image with Glide, six edit rows and a footer with an edit button. The
 * form's values live in public fields; setScheduleData fills them and rebinds every row, while
 * updatePoiInfo changes them and rebinds one row. onCreateViewHolder captures the context, and
 * onBindViewHolder requires scheduleData, context and listener to be non-null, so setScheduleData
 * and assigning listener must come before the first bind. Taps and text edits go back to the
 * listener through wrapper classes that are given the row position.
 */
package Activity.AddPoiActivity;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import SelvoVex.databinding.ValvoVelDetailEditFootViewBinding;
import SelvoVex.databinding.ValvoVelDetailEditHeaderViewBinding;
import SelvoVex.databinding.ValvoVelDetailEditPoiItemViewBinding;

import app.AddPoiClickListener;
import app.AddPoiClickListener2;
import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;
import app.HideKeyboardOnBackspaceListener;
import app.ItemClickListener;
import app.MultiItemClickListener;
import app.OnItemTextListener;
import app.TextChangeWatcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import java.util.Objects;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddPoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type of rows 1 to 6; the header uses the literal 0 and the footer 2, and both
   * onCreateViewHolder and onBindViewHolder branch on these three values.
   */
  public final int itemViewType = 1;

  /**
   * View type of the last row, position 7, which holds the edit button.
   */
  public final int footViewType = 2;

  /**
   * Copy of the schedule made in setScheduleData; row 1 shows its valvoVelName, and every bind
   * throws NullPointerException while this is null.
   */
  @Nullable
  public ValvoVelInfosData scheduleData = null;

  /**
   * Receives all row callbacks; assign it before binding, as each bind passes it to
   * Objects.requireNonNull.
   */
  @Nullable
  public OnItemTextListener listener = null;

  /** Default values. */
  @NotNull
  public String poiName = "";

  /**
   * Category code shown in row 3: 1 to 6 map to the food, shop, hotel, point, air start and air
   * end labels, and other values set no text.
   */
  public int category;

  /**
   * Transport code shown in row 5; 1 to 4 each have their own label, and any other value, 0
   * included, gets the default-case label.
   */
  public int transportType = 4;

  /**
   * Day shown in row 4 between the two characters of the day label, so 3 gives that label with 3
   * in the middle.
   */
  public int dayNumber = 1;

  /** Stay time. */
  @NotNull
  public String stayTime = "";

  /**
   * Stay hours and minutes for row 6; only updatePoiInfo sets them, so both stay 0 until it runs.
   */
  public int stayHours;

  public int stayMinutes;

  /** Image URL and context. */
  @NotNull
  public String poiImageUrl = "";

  /**
   * Set from the parent each time onCreateViewHolder runs, and used for string lookups and Glide;
   * null until the first holder is created.
   */
  @Nullable
  public Context context = null;

  // Row 0 is the header, row 7 the footer, all other rows are edit rows.
  @Override
  public int getItemViewType(int position) {
    switch (position) {
      case 0: { return 0; }
      case 7: { return footViewType; }

      default: { return itemViewType; }
    }
  }

  @Override
  public int getItemCount() {
    // Fixed count; the footer at position 7 in getItemViewType and the position switch in
    // onBindViewHolder both assume exactly eight rows.
    return 8;
  }

  // Copies the schedule, stores the POI fields and refreshes every row.
  public final void setScheduleData(@NotNull ValvoVelInfosData scheduleData,
                              int subScheduleIndex,
                              @NotNull String poiName,
                              @NotNull String poiImageUrl,
                              int category,
                              int dayNumber,
                              int transportType) {
    // Mask 262143 keeps every field of the source.
    ValvoVelInfosData temp = ValvoVelInfosData.copy$default(scheduleData, 0, null, null, null, null, null, null,
      null, null, null, null, null, null, null, null, null, null, null, 262143);

    // The adapter keeps the copy, not the caller's instance.
    this.scheduleData = temp;

    this.poiName = poiName;
    this.poiImageUrl = poiImageUrl;
    this.category = category;
    this.dayNumber = dayNumber;
    this.transportType = transportType;

    // Every row reads these fields, so all eight positions are rebound.
    notifyItemRangeChanged(0, getItemCount());
  }

  // Stores the edited POI fields and refreshes a single row.
  public final void updatePoiInfo(@NotNull String poiName,
                                  @NotNull String poiImageUrl,
                                  int category,
                                  int dayNumber,
                                  int transportType,
                                  int hours,
                                  int minutes,
                                  int updateSum,
                                  int index) {
    this.poiName = poiName;
    this.poiImageUrl = poiImageUrl;
    this.category = category;
    this.dayNumber = dayNumber;

    this.transportType = transportType;
    stayHours = hours;
    stayMinutes = minutes;

    // updateSum is the position to rebind. For example, with updateSum 6 only the stay-time row is
    // rebound, and a new dayNumber passed in the same call shows in row 4 only after that row is
    // bound again.
    notifyItemRangeChanged(updateSum, 1, null);
  }

  /** RecyclerView class ViewHolder(s). */
  public static final class itemViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ValvoVelDetailEditPoiItemViewBinding binding;

    /**
     * Watcher attached to editText while the holder sits at row 2, kept here so that a later bind
     * can detach it.
     */
    @Nullable
    public TextChangeWatcher textWatcher = null;

    public itemViewHolder(@NotNull ValvoVelDetailEditPoiItemViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public static final class FootViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ValvoVelDetailEditFootViewBinding binding;

    public FootViewHolder(@NotNull ValvoVelDetailEditFootViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final ValvoVelDetailEditHeaderViewBinding binding;

    public HeaderViewHolder(@NotNull ValvoVelDetailEditHeaderViewBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  @NotNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    // Overwritten on every holder creation, so it always holds the most recent parent's context.
    context = parent.getContext();

    if (viewType == 0) {
      ValvoVelDetailEditHeaderViewBinding bindingHeader =
        ValvoVelDetailEditHeaderViewBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent, false);

      return new HeaderViewHolder(bindingHeader);
    } else if (viewType == footViewType) {
      ValvoVelDetailEditFootViewBinding bindingFoot =
        ValvoVelDetailEditFootViewBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent, false);

      return new FootViewHolder(bindingFoot);
    } else {
      ValvoVelDetailEditPoiItemViewBinding bindingItem =
        ValvoVelDetailEditPoiItemViewBinding.inflate(
          LayoutInflater.from(parent.getContext()), parent, false);

      return new itemViewHolder(bindingItem);
    }
  }

  @Override
  public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
    // Branches on the type for this position; the cast in each branch holds because
    // onCreateViewHolder built the matching holder class for that type.
    int view = getItemViewType(position);
    if (view == 0) {
      HeaderViewHolder headerHolder = (HeaderViewHolder) holder;

      // Throws NullPointerException if setScheduleData has not run yet.
      Objects.requireNonNull(scheduleData);
      Objects.requireNonNull(context);

      // ===== set image
      Objects.requireNonNull(listener);

      // Glide loads poiImageUrl, center-cropped, with icon_load_image passed to all three helper
      // calls; DiskCacheStrategy.ALL keeps both source and transformed data on disk, while
      // skipMemoryCache(true) makes each bind bypass Glide's memory cache.
      String imageUrl = poiImageUrl;

      RequestOptions options = (RequestOptions) ((RequestOptions) MiscUtils.withExtraDrawable(context,
        R.drawable.icon_load_image,
        (RequestOptions) AppHelpers.withDrawable(context, R.drawable.icon_load_image,
          new RequestOptions()))).centerCrop();

      ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) AppUtils.withDrawableRes(
        Glide.with(context).load(imageUrl), R.drawable.icon_load_image)).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL)).skipMemoryCache(true))
        .into(headerHolder.binding.image);

    } else if (view == footViewType) {
      FootViewHolder footHolder = (FootViewHolder) holder;
      Objects.requireNonNull(scheduleData);
      Objects.requireNonNull(context);
      // ===== set listener
      Objects.requireNonNull(listener);

      // Position is always 7 here; the third argument 0 separates this use of AddPoiClickListener
      // from row 5, which passes 1.
      footHolder.binding.editButton.setOnClickListener(new AddPoiClickListener(listener, position, 0));
    } else {
      itemViewHolder itemHolder = (itemViewHolder) holder;
      // This also runs for rows 1 and 3 to 6, so a recycled holder that last showed row 2 stops
      // forwarding edits under its stale position.
      if (itemHolder.textWatcher != null) {
        itemHolder.binding.editText.removeTextChangedListener(itemHolder.textWatcher);
        itemHolder.textWatcher = null;
      }

      Objects.requireNonNull(scheduleData);
      Objects.requireNonNull(context);

      // ===== set data
      ValvoVelInfosData data = scheduleData;

      // Local snapshots of the shared fields, read by the position switch below.
      Context activity = context;

      String name = poiName;
      int categoryType = category;
      int transport = transportType;
      int day = dayNumber;

      int hours = stayHours;
      int minutes = stayMinutes;

      // ===== set listener
      Objects.requireNonNull(listener);

      OnItemTextListener itemListener = listener;

      // Position 0 is the image header (set above).
      switch (position) {
        // Row 1 shows the schedule name, read-only; the visible divider takes the tap, and
        // AddPoiClickListener2 reports position 1 with flag 0.
        case 1: {
          itemHolder.binding.titleText.setText(activity.getString(R.string.travel_add_and_edit_edit_travel_title));
          itemHolder.binding.editText.setHint(activity.getString(R.string.travel_add_and_edit_edit_travel_placeholder));

          itemHolder.binding.editText.setEnabled(false);
          itemHolder.binding.divider.setVisibility(View.VISIBLE);
          itemHolder.binding.checkBox.setVisibility(View.GONE);

          itemHolder.binding.editText.setText(data.valvoVelName);
          itemHolder.binding.divider.setOnClickListener(new AddPoiClickListener2(itemListener, position, 0));
          break;
        }

        case 2: {
          itemHolder.binding.titleText.setText(activity.getString(R.string.travel_detail_add_alias_title));
          itemHolder.binding.editText.setHint(activity.getString(R.string.travel_detail_add_alias_placeholder));

          // Row 2 is the only enabled field; the divider is hidden, so input goes straight to
          // editText.
          itemHolder.binding.editText.setEnabled(true);
          itemHolder.binding.divider.setVisibility(View.GONE);
          itemHolder.binding.checkBox.setVisibility(View.GONE);

          // Restore saved name.
          itemHolder.binding.editText.setText(name);

          // for text change.
          TextView val = itemHolder.binding.editText;
          // The watcher from an earlier bind of this holder is removed above before this one is added.
          itemHolder.textWatcher = new TextChangeWatcher(itemListener, position);
          // Attached after setText, so restoring the saved name does not reach the listener; later
          // typing does, with position 2.
          val.addTextChangedListener(itemHolder.textWatcher);

          // for key events.
          itemHolder.binding.editText.setOnKeyListener(new HideKeyboardOnBackspaceListener(itemHolder, activity, 0));
          break;
        }

        // Row 3 shows the category, read-only; a tap on the divider goes to ItemClickListener.
        case 3: {
          itemHolder.binding.titleText.setText(activity.getString(R.string.travel_detail_add_category_title));
          itemHolder.binding.editText.setHint(activity.getString(R.string.travel_detail_add_category_dialog_title));

          itemHolder.binding.editText.setEnabled(false);
          itemHolder.binding.divider.setVisibility(View.VISIBLE);
          itemHolder.binding.checkBox.setVisibility(View.GONE);

          switch (categoryType) {
            case 4:
              itemHolder.binding.editText.setText(activity.getString((R.string.search_map_point_title)));
              break;

            case 5:
              itemHolder.binding.editText.setText(activity.getString(R.string.search_map_air_start_title));
              break;

            case 6:
              itemHolder.binding.editText.setText(activity.getString(R.string.search_map_air_end_title));
              break;

            case 1:
              itemHolder.binding.editText.setText(activity.getString(R.string.search_map_food_title));
              break;

            case 2:
              itemHolder.binding.editText.setText(activity.getString(R.string.search_map_shop_title));
              break;

            case 3:
              itemHolder.binding.editText.setText(activity.getString(R.string.search_map_hotel_title));
              break;
          }

          itemHolder.binding.divider.setOnClickListener(new ItemClickListener(itemListener, position, 0));
        }
        break;

        // Row 4 shows the day, read-only; a tap on the divider goes to MultiItemClickListener.
        case 4: {
          itemHolder.binding.titleText.setText(activity.getString(R.string.travel_add_and_edit_edit_poi_day));
          itemHolder.binding.editText.setHint(activity.getString(R.string.travel_add_and_edit_edit_poi_day_placeholder));

          itemHolder.binding.editText.setEnabled(false);
          itemHolder.binding.divider.setVisibility(View.VISIBLE);
          itemHolder.binding.checkBox.setVisibility(View.GONE);

          itemHolder.binding.editText.setText("第" + day + "天");
          itemHolder.binding.divider.setOnClickListener(new MultiItemClickListener(itemListener, position, 0));
          break;
        }

        // Row 5 shows the transport mode, read-only; the divider uses AddPoiClickListener with
        // flag 1.
        case 5: {
          itemHolder.binding.titleText.setText(activity.getString(R.string.travel_add_and_edit_edit_poi_treff));
          itemHolder.binding.editText.setHint(activity.getString(R.string.travel_add_and_edit_edit_poi_treff_placeholder));

          itemHolder.binding.editText.setEnabled(false);
          itemHolder.binding.divider.setVisibility(View.VISIBLE);
          itemHolder.binding.checkBox.setVisibility(View.GONE);

          itemHolder.binding.divider.setOnClickListener(new AddPoiClickListener(itemListener, position, 1));

          // Case order does not matter: each value from 1 to 4 has one case, and default catches
          // the rest.
          switch (transport) {
            case 4: {
              itemHolder.binding.editText.setText("自訂");
              break;
            }
            case 2: {
              itemHolder.binding.editText.setText("步行");
              break;
            }
            case 3: {
              itemHolder.binding.editText.setText("大眾運輸");
              break;
            }
            case 1: {
              itemHolder.binding.editText.setText("開車");
              break;
            }
            default: {
              itemHolder.binding.editText.setText("搭機");
              break;
            }
          }
          break;
        }

        // Row 6 shows the stay time. One-character numbers get a leading '0', so 2 hours 5 minutes
        // shows 02 and 05 before the hour and minute characters, while 12 and 30 are kept as they
        // are.
        case 6: {
          itemHolder.binding.titleText.setText(activity.getString(R.string.travel_detail_add_stay_title));
          itemHolder.binding.editText.setHint(activity.getString(R.string.travel_detail_add_stay_placeholder));

          String hoursText = String.valueOf(hours);
          String minutesText = String.valueOf(minutes);

          if (hoursText.length() <= 1) hoursText = AppUtils.prepend('0', hoursText);
          if (minutesText.length() <= 1) minutesText = AppUtils.prepend('0', minutesText);

          String val = hoursText + "時" + minutesText + "分";

          itemHolder.binding.editText.setText("");
          itemHolder.binding.editText.setEnabled(false);
          itemHolder.binding.divider.setVisibility(View.VISIBLE);
          itemHolder.binding.checkBox.setVisibility(View.GONE);

          itemHolder.binding.editText.setText(val);
          // Same listener class as row 1, but with flag 1 instead of 0.
          itemHolder.binding.divider.setOnClickListener(new AddPoiClickListener2(itemListener, position, 1));
          break;
        }
      }
    }
  }
}
