/*
 * Shows a fixed ten-row form for editing a custom point of interest. Rows 0–8 are field rows
 * filled from poiData, and row 9 is a footer holding an edit button. onCreateViewHolder picks the
 * layout through getItemViewType and stores the parent context. onBindViewHolder then requires
 * that context, poiData and listener before configuring a row. Positions 1–4 are editable fields
 * that report edits through a text watcher and key listener, while positions 0 and 5–8 are
 * disabled fields whose divider passes taps to the listener. setPoiData swaps in a new model and
 * refreshes a single row.
 */
package Fragment.MelvoBexDialogFragment;

import SelvoVex.databinding.ValvoVelDetailEditFootViewBinding;
import SelvoVex.databinding.ValvoVelDetailEditPoiItemViewBinding;

import app.AppUtils;
import app.HideKeyboardOnBackspaceListener;
import app.ItemClickListener;
import app.MultiItemClickListener;
import app.melvobex.AddPoiKeyListener;
import app.melvobex.AddPoiKeyListenerImpl;
import app.melvobex.MelvoBexEditWatcher;
import app.melvobex.MelvoBexFieldWatcher;
import app.melvobex.MelvoBexClickListener;
import app.melvobex.MelvoBexDataModel;
import app.melvobex.MelvoBexListener;
import app.melvobex.MelvoBexInputWatcher;
import app.melvobex.MelvoBexTextWatcher;
import click.CustomClickListener;
import app.valvovel.tasks.BackspaceKeyListener;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MelvoBexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned by getItemViewType for the footer. Because it differs from
     * ItemViewHolder.defaultType (0), onCreateViewHolder and onBindViewHolder can tell the two
     * layouts apart.
     */
    public final int footViewType = 1;

    /**
     * Read by every bind, footer included; binding while it is null throws NullPointerException,
     * so setPoiData must run before rows are bound.
     */
    @Nullable
    public MelvoBexDataModel poiData;
    @Nullable
    public MelvoBexListener listener;
    public Context context;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;

        @NotNull
        public final ValvoVelDetailEditPoiItemViewBinding binding;

        /**
         * Watcher currently attached to this holder's editText, kept so the next bind can detach
         * it; null when the bound position attaches none.
         */
        @Nullable
        private TextWatcher textWatcher;

        public ItemViewHolder(
                @NotNull ValvoVelDetailEditPoiItemViewBinding binding
        ) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static final class FootViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;

        @NotNull
        public final ValvoVelDetailEditFootViewBinding binding;

        public FootViewHolder(
                @NotNull ValvoVelDetailEditFootViewBinding binding
        ) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last row (position 9) is the footer
        if (position == 9) {
            return footViewType;
        } else {
            return ItemViewHolder.defaultType;
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        // Only type 1 gets the footer layout; any other type value gets the field item layout.
        if (viewType == footViewType) {
            ValvoVelDetailEditFootViewBinding footBinding = ValvoVelDetailEditFootViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );

            return new FootViewHolder(footBinding);
        } else {
            ValvoVelDetailEditPoiItemViewBinding binding = ValvoVelDetailEditPoiItemViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );

            return new ItemViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder( @NotNull RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from position instead of being read from the holder, so the casts
        // below rely on getItemViewType being stable per position.
        if (getItemViewType(position) == footViewType) {
            final FootViewHolder viewHolder = (FootViewHolder) holder;

            if (context == null) {
                throw new UninitializedPropertyAccessException("lateinit property mContext has not been initialized");
            }

            Objects.requireNonNull(poiData);

            final MelvoBexListener listener = this.listener;

            Objects.requireNonNull(listener);

            // The footer reports its own position (9) together with code 4 to the listener.
            viewHolder.binding.editButton.setOnClickListener(new MultiItemClickListener(listener, position, 4));
        } else {

            final ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // The context is assigned in onCreateViewHolder, so this throws only if a bind happens
            // before this adapter has created any holder.
            if (context == null) {
                throw new UninitializedPropertyAccessException("lateinit property mContext has not been initialized");
            }

            final Context context = this.context;

            Objects.requireNonNull(poiData);

            final MelvoBexDataModel customPoiData = poiData;
            final MelvoBexListener listener = this.listener;

            Objects.requireNonNull(listener);

            // Each position is a fixed field, and the same holder can be rebound to another
            // position. Settings a case leaves out keep whatever the previous binding set.
            if (viewHolder.textWatcher != null) {
                viewHolder.binding.editText.removeTextChangedListener(viewHolder.textWatcher);
                viewHolder.textWatcher = null;
            }
            // Only positions 0–8 reach this switch, because getItemCount caps positions at 9 and 9
            // is routed to the footer branch.
            switch (position){
                case 0:
                    // Disabled rows pass taps through the divider, each with its own code: 0, 1,
                    // 5, 2 and 3 for positions 0, 5, 6, 7 and 8.
                    viewHolder.binding.divider.setOnClickListener(new MelvoBexClickListener(listener, position, 0));
                    viewHolder.binding.editText.setEnabled(false);
                    viewHolder.binding.divider.setVisibility(View.VISIBLE);
                    viewHolder.binding.titleText.setText(context.getText(R.string.travel_add_and_edit_edit_travel_title));
                    viewHolder.binding.editText.setHint(context.getText(R.string.travel_add_and_edit_edit_travel_placeholder));
                    // Text is reset from travelName on every bind; a null travelName throws
                    // NullPointerException here.
                    viewHolder.binding.editText.setText(customPoiData.travelName.toString());
                    break;
                case 1:
                    // The watcher from the previous bind is removed before the switch, so a
                    // holder bound again reports only for its current field.
                    viewHolder.textWatcher = new MelvoBexEditWatcher(listener, position);
                    viewHolder.binding.editText.addTextChangedListener(viewHolder.textWatcher);
                    // setOnKeyListener replaces any key listener left by an earlier bind of this
                    // holder, so each editable position installs its own.
                    viewHolder.binding.editText.setOnKeyListener(new AddPoiKeyListener(viewHolder, context));
                    viewHolder.binding.divider.setVisibility(View.GONE);
                    viewHolder.binding.editText.setEnabled(true);
                    viewHolder.binding.titleText.setText(context.getText(R.string.travel_detail_add_alias_title));
                    viewHolder.binding.editText.setHint(context.getString(R.string.travel_detail_add_alias_placeholder));
                    break;
                case 2:
                    viewHolder.textWatcher = new MelvoBexFieldWatcher(listener, position);
                    viewHolder.binding.editText.addTextChangedListener(viewHolder.textWatcher);
                    viewHolder.binding.editText.setOnKeyListener(new HideKeyboardOnBackspaceListener(viewHolder, context, 2));
                    viewHolder.binding.divider.setVisibility(View.GONE);
                    viewHolder.binding.editText.setEnabled(true);
                    viewHolder.binding.titleText.setText("景點地址");
                    viewHolder.binding.editText.setHint("請輸入景點地址(非必填)");
                    // setText runs after the watcher is attached, so the watcher also receives
                    // this programmatic change. A null address shows as empty text.
                    viewHolder.binding.editText.setText(customPoiData.customPoiAddress);
                    break;
                case 3:
                    viewHolder.textWatcher = new MelvoBexInputWatcher(listener, position);
                    viewHolder.binding.editText.addTextChangedListener(viewHolder.textWatcher);
                    viewHolder.binding.editText.setOnKeyListener(new AddPoiKeyListenerImpl(viewHolder, context));
                    viewHolder.binding.divider.setVisibility(View.GONE);
                    viewHolder.binding.editText.setEnabled(true);
                    viewHolder.binding.titleText.setText("景點電話");
                    viewHolder.binding.editText.setHint("請輸入景點電話(非必填)");
                    break;
                case 4:
                    viewHolder.textWatcher = new MelvoBexTextWatcher(listener, position);
                    viewHolder.binding.editText.addTextChangedListener(viewHolder.textWatcher);
                    viewHolder.binding.editText.setOnKeyListener(new BackspaceKeyListener(viewHolder, context, 1));
                    viewHolder.binding.divider.setVisibility(View.GONE);
                    viewHolder.binding.editText.setEnabled(true);
                    viewHolder.binding.titleText.setText("景點營業時間");
                    viewHolder.binding.editText.setHint("請輸入景點營業時間(非必填)");
                    break;
                case 5:

                    viewHolder.binding.divider.setOnClickListener(new MelvoBexClickListener(listener, position, 1));
                    viewHolder.binding.divider.setVisibility(View.VISIBLE);
                    viewHolder.binding.editText.setVisibility(View.VISIBLE);
                    viewHolder.binding.editText.setEnabled(false);
                    viewHolder.binding.titleText.setText("景點類別");

                    // Categories 1–6 map to string resources. Any other value matches no case, so
                    // setText is never called and the text from an earlier bind of this holder
                    // stays.
                    switch (customPoiData.customPoiCategory){
                        case 1:
                            viewHolder.binding.editText.setText(context.getString(R.string.search_map_food_title));
                            break;
                        case 2:
                            viewHolder.binding.editText.setText(context.getString(R.string.search_map_shop_title));
                            break;
                        case 3:
                            viewHolder.binding.editText.setText(context.getString(R.string.search_map_hotel_title));
                            break;
                        case 4:
                            viewHolder.binding.editText.setText(context.getString(R.string.search_map_point_title));
                            break;
                        case 5:
                            viewHolder.binding.editText.setText(context.getString(R.string.search_map_air_start_title));
                            break;
                        case 6:
                            viewHolder.binding.editText.setText(context.getString(R.string.search_map_air_end_title));
                            break;
                    }

                    viewHolder.binding.editText.setHint("請輸入景點類別");
                    break;
                case 6:
                    viewHolder.binding.divider.setOnClickListener(new CustomClickListener(listener, position, 5));
                    viewHolder.binding.divider.setVisibility(View.VISIBLE);
                    viewHolder.binding.editText.setVisibility(View.VISIBLE);
                    viewHolder.binding.editText.setEnabled(false);
                    viewHolder.binding.titleText.setText("加入天數");
                    viewHolder.binding.editText.setHint("請選擇加入哪天");
                    // The day is inserted as is: customTravelDay 3 gives "第3天".
                    viewHolder.binding.editText.setText("第" + customPoiData.customTravelDay + "天");
                    break;
                case 7:
                    viewHolder.binding.divider.setOnClickListener(new MelvoBexClickListener(listener, position, 2));
                    viewHolder.binding.divider.setVisibility(View.VISIBLE);
                    viewHolder.binding.editText.setEnabled(false);
                    viewHolder.binding.titleText.setText("交通方式");
                    viewHolder.binding.editText.setHint("請選擇交通方式");

                    // Types 1–4 have their own labels. Every other value, including 0 and
                    // negatives, falls to default.
                    switch (customPoiData.customTrafficType){
                        case 1:
                            viewHolder.binding.editText.setText("開車");
                            break;
                        case 2:
                            viewHolder.binding.editText.setText("步行");
                            break;
                        case 3:
                            viewHolder.binding.editText.setText("大眾運輸");
                            break;
                        case 4:
                            viewHolder.binding.editText.setText("自訂");
                            break;
                        default:
                            viewHolder.binding.editText.setText("搭機");
                    }
                    break;
                case 8:
                    viewHolder.binding.divider.setOnClickListener(new ItemClickListener(listener, position, 3));
                    viewHolder.binding.divider.setVisibility(View.VISIBLE);

                    // The value is padded only when it is a single character. For example,
                    // customHour 5 gives "5" of length 1, so it goes through AppUtils.concatChar
                    // with '0', while 12 stays "12". A negative such as -5 is two characters long
                    // and is not padded.
                    String hour = String.valueOf(customPoiData.customHour);
                    String minute = String.valueOf(customPoiData.customMinute);

                    if (hour.length() <= 1){
                        hour = AppUtils.concatChar('0', hour);
                    }

                    if (minute.length() <= 1){
                        minute = AppUtils.concatChar('0', minute);
                    }

                    // For example, hour "12" and minute "30" give "12時30分".
                    String stayTime = hour + "時" + minute + "分";

                    viewHolder.binding.editText.setVisibility(View.VISIBLE);
                    viewHolder.binding.editText.setEnabled(false);
                    viewHolder.binding.titleText.setText("停留時間");
                    viewHolder.binding.editText.setHint("請輸入停留時間");
                    viewHolder.binding.editText.setText(stayTime);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count of nine field rows (0–8) plus the footer at 9, matching getItemViewType; it
        // does not depend on poiData.
        return 10;
    }

    /**
     * Replaces the whole model but notifies only the row at position. Other rows keep showing the
     * previous model's values until they are rebound.
     */
    public final void setPoiData(@NotNull MelvoBexDataModel data, int position) {
        poiData = data;

        notifyItemRangeChanged(position, 1);
    }
}
