/*
 * Builds a fixed 13-row edit form for one itinerary stop shown inside a dialog. The rows are a
 * photo header with action buttons; editable rows for alias, start time, stay or departure time
 * and category; read-only rows for website, blogger, original name, address, phone, opening hours
 * and star level; and a goods list. Position alone decides each row's view type and content, so
 * getItemViewType, getItemCount and onBindViewHolder must use the same numbering. User edits are
 * written straight into fields of the owning EditItineraryDetailDialogFragment, which keeps the
 * working values across rebinds. Taps that need outside handling are passed to the registered
 * listener as event strings together with the SpotDetail.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.schedule.portraitEdit.SupplierSaleItemAdapter;
import com.torvovik.tripforu.travelMall.ItemPickerDialogFragment;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.utility.ViewUtils;

import java.util.ArrayList;

public class EditItineraryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callback for taps the adapter does not handle itself. The event is one of the fixed strings
     * used in onBindViewHolder: Image, RelatedArticle, MorePhoto, Share, Navigation, Delete,
     * AddSpot, StartTime, Category, Website or Blogger. The object is always the adapter's single
     * SpotDetail.
     */
    public interface OnItemClickListener{
        void onItemClick(String event, SpotDetail object);
    }

    /**
     * Every click handler below calls this without a null check, so it must be set through
     * setOnItemClickListener before the user taps any row.
     */
    public OnItemClickListener itemClickListener;
    private Context context;
    private SpotDetail spotDetail;
    /**
     * Holds the editable working values. Binds read them and user edits write back to them, so a
     * rebind after notifyDataSetChanged shows the latest edit.
     */
    private EditItineraryDetailDialogFragment dialogFragment;
    /**
     * Only its endTime is read here. A value of 1 gives the start-time row the start-time title
     * and keeps the row editable even when the automatic time is chosen.
     */
    private ScheduleDetail scheduleDetail;
    /**
     * Static, so every instance of this adapter shares it. It is assigned when position 1 binds
     * and read by the header's add-spot button to check that the alias is not empty.
     */
    static EditText descriptionEditText;

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores references only, so later changes to spotDetail or to the dialog's fields show up on
     * the next bind.
     */
    public EditItineraryDetailAdapter(Context context, EditItineraryDetailDialogFragment dialogFragment, SpotDetail spotDetail, ScheduleDetail scheduleDetail){
        this.context = context;
        this.dialogFragment = dialogFragment;
        this.spotDetail = spotDetail;
        this.scheduleDetail = scheduleDetail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType){
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_header_new, parent, false);
                return new SpotDetailHeaderViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_new, parent, false);
                return new SpotDetailViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_goods, parent, false);
                return new SpotDetailGoodsViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spot_detail_new, parent, false);
                return new SpotDetailViewHolder(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tapping the background of any row hides the soft keyboard, so an open keyboard from the
        // alias field closes when the user taps elsewhere in the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hideKeyboard(context, v);
            }
        });

        if (holder instanceof SpotDetailHeaderViewHolder){
            // When both image dimensions are zero, the stop is taken to have no photo and a
            // bundled drawable is loaded instead of a URL. Index 0 and index 1 pick different
            // drawables, and any other index loads nothing.
            int width = spotDetail.imgWidth;
            if (spotDetail.imgHeight == 0 && width == 0){
                if (spotDetail.index == 0){
                    Glide.with(context).load(Integer.valueOf(R.drawable.bg_without_image_logo_large)).apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large)).into(((SpotDetailHeaderViewHolder) holder).photoImage);
                }else if (spotDetail.index == 1){
                    Glide.with(context).load(Integer.valueOf(R.drawable.bg_without_image_logo_google_large)).apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_google_large)).into(((SpotDetailHeaderViewHolder) holder).photoImage);
                }
            }else {
                if (spotDetail.index == 0){
                    // Index 0 fetches the photo by pointId from the trip planner server, showing
                    // the matching placeholder while the request runs.
                    String imageUrl = "http://www.tripplanner.example/api/PointImage/" + spotDetail.pointId;
                    Glide.with(context).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large)).into(((SpotDetailHeaderViewHolder) holder).photoImage);
                }else if (spotDetail.index == 1){
                    // Index 1 passes memo as a Places photo reference to the Google Place Photo
                    // service, asking for an image at most 400 pixels wide.
                    String imageUrl = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + spotDetail.memo + "&key=YOUR_GOOGLE_MAPS_API_KEY";
                    Glide.with(context).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.bg_without_image_logo_google_large)).into(((SpotDetailHeaderViewHolder) holder).photoImage);
                }
            }

            SpotDetailHeaderViewHolder viewHolder = (SpotDetailHeaderViewHolder) holder;
            viewHolder.photoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick("Image", spotDetail);
                }
            });

            viewHolder.relatedArticleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick("RelatedArticle", spotDetail);
                }
            });

            viewHolder.morePhotoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick("MorePhoto", spotDetail);
                }
            });

            // The delete button's background is reapplied on every bind of the header.
            viewHolder.deleteButton.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);

            viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick("Share", spotDetail);
                }
            });

            viewHolder.navigationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick("Navigation", spotDetail);
                }
            });

            viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick("Delete", spotDetail);
                }
            });

            viewHolder.addSpotButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Relies on position 1 having been bound, because only that bind assigns
                    // descriptionEditText. An empty alias shows a toast and sends no event: for
                    // example, "" gives the toast, while "Lunch stop" sends AddSpot.
                    if (!descriptionEditText.getText().toString().equals("")){
                        itemClickListener.onItemClick("AddSpot", spotDetail);
                    }else {
                        Toast.makeText(context, context.getResources().getString(R.string.String_EditView_Null), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else if (holder instanceof SpotDetailViewHolder){
            // Clear link state that a recycled website or blogger row may have left.
            ((SpotDetailViewHolder) holder).descriptionText.setOnClickListener(null);
            ((SpotDetailViewHolder) holder).descriptionText.setMovementMethod(null);
            ((SpotDetailViewHolder) holder).descriptionText.setTextColor(((SpotDetailViewHolder) holder).defaultDescriptionColor);
            // Each case sets the visibility of the description text, edit text, rating bar and
            // time checkbox itself, because a recycled holder may still carry another row's
            // settings.
            switch (position){
                case 1:
                    SpotDetailViewHolder viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_detail_edit_name);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.spot_alias));
                    viewHolder.descriptionText.setVisibility(View.GONE);
                    viewHolder.descriptionEditText.setVisibility(View.VISIBLE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    viewHolder.descriptionEditText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
                    viewHolder.descriptionEditText.setPadding(30,10,30,10);
                    // Restores the alias from the dialog's editedName rather than from spotDetail.
                    // Typed text therefore survives the full rebinds that notifyDataSetChanged
                    // triggers from the time and category pickers.
                    viewHolder.descriptionEditText.setText(dialogFragment.editedName);
                    this.descriptionEditText = viewHolder.descriptionEditText;

                    viewHolder.descriptionEditText.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // Only the down event of Enter is handled. It clears focus, saves the
                            // alias, hides the keyboard and returns true to mark the event
                            // consumed. Every other key, and Enter's up event, returns false for
                            // default handling.
                            if((event.getAction()==KeyEvent.ACTION_DOWN)&&(keyCode==KeyEvent.KEYCODE_ENTER)){
                                ((SpotDetailViewHolder) holder).descriptionEditText.clearFocus();
                                dialogFragment.editedName = ((SpotDetailViewHolder) holder).descriptionEditText.getText().toString();
                                ViewUtils.hideKeyboard(context, ((SpotDetailViewHolder) holder).descriptionEditText);
                                return true;
                            }
                            return false;
                        }
                    });

                    // Saves again when focus leaves the field, covering edits that end without
                    // pressing Enter.
                    viewHolder.descriptionEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus){
                                dialogFragment.editedName = ((SpotDetailViewHolder) holder).descriptionEditText.getText().toString();
                            }
                        }
                    });

                    viewHolder.descriptionEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Saves after every change, so editedName always matches the visible
                            // text even if neither Enter nor a focus change happens before the
                            // dialog reads it.
                            dialogFragment.editedName = ((SpotDetailViewHolder) holder).descriptionEditText.getText().toString();
                        }
                    });
                    break;
                case 2:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_detail_start);
                    String startTime;
                    // An endTime of 1 selects the start-time title, and any other value selects
                    // the arrival-time title. The chosen string is also reused as the picker's
                    // title.
                    if (scheduleDetail.endTime == 1){
                        startTime= context.getResources().getString(R.string.start_time);
                    }else {
                        startTime= context.getResources().getString(R.string.arrival_time);
                    }
                    viewHolder.titleText.setText(startTime);
                    viewHolder.descriptionText.setVisibility(View.GONE);
                    viewHolder.descriptionEditText.setVisibility(View.VISIBLE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    // With focus in touch mode turned off, a tap acts as a click that opens the
                    // time picker instead of placing a cursor for typing.
                    viewHolder.descriptionEditText.setFocusableInTouchMode(false);
                    viewHolder.timeCheckBox.setText("系統自動計算");
                    // The checkbox stands for the automatic time, so it is checked exactly when
                    // useCustomStartTime is false.
                    viewHolder.timeCheckBox.setChecked(!dialogFragment.useCustomStartTime);
                    viewHolder.timeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Unchecking switches to the custom time and shows customStartTime.
                            // Checking returns to editedStartTime, where Integer.MAX_VALUE means
                            // no time is known and the literal dash text is shown instead.
                            dialogFragment.useCustomStartTime = !isChecked;
                            if (dialogFragment.useCustomStartTime){
                                ((SpotDetailViewHolder) holder).descriptionEditText.setText(ScheduleManager.formatDuration(dialogFragment.customStartTime));
                            }else {
                                if (dialogFragment.editedStartTime != Integer.MAX_VALUE){
                                    ((SpotDetailViewHolder) holder).descriptionEditText.setText(ScheduleManager.formatDuration(dialogFragment.editedStartTime));
                                }else {
                                    ((SpotDetailViewHolder) holder).descriptionEditText.setText("--時--分");
                                }
                            }
                            ((SpotDetailViewHolder) holder).descriptionEditText.setClickable(dialogFragment.useCustomStartTime);
                            // The framed background and clickability return whenever the custom
                            // time is used or endTime is 1, the same test the click handler uses.
                            // Otherwise the frame is removed.
                            if (dialogFragment.useCustomStartTime || scheduleDetail.endTime == 1){
                                ((SpotDetailViewHolder) holder).descriptionEditText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
                                ((SpotDetailViewHolder) holder).descriptionEditText.setPadding(30,10,30,10);
                                ((SpotDetailViewHolder) holder).descriptionEditText.setClickable(true);
                            }else {
                                ((SpotDetailViewHolder) holder).descriptionEditText.setBackgroundResource(0);
                            }
                        }
                    });

                    // The same editable-or-not rule as in the checkbox handler, applied at bind
                    // time to match the stored state.
                    if (scheduleDetail.endTime == 1){
                        viewHolder.descriptionEditText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
                        viewHolder.descriptionEditText.setPadding(30,10,30,10);
                        viewHolder.descriptionEditText.setClickable(true);
                    }else {
                        if (dialogFragment.useCustomStartTime){
                            viewHolder.descriptionEditText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
                            viewHolder.descriptionEditText.setPadding(30,10,30,10);
                        }else {
                            viewHolder.descriptionEditText.setBackgroundResource(0);
                            viewHolder.descriptionEditText.setClickable(false);
                        }
                    }

                    // Chooses the minutes the picker will open at. For example, a custom time of
                    // 570 opens the picker at 9:30. When the automatic time is Integer.MAX_VALUE,
                    // duration keeps that value while the field shows the dash text.
                    int duration = dialogFragment.editedStartTime;
                    if (dialogFragment.useCustomStartTime){
                        duration = dialogFragment.customStartTime;
                        viewHolder.descriptionEditText.setText(ScheduleManager.formatDuration(dialogFragment.customStartTime));
                    }else {
                        if (dialogFragment.editedStartTime != Integer.MAX_VALUE){
                            duration = dialogFragment.editedStartTime;
                            viewHolder.descriptionEditText.setText(ScheduleManager.formatDuration(dialogFragment.editedStartTime));
                        }else {
                            viewHolder.descriptionEditText.setText("--時--分");
                        }
                    }

                    // Marks the checkbox as holding transient state, which RecyclerView checks
                    // before returning a row's view to its recycle pool.
                    viewHolder.timeCheckBox.setHasTransientState(true);
                    // Copied into an effectively final local so the listener can capture it. The
                    // value is fixed at bind time; notifyDataSetChanged in onTimeSet rebinds the
                    // row so that the next picker opens at the new time.
                    int finalDuration = duration;
                    viewHolder.descriptionEditText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picker opens only when the time is editable. A tap in automatic
                            // mode with endTime other than 1 does nothing.
                            if (dialogFragment.useCustomStartTime || scheduleDetail.endTime == 1){
                                TimePickerDialog picker = new TimePickerDialog(context, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        // Converts the chosen clock time to minutes after
                                        // midnight: 14:05 gives 14 * 60 + 5 = 845. The result is
                                        // stored in customStartTime or editedStartTime, depending
                                        // on the mode at the moment the user picks.
                                        int totalMinute = hourOfDay * 60 + minute;
                                        ((SpotDetailViewHolder) holder).descriptionEditText.setText(ScheduleManager.formatDuration(totalMinute));
                                        if (dialogFragment.useCustomStartTime){
                                            dialogFragment.customStartTime = totalMinute;
                                        }else {
                                            dialogFragment.editedStartTime = totalMinute;
                                        }
                                        notifyDataSetChanged();
                                    }
                                },finalDuration/60, finalDuration% 60,true);
                                picker.setTitle(startTime);
                                picker.show();
                                // This event is sent as soon as the picker is shown, before the
                                // user picks a time or cancels.
                                itemClickListener.onItemClick("StartTime",spotDetail);
                            }
                        }
                    });
                    viewHolder.timeCheckBox.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_detail_stay);
                    // The title follows useCustomStayTime, with one literal when it is set and
                    // another when it is not. The checkbox handler swaps the titles the same way.
                    String stayTime = dialogFragment.useCustomStayTime ? "離開時間" : "停留時間";
                    viewHolder.titleText.setText(stayTime);
                    viewHolder.descriptionText.setVisibility(View.GONE);
                    viewHolder.descriptionEditText.setVisibility(View.VISIBLE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.descriptionEditText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
                    viewHolder.descriptionEditText.setPadding(30,10,30,10);
                    viewHolder.descriptionEditText.setFocusableInTouchMode(false);
                    viewHolder.timeCheckBox.setText("使用離開時間");
                    // Here a checked box means the custom value: customStayTime is shown when
                    // useCustomStayTime is true, and editedSequence otherwise.
                    viewHolder.timeCheckBox.setChecked(dialogFragment.useCustomStayTime);
                    viewHolder.timeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            ((SpotDetailViewHolder) holder).titleText.setText(isChecked ? "離開時間" : "停留時間" );
                            dialogFragment.useCustomStayTime = isChecked;
                            // Toggling only changes which stored value is displayed; neither
                            // stored value is altered.
                            int totalMinute = dialogFragment.editedSequence;
                            if (dialogFragment.useCustomStayTime){
                                totalMinute = dialogFragment.customStayTime;
                            }
                            ((SpotDetailViewHolder) holder).descriptionEditText.setText(ScheduleManager.formatDuration(totalMinute));
                        }
                    });
                    int duration2 = dialogFragment.editedSequence;
                    if (dialogFragment.useCustomStayTime){
                        duration2 = dialogFragment.customStayTime;
                    }
                    // Marks the checkbox as holding transient state, which RecyclerView checks
                    // before returning the row's view to its recycle pool.
                    viewHolder.timeCheckBox.setHasTransientState(true);
                    viewHolder.descriptionEditText.setText(ScheduleManager.formatDuration(duration2));
                    viewHolder.descriptionEditText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the current value at tap time rather than at bind time, so
                            // this row needs no rebind. For example, 90 minutes opens the picker
                            // at 1 hour 30 minutes.
                            int time = dialogFragment.editedSequence;
                            if (dialogFragment.useCustomStayTime){
                                time = dialogFragment.customStayTime;
                            }
                            int hour = time / 60;
                            int minute = time % 60;
                            TimePickerDialog picker = new TimePickerDialog(context, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    // Stores the choice back as total minutes in whichever field
                                    // is active: 2:15 becomes 135. The text is updated directly
                                    // and the adapter is not notified.
                                    int totalMinute = hourOfDay * 60 + minute;
                                    ((SpotDetailViewHolder) holder).descriptionEditText.setText(ScheduleManager.formatDuration(totalMinute));
                                    if (dialogFragment.useCustomStayTime){
                                        dialogFragment.customStayTime = totalMinute;
                                    }else {
                                        dialogFragment.editedSequence = totalMinute;
                                    }
                                }
                            },hour, minute,true);
                            // Uses the row's current title, so the picker is labelled for
                            // whichever stay mode is in effect.
                            picker.setTitle(((SpotDetailViewHolder) holder).titleText.getText().toString());
                            picker.show();;
                        }
                    });
                    viewHolder.timeCheckBox.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_detail_spot);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.spot_category));
                    viewHolder.descriptionText.setVisibility(View.GONE);
                    viewHolder.descriptionEditText.setVisibility(View.VISIBLE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    viewHolder.descriptionEditText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
                    viewHolder.descriptionEditText.setPadding(30,10,30,10);
                    viewHolder.descriptionEditText.setFocusableInTouchMode(false);

                    // For this row, editedStayTime holds a category code. Codes 1 to 6 show food,
                    // shopping, hotel, spot, take-off and landing. Any other value leaves whatever
                    // text the holder last showed.
                    switch (dialogFragment.editedStayTime){
                        case 1:
                            viewHolder.descriptionEditText.setText(context.getResources().getString(R.string.food));
                            break;
                        case 2:
                            viewHolder.descriptionEditText.setText(context.getResources().getString(R.string.shopping));
                            break;
                        case 3:
                            viewHolder.descriptionEditText.setText(context.getResources().getString(R.string.hotel));
                            break;
                        case 4:
                            viewHolder.descriptionEditText.setText(context.getResources().getString(R.string.spot));
                            break;
                        case 5:
                            viewHolder.descriptionEditText.setText(context.getResources().getString(R.string.airport_take_off));
                            break;
                        case 6:
                            viewHolder.descriptionEditText.setText(context.getResources().getString(R.string.airport_landing));
                            break;
                    }
                    viewHolder.descriptionEditText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The Category event is sent before the picker appears. The picker
                            // lists spot first, so its indexes do not follow the category codes
                            // used above.
                            itemClickListener.onItemClick("Category", spotDetail);
                            ArrayList<String> types = new ArrayList<>();
                            types.add(context.getResources().getString(R.string.spot));
                            types.add(context.getResources().getString(R.string.food));
                            types.add(context.getResources().getString(R.string.shopping));
                            types.add(context.getResources().getString(R.string.hotel));
                            types.add(context.getResources().getString(R.string.airport_take_off));
                            types.add(context.getResources().getString(R.string.airport_landing));
                            ItemPickerDialogFragment itemPickerDialogFragment = ItemPickerDialogFragment.newInstance(types);
                            itemPickerDialogFragment.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                                @Override
                                public void onItemClicked(int index, String string) {
                                    ((SpotDetailViewHolder) holder).descriptionEditText.setText(string);
                                    // Picker order differs from the category codes
                                    int category;
                                    // For example, picking hotel gives index 3 and code 3, while
                                    // picking spot gives index 0 and code 4. Any unexpected index
                                    // falls back to code 4.
                                    switch (index){
                                        case 0:
                                            category = 4;
                                            break;
                                        case 1:
                                            category = 1;
                                            break;
                                        case 2:
                                            category = 2;
                                            break;
                                        case 3:
                                            category = 3;
                                            break;
                                        case 4:
                                            category = 5;
                                            break;
                                        case 5:
                                            category = 6;
                                            break;
                                        default:
                                            category = 4;
                                            break;
                                    }
                                    dialogFragment.editedStayTime = category;
                                    // Rebinding redraws this row from the stored code, so the text
                                    // shown after a pick always comes from editedStayTime.
                                    notifyDataSetChanged();
                                }
                            });
                            // The context must be an AppCompatActivity; otherwise this cast throws
                            // ClassCastException.
                            itemPickerDialogFragment.show(((AppCompatActivity)context).getSupportFragmentManager(), "ItemPicker");
                        }
                    });
                    break;
                case 5:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_website);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.official_website));
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                    viewHolder.descriptionEditText.setVisibility(View.GONE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    // url must not be null, because equals is called on it. An empty string shows
                    // the no-info text.
                    if (spotDetail.url.equals("")){
                        viewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }else {
                        viewHolder.descriptionText.setText(spotDetail.url);
                        // The link color is set only in the non-empty branch. Each bind first
                        // restores the default color, so a "no info" row does not keep it.
                        viewHolder.descriptionText.setTextColor(context.getColor(R.color.mina_new_light_lake_blue));
                    }

                    viewHolder.descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sent on every tap, including when the row shows the no-info text;
                            // the listener decides what to do.
                            itemClickListener.onItemClick("Website", spotDetail);
                        }
                    });
                    break;
                case 6:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_blogger);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.blogger_suggest));
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                    viewHolder.descriptionEditText.setVisibility(View.GONE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    // bloggerName must not be null, because equals is called on it. The link color
                    // and LinkMovementMethod are applied only when a name is present.
                    if (spotDetail.bloggerName.equals("")){
                        viewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }else {
                        viewHolder.descriptionText.setText(spotDetail.bloggerName);
                        viewHolder.descriptionText.setTextColor(context.getResources().getColor(R.color.mina_new_light_lake_blue));
                        viewHolder.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    viewHolder.descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick("Blogger", spotDetail);
                        }
                    });
                    break;
                case 8:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_spot_name);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.original_name));
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                    viewHolder.descriptionEditText.setVisibility(View.GONE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    // Shows the stop's own name from spotDetail, which edits to the alias row at
                    // position 1 do not change.
                    viewHolder.descriptionText.setText(spotDetail.name);
                    break;
                case 9:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_address);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.address));
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                    viewHolder.descriptionEditText.setVisibility(View.GONE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    // address must not be null; an empty string shows the no-info text.
                    if (spotDetail.address.equals("")){
                        viewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }else {
                        viewHolder.descriptionText.setText(spotDetail.address);
                    }
                    break;
                case 10:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_phone);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.phone));
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                    viewHolder.descriptionEditText.setVisibility(View.GONE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    // telephone must not be null; an empty string shows the no-info text.
                    if (spotDetail.telephone.equals("")){
                        viewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }else {
                        viewHolder.descriptionText.setText(spotDetail.telephone);
                    }
                    break;
                case 11:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_open_time);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.opening_time));
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                    viewHolder.descriptionEditText.setVisibility(View.GONE);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    if (spotDetail.openTime.equals("")){
                        viewHolder.descriptionText.setText(context.getResources().getString(R.string.no_info));
                    }else {
                        // Opening hours use <br> as a line break, and each one is replaced with
                        // the platform line separator. For example, "09:00-12:00<br>13:00-18:00"
                        // is shown as two lines.
                        String newLine = System.getProperty("line.separator");
                        String openTime = spotDetail.openTime.replaceAll("<br>", newLine);
                        viewHolder.descriptionText.setText(openTime);
                    }
                    break;
                case 12:
                    viewHolder = (SpotDetailViewHolder) holder;
                    viewHolder.iconImage.setBackgroundResource(R.drawable.ic_spot_detail_star_level);
                    viewHolder.titleText.setText(context.getResources().getString(R.string.star_level));
                    viewHolder.descriptionText.setVisibility(View.VISIBLE);
                    viewHolder.descriptionEditText.setVisibility(View.GONE);
                    // The later GONE overrides the VISIBLE set just above, so only the rating bar
                    // is shown in this row.
                    viewHolder.descriptionText.setVisibility(View.GONE);
                    viewHolder.timeCheckBox.setVisibility(View.GONE);
                    viewHolder.ratingBar.setVisibility(View.VISIBLE);

                    // A null or empty starLevel shows zero stars. Any other string is parsed with
                    // Float.valueOf: "4.5" shows four and a half stars, while a non-numeric string
                    // throws NumberFormatException.
                    if (spotDetail.starLevel != null){
                        if (spotDetail.starLevel.equals("")){
                            viewHolder.ratingBar.setRating(0);
                        }else {
                            viewHolder.ratingBar.setRating(Float.valueOf(spotDetail.starLevel));
                        }
                    }else {
                        viewHolder.ratingBar.setRating(0);
                    }

                    break;
            }
        }else if (holder instanceof SpotDetailGoodsViewHolder){
            SpotDetailGoodsViewHolder viewHolder = (SpotDetailGoodsViewHolder) holder;
            // A vertical layout manager is set on the nested list on every bind, before any
            // adapter is attached.
            SetUpLayoutManager.setupVertical(context, viewHolder.recyclerView);

            // Only index 0 fills the goods row. A null or empty saleItems list shows the no-info
            // text; otherwise a new SupplierSaleItemAdapter is attached. For other index values
            // this bind changes nothing in the row.
            if (spotDetail.index == 0){
                if (spotDetail.saleItems != null){
                    if (spotDetail.saleItems.size() == 0){
                        viewHolder.noInfoText.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.noInfoText.setVisibility(View.GONE);
                        SupplierSaleItemAdapter adapter = new SupplierSaleItemAdapter(context, spotDetail.saleItems);
                        viewHolder.recyclerView.setAdapter(adapter);
                    }
                }else {
                    viewHolder.noInfoText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)){
            return 0;
        }else if (isGoodsPosition(position)){
            return 2;
        }else if (isSpotDetailPosition(position)){
            return 3;
        }else {
            return 1;
        }
    }

    private boolean isHeaderPosition(int position){
        return position == 0;
    }

    private boolean isSpotDetailPosition(int position){
        return position == 1;
    }

    private boolean isGoodsPosition(int position){
        return position == 7;
    }

    @Override
    public int getItemCount() {
        // A fixed count covering positions 0 to 12. Position 0 is the header, position 7 is the
        // goods row, and every other position has a case in the detail switch.
        return 13;
    }

    public static class SpotDetailHeaderViewHolder extends RecyclerView.ViewHolder{
        private ImageView photoImage;
        private TextView relatedArticleText, morePhotoText;
        private Button shareButton, navigationButton, deleteButton, addSpotButton;
        public SpotDetailHeaderViewHolder(View itemView) {
            super(itemView);
            photoImage = itemView.findViewById(R.id.SpotDetailHeaderSpotPhotoImage);
            relatedArticleText = itemView.findViewById(R.id.SpotDetailHeaderRelatedArticleText);
            morePhotoText = itemView.findViewById(R.id.SpotDetailHeaderMorePhotoText);
            shareButton = itemView.findViewById(R.id.SpotDetailHeaderShareButton);
            navigationButton = itemView.findViewById(R.id.SpotDetailHeaderNavigationButton);
            deleteButton = itemView.findViewById(R.id.SpotDetailHeaderDeleteButton);
            addSpotButton = itemView.findViewById(R.id.SpotDetailHeaderAddSpotButton);
        }
    }

    /**
     * One layout serves every detail row; each bind chooses which of the description text, edit
     * text and rating bar is visible.
     */
    public static class SpotDetailViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconImage;
        private TextView titleText, descriptionText;
        private EditText descriptionEditText;
        private RatingBar ratingBar;
        private CheckBox timeCheckBox;
        /**
         * Captured in the constructor, before any bind recolors the text, so each bind can restore
         * it after the website or blogger row has changed the color.
         */
        private ColorStateList defaultDescriptionColor;
        public SpotDetailViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.SpotDetailNewIconImage);
            titleText = itemView.findViewById(R.id.SpotDetailTitleText);
            descriptionText = itemView.findViewById(R.id.SpotDetailDescriptionText);
            defaultDescriptionColor = descriptionText.getTextColors();
            descriptionEditText = itemView.findViewById(R.id.SpotDetailDescriptionEditText);
            ratingBar = itemView.findViewById(R.id.SpotDetailRatingBar);
            timeCheckBox = itemView.findViewById(R.id.SpotDetailTimeCheckBox);
        }
    }

    public static class SpotDetailGoodsViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        private TextView noInfoText;
        public SpotDetailGoodsViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.goodsRecyclerView);
            noInfoText = itemView.findViewById(R.id.noInfoText);
        }
    }
}
