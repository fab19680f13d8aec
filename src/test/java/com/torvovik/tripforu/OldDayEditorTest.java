/*
 * Edits a synced sample itinerary in the day-and-stop editor and checks both the screen and the
 * server copy after each change. Every test starts from synced, which copies the sample for a new
 * member, signs in and runs querySchedules so the local store holds the copy. open then starts the
 * editor and uses sent to wait until that itinerary's request queue is empty. The tests add and
 * delete days, drag a stop to the top, pick a walking route, and add a custom spot tapped on the
 * map. They then read the server through trip, names and stop to confirm what the app sent.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.torvovik.tripforu.manager.LocalApiController;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.schedule.RouteTrafficTypeDialogFragment;
import com.torvovik.tripforu.schedule.portraitEdit.NVPortraitEditAdapter;
import com.torvovik.tripforu.v4_itinerary.editMode.AddCustomSpotDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.torvovik.tripforu.v4_itinerary.itineraryDetail.NewBaseDetailDragHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's day and stop editor (EditModeCommonActivity over NVPortraitEditListViewFragment), opened as
 * NewItineraryDetailActivity.editItinerary opens it (ITINERARY_ID, a long) on the member's itinerary, which the
 * older version's own sync (DataManager.querySchedules) brought from the stand-in into Realm.
 */
public class OldDayEditorTest extends ItineraryJobHost {

    @Test
    public void aDayIsAddedAndDeletedAndADraggedStopKeepsItsNewPlace() throws Exception {
        int id = synced("days@example.com");
        Activity editor = open(id);
        RecyclerView list = editor.findViewById(R.id.recycler_view);
        tap(list, "Add a day");
        // The sample has two days, so a third day label means the add has finished.
        await(() -> texts(editor).contains("DAY 3"));
        assertEquals(3, trip(member("days@example.com"), id).getJSONArray("ValvoVelDayInfos").length());

        // Day 2 (two stops) deleted: its stops leave Realm too, and no other day's.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.deleteDayButton).performClick();
        idle();
        // Deletion needs the confirm dialog. Its button text is read from the app's resources, so
        // the check does not depend on a fixed label.
        tap(dialog(), editor.getString(R.string.confirm));
        settle();
        // The old day 3, added above, is renumbered DAY 2 once day 2 is removed.
        assertEquals(List.of("DAY 1", "DAY 2", "Add a day"), textsOf(list));
        assertEquals(2, trip(member("days@example.com"), id).getJSONArray("ValvoVelDayInfos").length());
        // Zero stops under day 2, the empty added day now renumbered, and four under day 1. So the
        // deleted day's two stops are gone and day 1 kept all of its own.
        assertEquals(List.of(0, 4), List.of(new ItineraryDetailController().getItineraryDetails("" + id, 2).size(),
                new ItineraryDetailController().getItineraryDetails("" + id, 1).size()));

        // Day 1 opened: its third stop dragged to the top, as ItemTouchHelper drives the list's drag callback.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The drag helper is driven by hand with the calls ItemTouchHelper makes: select, one move
        // per row crossed, then clearView. Position 0 is the day header and the stops fill 1-4, so
        // the stop at 3 passes 2 and then 1 to become first.
        NewBaseDetailDragHelper drag = new NewBaseDetailDragHelper((NVPortraitEditAdapter) list.getAdapter(), editor);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(3);
        drag.onSelectedChanged(dragged, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(2));
        drag.onMove(list, dragged, list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, dragged);
        // Waits until the reorder and the route requests it causes have been sent before the
        // server is read.
        sent(id);
        // The ways next to the moved stop, and the arrivals after them, show as the stand-in answers them.
        await(() -> !textsOf(list).contains("--:--"));
        // The sample's third stop is now first, and the other three keep their relative order.
        List<String> order = List.of("台北101", "國立中正紀念堂", "華山1914文化創意產業園區", "鼎泰豐 101店");
        assertEquals(order, names(trip(member("days@example.com"), id), 1));
        // Opened again, the editor reads the days from Realm.
        RecyclerView again = open(id).findViewById(R.id.recycler_view);
        again.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(order, textsOf(again).stream().filter(order::contains).toList());
        // Its first stop now arrives when the day starts (09:00).
        assertEquals(textsOf(again).toString(), "09:00", textsOf(again.findViewHolderForAdapterPosition(1).itemView).get(3));
        // The ways next to the moved stop are known again (the stand-in answered them), and so are the arrivals after them.
        assertFalse(textsOf(again).toString(), textsOf(again).contains("--:--"));
    }

    @Test
    public void theRouteTypeChosenAfterAStopIsSavedWithItsWay() throws Exception {
        int id = synced("route@example.com");
        // Started without open's wait, so the first loading of the routes can be seen while it is
        // still pending.
        Activity editor = start(new Intent(RuntimeEnvironment.getApplication(), EditModeCommonActivity.class).putExtra("ITINERARY_ID", (long) id));
        RecyclerView list = editor.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // On first opening the ways and arrivals show as the stand-in answers the route requests.
        await(() -> !textsOf(list).contains("--:--"));
        // Position 1 is the first stop under the day header. Its traffic button sets the way to
        // the next stop.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.trafficButton).performClick();
        idle();
        RouteTrafficTypeDialogFragment type = shown(editor, RouteTrafficTypeDialogFragment.class);
        tap(type.getView(), "Walk");
        tap(type.getView(), "OK");
        settle();
        JSONObject first = stop(trip(member("route@example.com"), id), 0);
        // A TrafficType of 2 on the first stop's server record is what the Walk choice saved.
        assertEquals(2, first.getInt("TrafficType"));
        // The walk to the next stop, as the stand-in computed it, is shown on the way's row.
        assertTrue(textsOf(list).toString(), textsOf(list.findViewHolderForAdapterPosition(1).itemView)
                .contains(String.format("%02d:%02d", first.getInt("TrafficTime") / 60, first.getInt("TrafficTime") % 60)));
        // The next stop now arrives after the walk (the day starts at 09:00).
        int arrival = 9 * 60 + first.getInt("StayTime") + first.getInt("TrafficTime");
        // The arrival is counted in minutes from 09:00. For example, a 60-minute stay and a
        // 15-minute walk give 540 + 75 = 615, which dividing by 60 and taking the remainder
        // formats as 10:15. Index 3 of the row's texts is its time.
        assertEquals(String.format("%02d:%02d", arrival / 60, arrival % 60), textsOf(list.findViewHolderForAdapterPosition(2).itemView).get(3));
    }

    @Test
    public void aCustomSpotTappedOnTheMapIsAddedToTheChosenDay() throws Exception {
        int id = synced("custom@example.com");
        Activity editor = open(id);
        ((MapView) editor.findViewById(R.id.mapView)).getMapAsync(map -> map.performMapClick(new LatLng(25.0478, 121.5170)));
        // Idling lets the asynchronous map callback run, which performs the click that opens the
        // custom-spot dialog.
        idle();
        AddCustomSpotDialogFragment custom = shown(editor, AddCustomSpotDialogFragment.class);
        RecyclerView rows = custom.getView().findViewById(R.id.spotDetailRecyclerView);
        // Row 2 of the spot details offers typing a name yourself; its label is read from
        // resources.
        tap(rows.findViewHolderForAdapterPosition(2).itemView, editor.getString(R.string.please_custom_by_yourself));
        ((EditText) dialog().findViewById(R.id.customEditText)).setText("Station noodle stall");
        dialog().findViewById(R.id.confirmButton).performClick();
        idle();
        // Row 0 is the header whose add button asks which day to add the spot to.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.SpotDetailHeaderAddSpotButton).performClick();
        idle();
        RecyclerView days = dialog().findViewById(R.id.dayNumberRecyclerView);
        // Position 1 in the day list is day 2, the day expected to receive the new stop.
        days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dayNumberText).performClick();
        dialog().findViewById(R.id.confirmEditButton).performClick();
        settle();
        JSONObject trip = trip(member("custom@example.com"), id);
        // Day 2's two sample stops keep their places, and the custom spot follows them.
        assertEquals(List.of("迪化街", "寧夏夜市", "Station noodle stall"), names(trip, 2));
        // The sample's six stops take indices 0-5 across both days, so index 6 is the added one.
        JSONObject added = stop(trip, 6);
        // The saved coordinates are those of the map tap, within 1e-4 degrees.
        assertEquals(25.0478, added.getDouble("Latitude"), 1e-4);
        assertEquals(121.5170, added.getDouble("Longitude"), 1e-4);
        RecyclerView list = editor.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(textsOf(list).toString(), textsOf(list).contains("Station noodle stall"));
    }

    /** A copy of the sample itinerary (four stops on day 1, two on day 2) for a new member, synced into Realm; its id. */
    private static int synced(String email) throws Exception {
        // The copy is made on the server first; querySchedules, run after sign-in, then brings it
        // into the local store for that member.
        int id = ownTrip(member(email));
        signIn(email);
        querySchedules();
        return id;
    }

    private static Activity open(int id) throws Exception {
        Activity editor = start(new Intent(RuntimeEnvironment.getApplication(), EditModeCommonActivity.class).putExtra("ITINERARY_ID", (long) id));
        settle();
        sent(id);
        return editor;
    }

    /** Waits until the older version's request queue has sent the itinerary's changes and route requests and stored their answers. */
    private static void sent(int id) throws InterruptedException {
        // The queue is counted under the itinerary id as a string key. Zero means nothing is
        // pending for this itinerary.
        await(() -> LocalApiController.getInstance().countQueriesForKey("" + id) == 0);
    }

    /** The stop names of that day (from 1) on the stand-in, in order. */
    private static List<String> names(JSONObject trip, int day) throws Exception {
        // Stops of all days share one array, each with its DayNumber, so the day is filtered here
        // while keeping the array's order.
        JSONArray stops = trip.getJSONArray("ValvoVelDetailInfos");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < stops.length(); i++) {
            if (stops.getJSONObject(i).getInt("DayNumber") == day) names.add(stops.getJSONObject(i).getString("PointName"));
        }
        return names;
    }

    private static JSONObject stop(JSONObject trip, int index) throws Exception {
        // The index runs over all days together, as in the server's array.
        return trip.getJSONArray("ValvoVelDetailInfos").getJSONObject(index);
    }
}
