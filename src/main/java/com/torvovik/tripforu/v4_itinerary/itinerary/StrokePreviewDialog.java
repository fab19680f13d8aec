/*
 * Shows a near-full-screen preview of one itinerary as a vertical list of days, each followed by a
 * horizontal strip of that day's stops, and forwards taps through a listener. newInstance takes
 * the itinerary as either a GetItineraryDetailResponse or a MySchedule. onCreateView converts it,
 * builds the flat row list and wires the buttons, and onStart sizes the window to 95% of the
 * screen. Every button and stop tap calls the listener, so setOnConfirmClickListener must be
 * called before the dialog is shown.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.torvovik.tripforu.utility.Cal_tools;

import java.util.ArrayList;

public class StrokePreviewDialog extends TripForUBaseDialogFragment {
    // Listener interface which used on: Selected itinerary
    public interface OnConfirmClickListener{
        void onScheduleChosen(MySchedule schedule);
        void onClose();
        void onItemSelected(ScheduleDetail detail);
        void onTitleSelected(String preferenceName);
    }
    // ATTRIBUTES
    // Dimensions
    private int dialogWidth;
    private int dialogHeight;
    // Root View
    private View rootView;
    private MySchedule schedule;
    private TextView preferenceTextView;
    private ImageView closeButton;
    private Button copyButton;
    private Button shareButton;
    Object source;
    private OnConfirmClickListener listener;
    private String previewTitle;
    private boolean downloadMode = false;

    ArrayList<StrokeRecyclerViewBaseItem> items;
    private StrokePreviewDialogAdapter adapter;

    public StrokePreviewDialog() {}
    /**
     * Define the callback for what to do when selected
     * @param listener
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * The source, title and mode are kept in fields rather than arguments, and items starts empty
     * until setupItineraryList fills it.
     */
    public static StrokePreviewDialog newInstance(Object source, String previewTitle, boolean downloadMode) {
        StrokePreviewDialog dialog = new StrokePreviewDialog();
        dialog.source = source;
        dialog.items = new ArrayList<>();
        dialog.previewTitle = previewTitle;
        dialog.downloadMode = downloadMode;

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int screenWidth = Cal_tools.readScreenWidth(getContext());
        this.dialogWidth = (int) Math.round(screenWidth * 0.95);
        this.dialogHeight = (int) Math.round(Cal_tools.getScreenHeight(getContext()) * 0.95);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Instantiate the root view
        rootView = inflater.inflate(R.layout.dialog_stroke_itinerary_preview, container, false);

        // Setup ui
        this.preferenceTextView = rootView.findViewById(R.id.preferenceTextView);
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.copyButton  = rootView.findViewById(R.id.copymButton);
        this.shareButton = rootView.findViewById(R.id.shareButton);
        // Download mode changes only the copy button's label; a tap on it still calls
        // onTitleSelected.
        if(this.downloadMode) {
            this.copyButton.setText(R.string.String_download);
        }
        // The system rebuilds a shown dialog (after a rotation) through the empty constructor,
        // without its itinerary and listener: that one closes, and the list opens it again.
        if (source == null) {
            dismissAllowingStateLoss();
            return rootView;
        }
        setupItineraryList();
        setupButtonListeners();
        return rootView;
    }

    private void setupItineraryList() {
        // convert source
        if(source instanceof GetItineraryDetailResponse) {
            this.schedule = new MySchedule(((GetItineraryDetailResponse) source).valvoVelInfo);
        } else {
            this.schedule = (MySchedule) source;
        }

        ArrayList<ScheduleDetail> details = schedule.details;

        // Setup recycler
        this.preferenceTextView.setText(previewTitle);

        int dayCount = 0;
        String startDate = schedule.startDate;
        dayCount = schedule.countDays();
        // Each day adds two rows: a type 0 day header, then an empty type 1 details row. Three
        // days therefore give six rows, with day d's details row at index 2d - 1. The next loop
        // treats each detail's startTime as a 1-based day, so startTime 2 goes to index 3, and
        // startTime must run from 1 to the day count.
        for(int i = 0; i < dayCount; i++) {
            // create day item
            StrokeDayItem dayItem = new StrokeDayItem(0, i+1, ScheduleManager.getDateLabelFrom(startDate, i));
            items.add(dayItem);
            // create a new detail item
            StrokeDetailsItem detailItem = new StrokeDetailsItem(1);
            items.add(detailItem);
        }

        // filter to detail items
        for(int i = 0; i < details.size(); i++) {
            // If correct item
            if(items.get(details.get(i).startTime*2 - 1) instanceof StrokeDetailsItem) {
                ((StrokeDetailsItem)items.get(details.get(i).startTime*2 - 1)).addDetail(details.get(i));
            }
        }

        // The outer list is vertical, and each details row builds its own horizontal list inside
        // the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager (getContext());
        RecyclerView listView = (RecyclerView)this.rootView.findViewById(R.id.stroke_preview);
        this.adapter = new StrokePreviewDialogAdapter(getContext(), items);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new StrokePreviewDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ScheduleDetail item) {
                listener.onItemSelected(item);
            }
        });
    }

    /**
     * Needs schedule to be set by setupItineraryList first, since the copy and share handlers read
     * it.
     */
    public void setupButtonListeners() {

        // Setup close button
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
                dismiss();
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleSelected(schedule.scheduleId);
            }
        });
        // Setup share button
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onScheduleChosen(schedule);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied after super.onStart, once the window exists, at 95% of each screen dimension
            // with a transparent window background.
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
