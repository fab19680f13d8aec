/*
 * Builds a ScrollView with one TextView in code and starts the itinerary load in onCreateView.
 * When the load returns, the text becomes the date range followed by a "Day n" heading and one
 * line per stop. The id comes from the "itinerary_id" argument, so the fragment must be made
 * through newInstance.
 */
package com.torvovik.tripforu.schedule.publishItinerary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torvovik.tripforu.api.Callback.ItineraryCallback;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.model.foru.ItineraryDetailGet.ItineraryDetailGet;
import com.torvovik.tripforu.model.foru.ItineraryDetailGet.ItineraryDetailGetResponse;

/**
 * Shows a published itinerary read-only: its dates and its stops day by day, loaded by its id.
 */
public class ViewPublishItineraryDialogFragment extends TripForUBaseDialogFragment {

    /**
     * Both values go into the argument bundle, so they survive the fragment being recreated.
     */
    public static ViewPublishItineraryDialogFragment newInstance(String itineraryId, String sourceType) {
        ViewPublishItineraryDialogFragment fragment = new ViewPublishItineraryDialogFragment();
        Bundle args = new Bundle();
        args.putString("itinerary_id", itineraryId);
        args.putString("source_type", sourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        final TextView text = new TextView(inflater.getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        scrollView.addView(text);
        // A new request goes out each time the view is created; its answer fills the TextView
        // built here.
        new ItineraryCallback(getArguments().getString("itinerary_id")).loadItineraryDetail(new ItineraryCallback.OnGetItineraryDetailListener() {
            @Override
            public void onSuccess(ItineraryDetailGetResponse response) {
                // The first line is the date range, for example "2024-05-01 - 2024-05-03".
                StringBuilder lines = new StringBuilder(response.startDate + " - " + response.endDate);
                // Starting from null makes the first stop always open a heading.
                String day = null;
                for (ItineraryDetailGet stop : response.itineraries) {
                    // A heading appears whenever the day changes from the previous stop: days "1",
                    // "1", "2" give "Day 1" with two stops, then "Day 2". A day that reappears
                    // later gets a second heading.
                    if (!stop.dayNumber.equals(day)) {
                        day = stop.dayNumber;
                        lines.append("\n\nDay ").append(day);
                    }
                    // A non-empty alias replaces the point name.
                    lines.append("\n").append(stop.pointAlias != null && !stop.pointAlias.isEmpty() ? stop.pointAlias : stop.pointName);
                }
                text.setText(lines);
            }

            @Override
            public void onError(String message) {
                // On error the text stays empty and only the message is shown.
                showMessage(message);
            }
        });
        return scrollView;
    }
}
