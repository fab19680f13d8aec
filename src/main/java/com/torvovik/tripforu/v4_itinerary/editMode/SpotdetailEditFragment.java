/*
 * Shows and edits one spot's schedule fields held in a SpotDetailEditItem: its alias, its start or
 * arrival time, its stay or leave time, and its category. newInstance stores the item and a
 * context. onCreateView looks up the views in initViews, and then setupViews fills them from the
 * item and wires the click handlers. Each handler writes the user's choice straight back into that
 * same item, and alias changes also go to OnAliasChangeListener. Times are kept as minutes from
 * midnight and shown through ScheduleManager.formatDuration.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.travelMall.ItemPickerDialogFragment;
import com.torvovik.tripforu.v4_itinerary.SpotDetailEditItem;

public class SpotdetailEditFragment extends TripForUBaseFragment{
    private Context context;
    View rootView;

    /**
     * This is the same object passed to newInstance. Every confirmed edit below is written into it
     * directly, so the caller that holds it sees the changes.
     */
    private SpotDetailEditItem spotItem;
    private TextView stayTimeTitle, startTimeTitle, descriptionText;
    private TextView startTimeText, stayTimeText;
    private ImageView startTimeCheckbox, stayTimeCheckbox;
    private TextView categoryText;

    /**
     * The listener is called without a null check when an alias is confirmed, so it must be set
     * before the user can confirm one.
     */
    private OnAliasChangeListener aliasChangeListener;
    public interface OnAliasChangeListener{
        void onAliasChanged(String alias);
    }
    public void setAliasChangeListener(OnAliasChangeListener listener){
        this.aliasChangeListener = listener;
    }
    /**
     * The context is later cast to AppCompatActivity to show the category picker, so it must be an
     * activity of that type. Neither value goes into the arguments bundle, so both are present
     * only on instances built here.
     */
    public static SpotdetailEditFragment newInstance(SpotDetailEditItem item, Context context) {
        SpotdetailEditFragment fragment = new SpotdetailEditFragment();
        fragment.context = context;
        fragment.spotItem = item;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before setupViews, because setupViews writes to the views that
        // initViews looks up.
        rootView = inflater.inflate(R.layout.item_spotdetail_edit, container, false);
        initViews();
        setupViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initViews(){
        //景點別名
        descriptionText = rootView.findViewById(R.id.SpotDetailDescriptionEditText);
        //開始時間有checkbox的時段
        startTimeCheckbox = rootView.findViewById(R.id.checkbox_start_time);
        startTimeText = rootView.findViewById(R.id.startTimeText);
        //逗留時間有checkbox的時段
        stayTimeCheckbox = rootView.findViewById(R.id.checkbox_stay_time);
        stayTimeText = rootView.findViewById(R.id.stayTimeText);
        //開始/逗留時間
        startTimeTitle = rootView.findViewById(R.id.startTime_title);
        stayTimeTitle = rootView.findViewById(R.id.stayTime_title);
        //景點類別
        categoryText = rootView.findViewById(R.id.spot_category);
    }
    private void setupViews(){
        // Type 1 marks the spot as a departure, and any other value is treated as an arrival. The
        // type decides the row title and whether the start time stays editable.
        int spotType = spotItem.schedule.type; // 1: 出發時間
        //原始資訊1: 別名
        descriptionText.setText(spotItem.originalNote);
        // The dialog opens with the current alias. On confirm, the item, the text field and the
        // listener are all updated before the dialog is dismissed.
        descriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleCustomDialogFragment aliasDialog = SingleCustomDialogFragment.newInstance("景點別名",
                        descriptionText.getText().toString(), "");
                aliasDialog.show(getFragmentManager(),"SingleCustom");
                aliasDialog.setOnConfirmListener(new SingleCustomDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirm(String alias) {
                        spotItem.originalNote = alias;
                        descriptionText.setText(spotItem.originalNote);
                        aliasChangeListener.onAliasChanged(alias);
                        aliasDialog.dismiss();
                    }
                });
            }
        });
        //原始資訊2/3a: check/開始/抵達時間
        if(spotType == 1){ //是出發時間
            startTimeTitle.setText(R.string.start_time);
            startTimeText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
        }else{//抵達時間
            startTimeTitle.setText(R.string.arrival_time);
            if(spotItem.originalFlagZ){
                startTimeText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
            }else{
                startTimeText.setBackgroundResource(0);
            }
        }
        // originalFlagZ picks which stored value the start row shows: originalPriority when true,
        // otherwise originalDuration. An originalDuration of Integer.MAX_VALUE shows the blank
        // placeholder instead of a time. The plain checkbox icon goes with a true flag and the
        // checked icon with a false one.
        if(spotItem.originalFlagZ){
            startTimeCheckbox.setImageResource(R.drawable.ic_checkbox_gray);
            startTimeText.setText(ScheduleManager.formatDuration(spotItem.originalPriority));
            startTimeText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
        }else{
            startTimeCheckbox.setImageResource(R.drawable.ic_checkbox_gray_checked);
            startTimeText.setBackgroundResource(0);
            if(spotItem.originalDuration != Integer.MAX_VALUE)
                startTimeText.setText(ScheduleManager.formatDuration(spotItem.originalDuration));
            else
                startTimeText.setText("--時--分");
        }
        // This runs after the flag branch, so a departure spot always ends with the bordered
        // background and a clickable field, even when the branch above cleared the background.
        if(spotType == 1){
            startTimeText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
            startTimeText.setClickable(true);
        }else{
            startTimeText.setClickable(spotItem.originalFlagZ);
        }
        // The tap flips originalFlagZ and then repeats the same display rules as the setup code,
        // so the row keeps matching the flag after each tap.
        startTimeCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spotItem.originalFlagZ = !spotItem.originalFlagZ;
                if(spotItem.originalFlagZ){
                    startTimeCheckbox.setImageResource(R.drawable.ic_checkbox_gray);
                    startTimeText.setText(ScheduleManager.formatDuration(spotItem.originalPriority));
                    startTimeText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
                }else{
                    startTimeCheckbox.setImageResource(R.drawable.ic_checkbox_gray_checked);
                    startTimeText.setBackgroundResource(0);
                    if(spotItem.originalDuration != Integer.MAX_VALUE)
                        startTimeText.setText(ScheduleManager.formatDuration(spotItem.originalDuration));
                    else
                        startTimeText.setText("--時--分");
                }
                if(spotType == 1){
                    startTimeText.setBackgroundResource(R.drawable.bg_rounded_rectangle_empty_black);
                    startTimeText.setClickable(true);
                }else{
                    startTimeText.setClickable(spotItem.originalFlagZ);
                }
            }
        });
        // The title is read once here, which is enough because spotType does not change after
        // setup.
        final String title = (spotType==1) ? context.getString(R.string.start_time):context.getString(R.string.arrival_time);
        startTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrival rows open the picker only while originalFlagZ is true, and departure
                // rows always open it.
                if(spotItem.originalFlagZ || spotType == 1){
                    // The picker starts at the stored minutes split into hours and minutes, so a
                    // stored value of 870 opens at 14:30, in 24-hour mode.
                    TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // For example, picking 14:30 gives 14*60+30 = 870. That value goes
                            // into originalPriority when originalFlagZ is true and into
                            // originalDuration otherwise.
                            int timeInMinute = hourOfDay*60+minute;
                            startTimeText.setText(ScheduleManager.formatDuration(timeInMinute));
                            if(spotItem.originalFlagZ)
                                spotItem.originalPriority = timeInMinute;
                            else
                                spotItem.originalDuration = timeInMinute;
                        }
                    }, (spotItem.originalFlagZ ? spotItem.originalPriority : spotItem.originalDuration) / 60,
                            (spotItem.originalFlagZ ? spotItem.originalPriority : spotItem.originalDuration) % 60, true);
                    dialog.setTitle(title);
                    dialog.show();
                }
            }
        });
        //原始資訊2/3b: check/逗留/離開時間
        if(spotItem.originalFlagC){
            // A true originalFlagC means the row holds a leave time, kept in originalSequence. A
            // false one means a stay time, kept in originalEndTime. Unlike the start row, the
            // checked icon here goes with a true flag.
            stayTimeCheckbox.setImageResource(R.drawable.ic_checkbox_gray_checked);
            stayTimeTitle.setText(R.string.use_leave_time);
            stayTimeTitle.setText(R.string.use_leave_time);
            stayTimeText.setText(ScheduleManager.formatDuration(spotItem.originalSequence));
        }else{
            stayTimeCheckbox.setImageResource(R.drawable.ic_checkbox_gray);
            stayTimeTitle.setText(R.string.use_stay_time);
            stayTimeTitle.setText(R.string.use_stay_time);
            stayTimeText.setText(ScheduleManager.formatDuration(spotItem.originalEndTime));
        }
        // Toggling only changes which of the two stored values is shown; neither value is
        // modified.
        stayTimeCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spotItem.originalFlagC = !spotItem.originalFlagC;
                if(spotItem.originalFlagC){
                    stayTimeCheckbox.setImageResource(R.drawable.ic_checkbox_gray_checked);
                    stayTimeTitle.setText(R.string.use_leave_time);
                    stayTimeText.setText(ScheduleManager.formatDuration(spotItem.originalSequence));
                }else{
                    stayTimeCheckbox.setImageResource(R.drawable.ic_checkbox_gray);
                    stayTimeTitle.setText(R.string.use_stay_time);
                    stayTimeText.setText(ScheduleManager.formatDuration(spotItem.originalEndTime));
                }
            }
        });
        // The label is chosen from originalFlagC once, at setup, and the picker title keeps that
        // label after the checkbox is toggled.
        final String timeLabel = spotItem.originalFlagC ? context.getString(R.string.use_leave_time):context.getString(R.string.use_stay_time);
        stayTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // This uses the same minutes conversion as the start picker. The result
                        // goes to originalSequence or originalEndTime, according to originalFlagC
                        // at the moment the time is picked.
                        int timeInMinute = hourOfDay*60+minute;
                        stayTimeText.setText(ScheduleManager.formatDuration(timeInMinute));
                        if(spotItem.originalFlagC)
                            spotItem.originalSequence = timeInMinute;
                        else
                            spotItem.originalEndTime = timeInMinute;
                    }
                }, (spotItem.originalFlagC ? spotItem.originalSequence : spotItem.originalEndTime) / 60,
                        (spotItem.originalFlagC ? spotItem.originalSequence : spotItem.originalEndTime) % 60, true);
                dialog.setTitle(timeLabel);
                dialog.show();
            }
        });
        //原始資訊4: 景點類別
        categoryText.setText(SpotControlUtil.typeNames[spotItem.originalStartTime]);
        // originalStartTime holds a category code, and setup uses it directly as an index into
        // typeNames, so it must be a valid index there. The picker lists typeLabels.
        categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemPickerDialogFragment categoryDialog = ItemPickerDialogFragment.newInstance(SpotControlUtil.typeLabels);
                categoryDialog.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int position, String itemSelected) {
                        categoryText.setText(itemSelected);
                        // The chosen list position is mapped through typeCodes before it is
                        // stored. It is that code, not the position, that setup later looks up in
                        // typeNames.
                        int code = SpotControlUtil.typeCodes[position];
                        spotItem.originalStartTime = code;
                    }
                });
                // The picker is shown on the activity's support fragment manager, which needs the
                // stored context to be an AppCompatActivity.
                categoryDialog.show(((AppCompatActivity)context).getSupportFragmentManager(), "ItemPicker");
            }
        });
    }
}
