/*
 * Opens the route screen for the second stop of day 1, saves a route note with surrounding spaces,
 * and checks that the trimmed note is stored locally through ItineraryDetailController, sent as
 * CustomTraffic, and shown, while the way of travel is left unchanged.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.schedule.NewTrafficRouteActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The older version's route note from one stop to the next: NewTrafficRouteActivity, opened with the extras
 * NewItineraryDetailAdapter puts (ITINERARY_ID, WHICH_DAY and ORDER_IN_DAY from 1), and NewTrafficRouteCustomDialog.
 */
public class OldRouteNoteTest extends ItineraryJobHost {

    @Test
    public void aRouteNoteWrittenAfterAStopIsStoredSentAndShown() throws Exception {
        int id = syncedTrip("route-note@example.com");
        // Index 1 of the details is the stop at ORDER_IN_DAY 2, since the order within a day
        // counts from 1.
        JSONObject before = trip(member("route-note@example.com"), id).getJSONArray("ValvoVelDetailInfos").getJSONObject(1);
        Activity route = start(new Intent(RuntimeEnvironment.getApplication(), NewTrafficRouteActivity.class)
                .putExtra("ITINERARY_ID", (long) id).putExtra("WHICH_DAY", 1).putExtra("ORDER_IN_DAY", 2));
        tap(route.getWindow().getDecorView(), "Route note");
        ((EditText) dialog().findViewById(R.id.trafficRouteEditText)).setText(" Bus 12 from the east gate ");
        tap(dialog(), "Save");
        settle();
        String note = "Bus 12 from the east gate";
        assertEquals(note, new ItineraryDetailController().getItineraryDetailById(before.getString("ValvoVelDetailId")).getNotes());
        JSONObject sent = trip(member("route-note@example.com"), id).getJSONArray("ValvoVelDetailInfos").getJSONObject(1);
        assertEquals(note, sent.getString("CustomTraffic"));
        // The stop's way goes back as it was.
        assertEquals(before.getInt("TrafficType"), sent.getInt("TrafficType"));
        assertTrue(texts(route).toString(), texts(route).contains(note));
    }
}
