/*
 * Shows a dialog where the user picks an itinerary and a day, then reports the chosen schedule id
 * and 1-based day number through OnConfirmClickListener. The itinerary list always starts with a
 * fixed entry followed by one name per schedule, and the day list is rebuilt from the chosen
 * itinerary, so both pickers work on index-aligned name lists. selectedItinerary and selectedDay
 * hold picker positions that the confirm button maps back to a schedule and a day.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.travelMall.ItemPickerDialogFragment;
import com.torvovik.tripforu.utility.Cal_tools;

import java.util.ArrayList;
import java.util.List;

public class StrokeAddSpotDialogFragment extends TripForUBaseDialogFragment {
    private View rootView;
    private Button confirmButton, cancelButton;
    private TextView itineraryText, dayText;

    /**
     * Schedules backing the itinerary list, set by newInstance; itinerary position n maps to
     * schedules[n - 1].
     */
    private List<MySchedule> schedules = new ArrayList<>();
    private OnConfirmClickListener confirmListener;

    private ArrayList<String> itineraryNames = new ArrayList<>();
    private ArrayList<String> dayNames = new ArrayList<>();

    /**
     * Picker positions, both 0 until the user picks. Itinerary 0 means the fixed entry, and the
     * day is stored 0-based and sent 1-based.
     */
    private int selectedItinerary = 0;
    private int selectedDay = 0;

    public interface OnConfirmClickListener {
        void onConfirm(String scheduleId, int dayNumber);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Assigns the list directly rather than through fragment arguments. It must hold the schedules
     * before onCreateView runs, since population reads it.
     */
    public static StrokeAddSpotDialogFragment newInstance(List<MySchedule> schedules) {
        StrokeAddSpotDialogFragment fragment = new StrokeAddSpotDialogFragment();
        fragment.schedules = schedules;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_stroke_add_spot, container, false);
        confirmButton = rootView.findViewById(R.id.confirmButton);
        cancelButton = rootView.findViewById(R.id.cancel_button);

        setupButtons();

        // Must run before the texts are set: index 0 of both name lists is read just after.
        populateItineraries();

        itineraryText = rootView.findViewById(R.id.itinerary_list);
        dayText = rootView.findViewById(R.id.day_list);

        itineraryText.setText(itineraryNames.get(0));
        dayText.setText(dayNames.get(0));

        itineraryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemPickerDialogFragment itemPicker =
                        ItemPickerDialogFragment.newInstance(itineraryNames);
                itemPicker.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int position, String value) {
                        // Rebuilds the day list for the new itinerary and resets the day
                        // selection to its first day.
                        populateDays(position);
                        selectedDay = 0;
                        dayText.setText(dayNames.isEmpty() ? "" : dayNames.get(0));
                        itineraryText.setText(value);
                        selectedItinerary = position;
                    }
                });
                itemPicker.show(getActivity().getSupportFragmentManager(), "ItemPicker");
            }
        });

        dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemPickerDialogFragment itemPicker =
                        ItemPickerDialogFragment.newInstance(dayNames);
                itemPicker.setOnItemClickedListener(new ItemPickerDialogFragment.OnItemClickedListener() {
                    @Override
                    public void onItemClicked(int position, String value) {
                        dayText.setText(value);
                        selectedDay = position;
                    }
                });
                itemPicker.show(getActivity().getSupportFragmentManager(), "DayPicker");
            }
        });

        return rootView;
    }

    private void populateItineraries() {
        // The fixed label is added first, so each schedule title lands one index after its
        // schedule's own index.
        itineraryNames.add("\u5275\u5efa\u65b0\u884c\u7a0b");

        for (MySchedule schedule : schedules) {
            itineraryNames.add(schedule.title);
        }

        // The "new itinerary" entry (index 0, shown first) has its days whether or not there are schedules.
        {
            populateDays(0);
        }
    }

    // index 0 is the "new itinerary" entry, index n is schedules[n - 1]
    private void populateDays(int index) {
        // An index past the last schedule leaves the current day list unchanged.
        if (index > schedules.size()) {
            return;
        }

        dayNames.clear();

        if (index==0) {
            dayNames.add("DAY 1");
            dayNames.add("DAY 2");
        }
        else {
            // One entry per day from countDays: 4 days give DAY 1 to DAY 4, and 0 days leave the
            // list empty, which the itinerary picker shows as empty text.
            for (int day = 0; day < schedules.get(index - 1).countDays(); day++) {
                dayNames.add("DAY "+Integer.toString(day+1));
            }
        }
    }

    private void setupButtons() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sent when the fixed first entry is selected. Any other position n sends
                // schedules[n - 1].scheduleId; for example, the second schedule, at position 2,
                // sends schedules.get(1).
                String scheduleId = "0";

                if (selectedItinerary != 0) {
                    scheduleId = schedules.get(selectedItinerary - 1).scheduleId;
                }

                // Converts the 0-based picker position to a day number: DAY 3 is position 2 and
                // sends 3. The listener must be set before confirming.
                int day = selectedDay+1;
                confirmListener.onConfirm(scheduleId, day);
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog!=null) {
            // Sizes the window to 80% of the screen width and 50% of its height; for example, 1080
            // by 1920 gives 864 by 960. The window background is also replaced with a transparent
            // one.
            int width = (int) Math.round(Cal_tools.readScreenWidth(getContext()) * 0.8);
            int height = (int) Math.round(Cal_tools.getScreenHeight(getContext()) * 0.5);
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
