/*
 * Drives an add-or-edit form for a schedule record as a RecyclerView: a cover-image header,
 * editable rows, and a footer button. showDates selects the layout: five rows (header, title,
 * start date, end date, footer) or four (header, title, start date, footer). Each row forwards
 * user actions to the shared ScheduleListener through small listener objects that carry the row
 * position and a numeric code. The host must set listener before binding. Binding also needs
 * context, which onCreateViewHolder captures. updateSchedule swaps in new data and an optional
 * bitmap, then rebinds a range of rows.
 */
package Fragment.ValvoVelAddAndEditDialogFragment;

import DataBase.ValvoVelInfos.ValvoVelInfosData;

import SelvoVex.databinding.ValvoVelDetailAddAndEditHeaderViewBinding;
import SelvoVex.databinding.ValvoVelDetailEditFootViewBinding;
import SelvoVex.databinding.ValvoVelDetailEditPoiItemViewBinding;

import app.AppHelpers;
import app.AppUtils;
import app.HideKeyboardOnBackspaceListener;
import app.MiscUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.valvovel.tasks.BackspaceKeyListener;
import app.valvovel.tasks.FootClickListener;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import schedule.ItemClickListener;
import schedule.ScheduleListener;
import schedule.TitleTextWatcher;

import androidx.viewbinding.ViewBindings;

public final class ValvoVelAddAndEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the cover URL, name and dates; when null, the image URL passed to Glide is null and
     * every text field is set to null, which shows it empty.
     */
    public @Nullable ValvoVelInfosData scheduleInfo;
    public @Nullable Context context;
    public @Nullable ScheduleListener listener;
    /**
     * When non-null it is shown directly and takes priority over loading coverImgUrl.
     */
    public @Nullable Bitmap bitmap;
    /**
     * Decides both the row count (5 or 4) and how the header image is loaded.
     */
    public boolean showDates;
    /**
     * View type codes returned by getItemViewType; the header uses HeaderViewHolder.viewType,
     * which is 0.
     */
    public final int typeItem = 1;
    public final int typeFoot = 2;

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final @NotNull ValvoVelDetailAddAndEditHeaderViewBinding binding;

        public HeaderViewHolder(@NotNull ValvoVelDetailAddAndEditHeaderViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class itemViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final @NotNull ValvoVelDetailEditPoiItemViewBinding binding;
        /**
         * The watcher currently attached to editText, kept so the next bind of this holder can
         * detach it.
         */
        public @Nullable TitleTextWatcher titleWatcher;

        public itemViewHolder(@NotNull ValvoVelDetailEditPoiItemViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class FootViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final @NotNull ValvoVelDetailEditFootViewBinding binding;

        public FootViewHolder(@NotNull ValvoVelDetailEditFootViewBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return showDates ? 5 : 4;
    }

    // Header first, footer last, editable rows in between
    @Override
    public int getItemViewType(int position) {
        // Trace: with showDates false, position 0 is the header, 1 and 2 are items, and 3 is the
        // footer; with it true, the footer moves to 4 and position 3 becomes the end-date item.
        return showDates
                ? (position == 0 ? HeaderViewHolder.viewType :
                    position == 4 ? typeFoot : typeItem)
                : (position == 0 ? HeaderViewHolder.viewType :
                    position == 3 ? typeFoot : typeItem);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == HeaderViewHolder.viewType) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            ValvoVelInfosData data = this.scheduleInfo;
            Context context = this.context;
            Objects.requireNonNull(context);
            Bitmap bitmap = this.bitmap;
            boolean show = this.showDates;
            ScheduleListener listener = this.listener;
            Objects.requireNonNull(listener);
            // A tap on the cover reports this position with code 0 to the listener.
            headerHolder.binding.image.setOnClickListener(new ItemClickListener(listener, position, 0));
            if (!show) {
                // The layout without dates loads through placeholder options with center crop,
                // while the layout with dates uses a cross-fade instead; both disable disk and
                // memory caching, so every bind fetches the image again rather than reusing a
                // cached copy.
                RequestOptions options = (RequestOptions) AppHelpers.applyDrawable(context, R.drawable.icon_load_image, new RequestOptions());
                RequestOptions placeholderOptions = ((RequestOptions) MiscUtils.loadDrawable(context, R.drawable.icon_load_image, options)).centerCrop();
                if (bitmap == null) {
                    ((RequestBuilder<Drawable>) AppUtils.applyCenterCropPlaceholder(Glide.with(context).load(data == null ? null : data.coverImgUrl), R.drawable.icon_load_image))
                            .apply(placeholderOptions)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(headerHolder.binding.image);
                } else {
                    headerHolder.binding.image.setImageBitmap(bitmap);
                }
            } else {
                if (bitmap == null) {
                    Glide.with(context)
                            .load(data == null ? null : data.coverImgUrl)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(headerHolder.binding.image);
                } else {
                    headerHolder.binding.image.setImageBitmap(bitmap);
                }
            }
        } else if (itemViewType == typeFoot) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            Context context2 = this.context;
            Objects.requireNonNull(context2);
            ScheduleListener listener2 = this.listener;
            Objects.requireNonNull(listener2);
            // The footer's edit button reports its position with code 3, whichever layout is
            // active.
            footHolder.binding.editButton.setOnClickListener(new FootClickListener(listener2, position, 3));
        } else {
            itemViewHolder itemHolder = (itemViewHolder) holder;
            ValvoVelInfosData data2 = this.scheduleInfo;
            Context context3 = this.context;
            Objects.requireNonNull(context3);
            boolean show2 = this.showDates;
            ScheduleListener listener3 = this.listener;
            Objects.requireNonNull(listener3);
            // Detaching before setText keeps the old watcher from firing, and reporting to the
            // listener, when a recycled row is filled with new text; the date rows also end up
            // with no watcher.
            if (itemHolder.titleWatcher != null) {
                itemHolder.binding.editText.removeTextChangedListener(itemHolder.titleWatcher);
                itemHolder.titleWatcher = null;
            }
            if (show2) {
                // Rows: 1 = title, 2 = start date, otherwise end date
                if (position == 1) {
                    itemHolder.binding.titleText.setText(context3.getString(R.string.travel_add_and_edit_edit_travel_title));
                    itemHolder.binding.editText.setHint(context3.getString(R.string.travel_add_and_edit_edit_travel_placeholder));
                    // The text is set before the watcher is attached, so loading the stored name
                    // is not reported to the listener as an edit.
                    itemHolder.binding.editText.setText(data2 == null ? null : data2.valvoVelName);
                    itemHolder.binding.editText.setEnabled(true);
                    itemHolder.binding.divider.setVisibility(View.GONE);
                    TextView textView = itemHolder.binding.editText;
                    // A new watcher is added on each bind; the previous one is removed above, so a
                    // recycled row carries at most one watcher.
                    itemHolder.titleWatcher = new TitleTextWatcher(listener3, position);
                    textView.addTextChangedListener(itemHolder.titleWatcher);
                    // The title row in the dates layout uses BackspaceKeyListener with code 2.
                    itemHolder.binding.editText.setOnKeyListener(new BackspaceKeyListener(itemHolder, context3, 2));
                } else if (position == 2) {
                    itemHolder.binding.titleText.setText(context3.getString(R.string.travel_add_and_edit_edit_travel_start_date_title));
                    itemHolder.binding.editText.setHint(context3.getString(R.string.travel_add_and_edit_edit_travel_start_date_placeholder));
                    itemHolder.binding.editText.setText(data2 == null ? null : data2.startDate);
                    // Date fields cannot be typed into; picking a date goes through the divider's
                    // click listener instead, which uses code 2 here and code 7 for the end date.
                    itemHolder.binding.editText.setEnabled(false);
                    itemHolder.binding.divider.setVisibility(View.VISIBLE);
                    itemHolder.binding.divider.setOnClickListener(new ItemClickListener(listener3, position, 2));
                } else {
                    itemHolder.binding.titleText.setText(context3.getString(R.string.travel_add_and_edit_edit_travel_end_date_title));
                    itemHolder.binding.editText.setHint(context3.getString(R.string.travel_add_and_edit_edit_travel_end_date_placeholder));
                    itemHolder.binding.editText.setText(data2 == null ? null : data2.endDate);
                    itemHolder.binding.editText.setEnabled(false);
                    itemHolder.binding.divider.setVisibility(View.VISIBLE);
                    itemHolder.binding.divider.setOnClickListener(new ItemClickListener(listener3, position, 7));
                }
            } else {
                // Rows: 1 = title, otherwise start date
                if (position == 1) {
                    itemHolder.binding.titleText.setText(context3.getString(R.string.travel_add_and_edit_edit_travel_title));
                    itemHolder.binding.editText.setHint(context3.getString(R.string.travel_add_and_edit_edit_travel_placeholder));
                    itemHolder.binding.editText.setEnabled(true);
                    itemHolder.binding.editText.setText(data2 == null ? null : data2.valvoVelName);
                    itemHolder.binding.divider.setVisibility(View.GONE);
                    TextView textView = itemHolder.binding.editText;
                    itemHolder.titleWatcher = new TitleTextWatcher(listener3, position);
                    textView.addTextChangedListener(itemHolder.titleWatcher);
                    // The title row in this layout uses a different key listener class,
                    // HideKeyboardOnBackspaceListener, with code 3.
                    itemHolder.binding.editText.setOnKeyListener(new HideKeyboardOnBackspaceListener(itemHolder, context3, 3));
                } else {
                    itemHolder.binding.titleText.setText(context3.getString(R.string.travel_add_and_edit_edit_travel_start_date_title));
                    itemHolder.binding.editText.setHint(context3.getString(R.string.travel_add_and_edit_edit_travel_start_date_placeholder));
                    itemHolder.binding.editText.setEnabled(false);
                    itemHolder.binding.editText.setText(data2 == null ? null : data2.startDate);
                    itemHolder.binding.divider.setVisibility(View.VISIBLE);
                    // In the layout without dates, the start-date row reports code 1 rather than
                    // the code 2 used when dates are shown.
                    itemHolder.binding.divider.setOnClickListener(new ItemClickListener(listener3, position, 1));
                }
            }
        }
    }

    @Override
    public @NotNull RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // This is the only place context is set, and every branch of onBindViewHolder requires it.
        this.context = parent.getContext();
        if (viewType == HeaderViewHolder.viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_schedule_detail_add_and_edit_header_view, parent, false);
            // Tracks which child ID is being checked, so the exception below names the first one
            // missing.
            int i = R.id.add_edit_image_view;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.add_edit_image_view);
            if (image != null) {
                i = R.id.materialCardView9;
                MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.materialCardView9);
                if (card != null) {
                    ValvoVelDetailAddAndEditHeaderViewBinding binding = new ValvoVelDetailAddAndEditHeaderViewBinding((ConstraintLayout) view, image, card);
                    return new HeaderViewHolder(binding);
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == typeFoot) {
            // Footer and item layouts use the generated binding's inflate instead of the manual
            // child lookups used for the header.
            ValvoVelDetailEditFootViewBinding binding2 = ValvoVelDetailEditFootViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FootViewHolder(binding2);
        } else {
            ValvoVelDetailEditPoiItemViewBinding binding3 = ValvoVelDetailEditPoiItemViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new itemViewHolder(binding3);
        }
    }

    /**
     * Replaces the record and the bitmap, then asks for a full rebind of four rows beginning at
     * positionStart.
     */
    public final void updateSchedule(@NotNull ValvoVelInfosData data, int positionStart, @Nullable Bitmap bitmap) {
        this.scheduleInfo = null;
        this.bitmap = bitmap;
        // Store a copy of the given data rather than the caller's instance
        this.scheduleInfo = ValvoVelInfosData.copy$default(
                data,
                0,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null,
                262143
        );
        // A null payload triggers a full onBindViewHolder for each row in range; for example,
        // positionStart 0 rebinds positions 0 through 3.
        notifyItemRangeChanged(positionStart, 4, null);
    }
}
