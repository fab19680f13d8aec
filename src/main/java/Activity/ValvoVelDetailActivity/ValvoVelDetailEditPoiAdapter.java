/*
 * Drives a fixed six-row editor for a single point of interest. Row 0 shows its image, rows 1 to 4
 * edit its alias, category, arrival or start time and stay or leave time, and row 5 holds a footer
 * button. Every row reads the one ValvoVelInfo held by the adapter. refreshItem replaces that item
 * with a copy of the caller's item, stores an optional picked bitmap and then notifies the rows.
 * Taps, checkbox changes and text edits are handed to task listener objects built from the shared
 * ValvoVelListener, the row position and the item, while the context recorded in
 * onCreateViewHolder resolves strings and colors.
 */
package Activity.ValvoVelDetailActivity;

import SelvoVex.databinding.ValvoVelDetailEditFootViewBinding;
import SelvoVex.databinding.ValvoVelDetailEditHeaderViewBinding;
import SelvoVex.databinding.ValvoVelDetailEditPoiItemViewBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.AppHelpers;
import app.AppUtils;
import app.MiscUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valvovel.tasks.BackspaceKeyListener;
import app.valvovel.tasks.FootClickListener;
import tasks.HeaderClickListener;
import app.valvovel.tasks.ItemDataClickListener;
import app.valvovel.tasks.LeaveFlagCheckListener;
import app.valvovel.tasks.LeaveStayCheckListener;
import app.valvovel.tasks.LeaveTimeClickListener;
import app.valvovel.tasks.NoteTextWatcher;
import app.valvovel.tasks.StayTimeClickListener;
import app.valvovel.tasks.TimeConfirmClickListener;
import app.valvovel.tasks.ValvoVelListener;

import app.preview.travel.ValvoVelInfo;

public final class ValvoVelDetailEditPoiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int headerViewType = 0;
    public final int itemViewType = 1;
    public final int footViewType = 2;

    @Nullable
    public ValvoVelListener listener;
    @Nullable
    public ValvoVelInfo valvoVelInfo;

    @Nullable
    public Context context;
    @Nullable
    public Bitmap bitmap;

    @Override
    public int getItemCount() {
        // The row count does not depend on the data: positions 0 to 5 always exist, and the
        // position alone decides which field a row edits.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and 5 the footer; 1 to 4 fall to the default, so position 3,
        // for example, gets an item row.
        switch (position) {
            case 0:
                return headerViewType;

            case 5:
                return footViewType;
            default:
                return itemViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position; because the mapping is fixed it equals the
        // type used when the holder was created, which keeps the casts below valid.
        int type = getItemViewType(position);
        if (type == headerViewType) {
            HeaderViewHolder headerViewHolder = ((HeaderViewHolder) holder);
            // valvoVelInfo may still be null here if refreshItem has not run, even though bind treats it as
            // non-null.
            ValvoVelInfo data = valvoVelInfo;
            Context cong = context;
            Bitmap bit = bitmap;
            ValvoVelListener tsListener = listener;
            headerViewHolder.bind(data, cong, tsListener, bit, position);
        } else if (type == footViewType) {

            FootViewHolder footViewHolder = ((FootViewHolder) holder);
            ValvoVelInfo poiData = valvoVelInfo;
            Context cong = context;
            ValvoVelListener tsListener = listener;
            footViewHolder.bind(poiData, cong, tsListener, position);

        } else {
            itemViewHolder itemViewHolder = ((itemViewHolder) holder);
            ValvoVelInfo poiData = valvoVelInfo;
            Context cong = context;
            ValvoVelListener tsListener = listener;
            itemViewHolder.bind(poiData, cong, tsListener, position);
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Overwritten on each holder creation with the parent's context; binding happens after
        // creation, so it is set by the time any bind reads it.
        context = parent.getContext();
        if (viewType == headerViewType) {
            final ValvoVelDetailEditHeaderViewBinding binding = ValvoVelDetailEditHeaderViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == footViewType) {
            final ValvoVelDetailEditFootViewBinding binding = ValvoVelDetailEditFootViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FootViewHolder(binding);
        } else {
            final ValvoVelDetailEditPoiItemViewBinding binding = ValvoVelDetailEditPoiItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new itemViewHolder(binding);
        }

    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ValvoVelDetailEditHeaderViewBinding binding;

        public HeaderViewHolder(@NotNull ValvoVelDetailEditHeaderViewBinding itemBinding) {
            super(itemBinding.root);
            binding = itemBinding;
        }

        public final void bind(@NotNull ValvoVelInfo data, @NotNull Context context, @NotNull ValvoVelListener listener, @Nullable Bitmap bitmap, int position) {
            // The header image forwards taps to a HeaderClickListener with its position, which is
            // 0, and the constant 1.
            binding.headerImageView.setOnClickListener(new HeaderClickListener(listener, position, 1));

            // Center-cropped options built around the icon_load_image drawable. The Glide load
            // below skips both disk and memory cache, so each bind of the header fetches pointUrl
            // again.
            RequestOptions options = ((RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image,
                    AppHelpers.applyDrawable(context, R.drawable.icon_load_image, new RequestOptions()))).centerCrop();
            // A picked bitmap is shown as is; otherwise the image is loaded from the POI's address
            if (bitmap == null) {
                ((RequestBuilder<Drawable>) AppUtils.applyPlaceholder(
                        Glide.with(context).load(data.pointUrl), R.drawable.icon_load_image))
                        .apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.headerImageView);
            } else {
                // No Glide request is made in this branch; the bitmap is set directly on the view.
                binding.headerImageView.setImageBitmap(bitmap);
            }
        }
    }

    public static final class FootViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ValvoVelDetailEditFootViewBinding binding;

        public FootViewHolder(@NotNull ValvoVelDetailEditFootViewBinding itemBinding) {
            super(itemBinding.root);
            binding = itemBinding;
        }

        public final void bind(@NotNull ValvoVelInfo data, @NotNull Context context, @NotNull ValvoVelListener listener, int position) {
            // Only the button click is wired; the footer does not use the item or the context.
            binding.footButton.setOnClickListener(new FootClickListener(listener, position, 1));
        }
    }

    public static final class itemViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ValvoVelDetailEditPoiItemViewBinding itemBinding;

        /**
         * Kept so the next bind can detach it, since the holder may be rebound to a different
         * field.
         */
        @Nullable
        private TextWatcher noteTextWatcher;

        public itemViewHolder(@NotNull ValvoVelDetailEditPoiItemViewBinding itemBinding) {
            super(itemBinding.root);
            this.itemBinding = itemBinding;
        }

        public final void bind(@NotNull ValvoVelInfo data, @NotNull Context context, @NotNull ValvoVelListener listener, int position) {
            // Must run before any setText below. On rows 2 to 4 the text is set from code, and a
            // watcher left over from an alias bind would treat that text as an edit.
            if (noteTextWatcher != null) {
                itemBinding.addEditEditTextView.removeTextChangedListener(noteTextWatcher);
                noteTextWatcher = null;
            }
            // Only positions 1 to 4 reach here, so the default branch handles position 4.
            switch (position) {
                case 1:
                    itemBinding.addEditTitleTextView.setText(context.getString(R.string.travel_detail_add_alias_title));
                    itemBinding.addEditEditTextView.setHint(context.getString(R.string.travel_detail_add_alias_placeholder));
                    itemBinding.addEditEditTextView.setEnabled(true);
                    itemBinding.addEditSelectView.setVisibility(View.GONE);
                    itemBinding.addEditCheckBox.setVisibility(View.GONE);

                    // The stored alias is filled in before the watcher is attached, so this
                    // assignment does not reach NoteTextWatcher.
                    itemBinding.addEditEditTextView.setText(data.poiName);

                    final TextView editText = itemBinding.addEditEditTextView;
                    final ValvoVelInfo item = data;
                    final ValvoVelListener tsListener = listener;
                    final int pos = position;
                    // The watcher from the previous bind is removed at the start of bind, so a
                    // row carries at most one watcher.
                    noteTextWatcher = new NoteTextWatcher(tsListener, pos, item, this);
                    editText.addTextChangedListener(noteTextWatcher);
                    editText.setOnKeyListener(new BackspaceKeyListener(this, context, 0));

                    break;
                case 2:
                    itemBinding.addEditTitleTextView.setText(context.getString(R.string.travel_detail_add_category_title));
                    itemBinding.addEditEditTextView.setHint(context.getString(R.string.travel_detail_add_arr_placeholder));
                    // The field only displays the value; changes go through the click listener on
                    // addEditSelectView.
                    itemBinding.addEditEditTextView.setEnabled(false);
                    itemBinding.addEditSelectView.setVisibility(View.VISIBLE);
                    itemBinding.addEditCheckBox.setVisibility(View.GONE);

                    // categoryId values 1 to 6 each map to one label; any other id sets no text in
                    // this switch.
                    switch (data.categoryId) {
                        case 1:
                            itemBinding.addEditEditTextView.setText(context.getString(R.string.search_map_food_title));
                            break;
                        case 2:
                            itemBinding.addEditEditTextView.setText(context.getString(R.string.search_map_shop_title));
                            break;
                        case 3:
                            itemBinding.addEditEditTextView.setText(context.getString(R.string.search_map_hotel_title));
                            break;
                        case 4:
                            itemBinding.addEditEditTextView.setText(context.getString(R.string.search_map_point_title));
                            break;
                        case 5:
                            itemBinding.addEditEditTextView.setText(context.getString(R.string.search_map_air_start_title));
                            break;
                        case 6:
                            itemBinding.addEditEditTextView.setText(context.getString(R.string.search_map_air_end_title));
                            break;
                    }
                    itemBinding.addEditSelectView.setOnClickListener(new ItemDataClickListener(listener, position, data, 1));
                    break;
                case 3:
                    // Installed before the setChecked calls below, so a call that changes the
                    // checked state also runs LeaveFlagCheckListener.
                    itemBinding.addEditCheckBox.setOnCheckedChangeListener(new LeaveFlagCheckListener(data, this));

                    // For orderInDay 1 the custom arrival flag is cleared on the adapter's copy
                    // and the box is hidden. The time shown then comes from toTalPoiTime, under
                    // the start time title.
                    if (data.orderInDay == 1) {
                        data.isUseCustomArrivalTime = false;
                        itemBinding.addEditCheckBox.setChecked(false);
                        itemBinding.addEditCheckBox.setVisibility(View.GONE);
                        itemBinding.addEditTitleTextView.setText(context.getString(R.string.travel_detail_add_start_time_title));
                    } else {
                        // The box is checked when the custom arrival time is not in use, the
                        // inverse of the flag.
                        itemBinding.addEditCheckBox.setChecked(!data.isUseCustomArrivalTime);
                        itemBinding.addEditCheckBox.setVisibility(View.VISIBLE);
                        itemBinding.addEditTitleTextView.setText(context.getString(R.string.travel_detail_add_arr_title));
                    }

                    // A time in minutes, taken from useCustomArrivalTime when the flag is set and
                    // otherwise from toTalPoiTime.
                    int arrivalTime = data.isUseCustomArrivalTime ? data.useCustomArrivalTime : data.toTalPoiTime;
                    // arrivalTime / 60 is already integer division, so Math.floor changes nothing;
                    // 545 gives 9 hours, and 545 % 60.0 gives 5.0 minutes.
                    double leaveHours = Math.floor(arrivalTime / 60);
                    double leaveMinutes = (arrivalTime % 60.0);

                    // Ref.ObjectRef boxes are handed to the LeaveTimeClickListener below as the
                    // same objects that hold the displayed text.
                    Ref.ObjectRef<String> leaveHoursText = new Ref.ObjectRef<>();
                    leaveHoursText.element = String.valueOf((int) leaveHours);
                    Ref.ObjectRef<String> leaveMinutesText = new Ref.ObjectRef<>();
                    leaveMinutesText.element = String.valueOf((int) leaveMinutes);

                    // Pad single digits with a leading zero
                    if (leaveHoursText.element.length() <= 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append('0');
                        sb.append(leaveHoursText.element);
                        leaveHoursText.element = sb.toString();
                    }
                    // With the hour padding above, 545 minutes becomes "09" and "05"; values of
                    // two or more digits, such as 25 hours, stay as they are.
                    if (leaveMinutesText.element.length() <= 1) {
                        StringBuilder sb = new StringBuilder();
                        sb.append('0');
                        sb.append(leaveMinutesText.element);
                        leaveMinutesText.element = sb.toString();
                    }

                    // Built after padding, so the listener starts from the same two-digit text the
                    // field shows.
                    itemBinding.addEditSelectView.setOnClickListener(new LeaveTimeClickListener(this, data, listener, position, leaveHoursText, leaveMinutesText));
                    // Shows hours, the hour suffix, minutes and the minute suffix, for example
                    // "09" + hour string + "05" + minute string.
                    itemBinding.addEditEditTextView.setText(leaveHoursText.element + context.getString(R.string.pre_view_travel_hour) + leaveMinutesText.element + context.getString(R.string.pre_view_travel_min));

                    itemBinding.addEditEditTextView.setHint(context.getString(R.string.travel_detail_add_arr_placeholder));
                    itemBinding.addEditEditTextView.setEnabled(false);
                    itemBinding.addEditSelectView.setVisibility(View.VISIBLE);
                    itemBinding.addEditCheckBox.setText(R.string.travel_detail_add_system_click_box_title);
                    break;
                default:
                    // As at position 3, the check listener is set first, so setChecked in either
                    // branch below can trigger LeaveStayCheckListener.
                    itemBinding.addEditCheckBox.setOnCheckedChangeListener(new LeaveStayCheckListener(this, context, data));
                    // The flag picks the source minutes, the title, the checkbox state and the
                    // click listener: customLeaveTime with TimeConfirmClickListener, or stayTime
                    // with StayTimeClickListener.
                    if (data.isUseCustomLeaveTime) {

                        // For 90 minutes this gives 1 hour and 30 minutes, shown as "01" and "30"
                        // after padding.
                        double stayHours = Math.floor(data.customLeaveTime / 60);
                        double stayMinutes = data.customLeaveTime % 60.0;

                        Ref.ObjectRef<String> stayHoursText = new Ref.ObjectRef<>();
                        stayHoursText.element = String.valueOf((int) stayHours);

                        Ref.ObjectRef<String> stayMinutesText = new Ref.ObjectRef<>();
                        stayMinutesText.element = String.valueOf((int) stayMinutes);

                        itemBinding.addEditTitleTextView.setText(context.getString(R.string.travel_detail_add_leave_title));
                        itemBinding.addEditCheckBox.setChecked(true);

                        if (stayHoursText.element.length() <= 1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append('0');
                            sb.append(stayHoursText.element);
                            stayHoursText.element = sb.toString();
                        }
                        if (stayMinutesText.element.length() <= 1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append('0');
                            sb.append(stayMinutesText.element);
                            stayMinutesText.element = sb.toString();
                        }
                        itemBinding.addEditEditTextView.setText(stayHoursText.element + context.getString(R.string.pre_view_travel_hour) + stayMinutesText.element + context.getString(R.string.pre_view_travel_min));
                        itemBinding.addEditSelectView.setOnClickListener(new TimeConfirmClickListener(listener, position, stayHoursText, stayMinutesText, data));
                    } else {

                        // The same conversion applied to stayTime; 45 minutes becomes "00" and
                        // "45".
                        double stayHours = Math.floor(data.stayTime / 60);
                        double stayMinutes = data.stayTime % 60.0;

                        Ref.ObjectRef<String> stayHoursText = new Ref.ObjectRef<>();
                        stayHoursText.element = String.valueOf((int) stayHours);

                        Ref.ObjectRef<String> stayMinutesText = new Ref.ObjectRef<>();
                        stayMinutesText.element = String.valueOf((int) stayMinutes);

                        itemBinding.addEditTitleTextView.setText(context.getString(R.string.travel_detail_add_stay_title));
                        itemBinding.addEditCheckBox.setChecked(false);

                        if (stayHoursText.element.length() <= 1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append('0');
                            sb.append(stayHoursText.element);
                            stayHoursText.element = sb.toString();
                        }
                        if (stayMinutesText.element.length() <= 1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append('0');
                            sb.append(stayMinutesText.element);
                            stayMinutesText.element = sb.toString();
                        }

                        itemBinding.addEditSelectView.setOnClickListener(new StayTimeClickListener(listener, position, stayHoursText, stayMinutesText, data));
                        itemBinding.addEditEditTextView.setText(stayHoursText.element + context.getString(R.string.pre_view_travel_hour) + stayMinutesText.element + context.getString(R.string.pre_view_travel_min));
                    }


                    // Settings shared by both branches: the field stays read-only and the checkbox
                    // is visible on this row.
                    itemBinding.addEditEditTextView.setHint(context.getString(R.string.travel_detail_add_leave_placeholder));
                    itemBinding.addEditEditTextView.setEnabled(false);
                    itemBinding.addEditSelectView.setVisibility(View.VISIBLE);
                    itemBinding.addEditCheckBox.setText(R.string.travel_detail_add_leave_check_box);
                    itemBinding.addEditCheckBox.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    /**
     * Replaces the displayed item and the picked bitmap, then rebinds six rows from the given
     * position; with position 0 that covers the header, all four fields and the footer.
     */
    public final void refreshItem(@NotNull ValvoVelInfo data, int position, @Nullable Bitmap bitmap) {
        this.valvoVelInfo = null;
        // A null bitmap makes the header load pointUrl through Glide; a non-null one is shown
        // instead.
        this.bitmap = bitmap;
        // Works on a copy so that edits do not touch the caller's item
        this.valvoVelInfo = ValvoVelInfo.copy(data, 0, 0, 0, 0, null, false, false, null, null, null, null, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, null, 0, false, false, 0, false, 0, 0, 0, 0, null, -1, 0xF);
        notifyItemRangeChanged(position, 6, null);
    }

    // refreshItem under the name the time picker's OK button uses.
    public final void updateValvoVelInfo(@NotNull ValvoVelInfo data, int position, @Nullable Bitmap bitmap) {
        refreshItem(data, position, bitmap);
    }
}
