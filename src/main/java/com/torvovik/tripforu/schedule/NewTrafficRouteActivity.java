/*
 * Loads the stored schedule into ScheduleManager and titles the toolbar with the categories of the
 * chosen stop and the next one. It then shows the note stored for that stop. The custom route
 * button opens NewTrafficRouteCustomDialog for the same itinerary, day and order. Whenever that
 * dialog closes, showNote reads the note back from ItineraryDetailController, so the text always
 * shows the stored value rather than anything held in memory.
 */
package com.torvovik.tripforu.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.TripForUBaseActivity;
import com.torvovik.tripforu.manager.LocalDataController;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.realm.model.ItineraryDetail;

/**
 * The way from one stop to the next: the stop of the "ITINERARY_ID" (a long), "WHICH_DAY" and
 * "ORDER_IN_DAY" extras, its route note, edited in NewTrafficRouteCustomDialog.
 */
public class NewTrafficRouteActivity extends TripForUBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_traffic_route);
        // A missing extra reads as 0, which turns day - 1 and order - 1 below into -1.
        final long itineraryId = getIntent().getLongExtra("ITINERARY_ID", 0);
        final int day = getIntent().getIntExtra("WHICH_DAY", 0);
        final int order = getIntent().getIntExtra("ORDER_IN_DAY", 0);
        // When nothing is stored for this id, ScheduleManager keeps whatever schedule it already
        // held, and the lookups below read that one.
        MySchedule schedule = LocalDataController.getSchedule(String.valueOf(itineraryId));
        if (schedule != null) {
            ScheduleManager.setSchedule(schedule);
        }
        // WHICH_DAY and ORDER_IN_DAY count from 1; the way goes from that stop to the next (a stop's name is its category).
        ScheduleDetail from = ScheduleManager.getDetail(day - 1, order - 1);
        ScheduleDetail to = ScheduleManager.getDetail(day - 1, order);
        // A null lookup leaves its side empty: stops "Museum" and "Park" give "Museum → Park",
        // while a null next stop gives "Museum → ".
        setupToolbar((Toolbar) findViewById(R.id.toolbar), (from != null ? from.category : "") + " → " + (to != null ? to.category : ""));
        // The note is looked up with the 1-based day and order as given, not the 0-based indexes
        // passed to getDetail.
        showNote(itineraryId, day, order);
        ((Button) findViewById(R.id.customRouteButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewTrafficRouteCustomDialog dialog = new NewTrafficRouteCustomDialog(NewTrafficRouteActivity.this, itineraryId, day, order);
                // The dialog stores the note before it closes: show the stored one.
                dialog.setOnDismissListener(closed -> showNote(itineraryId, day, order));
                dialog.show();
            }
        });
    }

    /**
     * When no detail or no note is stored, the text view keeps whatever it showed before, so a
     * blank note never clears it.
     */
    private void showNote(long itineraryId, int day, int order) {
        ItineraryDetail detail = new ItineraryDetailController().getItineraryDetail(String.valueOf(itineraryId), day, order);
        if (detail != null && detail.getNotes() != null) {
            ((TextView) findViewById(R.id.routeText)).setText(detail.getNotes());
        }
    }
}
