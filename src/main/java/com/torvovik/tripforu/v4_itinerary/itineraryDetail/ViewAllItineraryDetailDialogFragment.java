/*
 * Shows a full-screen dialog that lists every day of the schedule currently held by
 * ScheduleManager, each day as its own section with a title. newInstance packs an id and an action
 * into the fragment arguments, and onCreate reads them back. onCreateView inflates the layout,
 * binds the views and then fills them. It builds a map from day number to that day's details, plus
 * a matching list of day titles, and hands both to the adapter. Tapping an entry stores it in
 * ObjectManager, opens SpotDetailV4Activity and closes the dialog.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.utility.DateCalculator;
import com.torvovik.tripforu.utility.SetUpLayoutManager;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotDetailV4Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ViewAllItineraryDetailDialogFragment extends TripForUBaseDialogFragment {
    private static String itineraryIdArg = "itinerary_id";
    private static String intentActionArg = "intent_action";

    private String itineraryId;
    private String intentAction;

    View rootView;
    TextView itineraryNameView;
    ImageButton closeButton;
    RecyclerView detailRecyclerView;

    /**
     * The values go into the arguments bundle rather than fields, because Android keeps fragment
     * arguments when it recreates the fragment.
     */
    public static ViewAllItineraryDetailDialogFragment newInstance(String id, String action) {
        ViewAllItineraryDetailDialogFragment fragment = new ViewAllItineraryDetailDialogFragment();
        Bundle args = new Bundle();
        args.putString(itineraryIdArg, id);
        args.putString(intentActionArg, action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with its plain constructor; the two
        // fields then stay null.
        if (getArguments() != null) {
            itineraryId = getArguments().getString(itineraryIdArg);
            intentAction = getArguments().getString(intentActionArg);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar and clears the window background, so only the inflated layout
        // shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rootView = inflater.inflate(R.layout.dialog_view_all_itinerary_detail, container, false);
        bindViews();
        populateContent();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing happens in onStart because the dialog window exists by then; it fills the
            // screen both ways. The background is cleared again here.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void bindViews() {
        itineraryNameView = (TextView) rootView.findViewById(R.id.itineraryNameTextView);
        closeButton = (ImageButton) rootView.findViewById(R.id.closeButton);

        detailRecyclerView = (RecyclerView) rootView.findViewById(R.id.allItineraryDetailRecyclerView);
        SetUpLayoutManager.setupVertical(getActivity(), detailRecyclerView);
    }

    private void populateContent() {
        String itineraryName = ScheduleManager.getSchedule().title;
        itineraryNameView.setText(itineraryName);

        Map<Integer, List<ScheduleDetail>> totalItems = new HashMap<>();
        List<String> totalTitle = new ArrayList<>();

        String startDate = ScheduleManager.getSchedule().startDate;
        // totalDayCount bounds the loop, and dayIndex runs from zero up to one less than the
        // count.
        int totalDayCount = DateCalculator.countDaysInclusive(startDate, ScheduleManager.getSchedule().endDate);
        for (int dayIndex = 0; dayIndex < totalDayCount; dayIndex++) {
            ArrayList<ScheduleDetail> list = ScheduleManager.getDayList(dayIndex);

            // Map keys are one-based: the details for dayIndex 0 are stored under key 1, dayIndex
            // 1 under key 2.
            totalItems.put(dayIndex + 1, list);
            //create day title
            String currentDay = DateCalculator.addDays(startDate, dayIndex);
            // Cuts the first five characters from the date string for this day; what remains
            // starts the title.
            StringBuffer returnDay = new StringBuffer(currentDay);
            returnDay.delete(0, 5);
            String day = returnDay.toString();
            Date date = DateCalculator.parseDate(currentDay);

            // "EE" with Locale.ENGLISH gives the short English weekday name, such as "Mon",
            // whatever the device language. The title becomes the trimmed date, then " . ", then
            // that name.
            SimpleDateFormat blank = new SimpleDateFormat("EE", Locale.ENGLISH);
            day += (" . " + blank.format(date));
            totalTitle.add(day);
        }

        // Title i pairs with map key i + 1, so both collections cover the same days in the same
        // order.
        ViewAllItineraryDetailAdapter adapter = new ViewAllItineraryDetailAdapter(getActivity(), totalItems, totalTitle);
        detailRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ViewAllItineraryDetailAdapter.OnItemClickListener() {
            @Override
            public void onScheduleClicked(ScheduleDetail scheduleDetail) {
                // The tapped detail goes into ObjectManager before the activity starts; the intent
                // itself only carries the OPTION_BTN_FLAG extra.
                ObjectManager.setSingleObject(scheduleDetail);
                Intent intent = new Intent(getContext(), SpotDetailV4Activity.class);
                Bundle bd = new Bundle();
                bd.putInt("OPTION_BTN_FLAG", 71);
                intent.putExtras(bd);
                startActivityForResult(intent, 0);
                // The dialog closes as soon as the activity is launched.
                dismiss();
            }
        });

        onViewsReady();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; nothing is saved or changed.
                dismiss();
            }
        });

    }

}
