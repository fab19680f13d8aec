/*
 * Robolectric tests that drive the map's add-to-trip flow through real taps. The first fills the
 * form's trip, day, category, transport and stay rows, then checks both the texts shown and the
 * stop the backend stored. The second checks that a member with no trip of their own gets a toast
 * and the screen closes. Both use the helpers inherited from ItineraryJobHost and AppHost.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Add a place to a trip from the map's "Add to trip": trip, day, category, transport, stay. */
public class AddPoiTest extends ItineraryJobHost {

    /**
     * Indexes of rows in the form's RecyclerView, passed to tap together with the id of the view
     * to press in that row.
     */
    static final int TRIP = 1, CATEGORY = 3, DAY = 4, TRANSPORT = 5, STAY = 6, OK = 7;

    @Test
    public void aPlaceFromTheMapGoesIntoTheChosenTripAndDayWithItsCategoryTransportAndStay() throws Exception {
        // member, ownTrip and signIn all use one e-mail, so the copied trip belongs to the member
        // who is signed in.
        int member = member("add-place@example.com");
        int id = ownTrip(member);
        signIn("add-place@example.com");
        Activity addPoi = addFromMap("台北101");
        RecyclerView form = addPoi.findViewById(R.id.edit_recycler_view);
        tap(form, TRIP, R.id.add_edit_click_view);
        settle();
        // Index 0 of the trip dialog's list; the only trip is the copy made above.
        tap(addPoi.findViewById(R.id.travel_dialog_fragment_recycler_view), 0, R.id.pre_view_delete_button);
        settle();
        tap(form, DAY, R.id.add_edit_click_view);
        settle();
        // Index 1 of the day list is day 2, which the DayNumber check below expects.
        tap(addPoi.findViewById(R.id.travel_dialog_fragment_recycler_view), 1, R.id.pre_view_delete_button);
        settle();
        tap(form, CATEGORY, R.id.add_edit_click_view);
        // The second choice button, which the assertions below expect to show as Food and to be
        // stored as CategoryId 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_choose_button2).performClick();
        tap(form, TRANSPORT, R.id.add_edit_click_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_choose_button3).performClick();
        tap(form, STAY, R.id.add_edit_click_view);
        TimePicker stay = addPoi.findViewById(R.id.edit_time_picker);
        // 1 hour and 30 minutes is shown as 01時30分 and stored as StayTime 90 (60 + 30).
        stay.setHour(1);
        stay.setMinute(30);
        addPoi.findViewById(R.id.edit_time_ok_button).performClick();
        idle();
        // containsAll ignores order and any other texts, so this only checks that each chosen
        // value is shown somewhere.
        assertTrue(texts(addPoi).containsAll(List.of("台北兩日散策（範例行程）", "台北101", "Food", "第2天", "大眾運輸", "01時30分")));

        tap(form, OK, R.id.edit_foot_button);
        settle();
        assertTrue(addPoi.isFinishing());
        JSONArray stops = trip(member, id).getJSONArray("ValvoVelDetailInfos");
        JSONObject added = stops.getJSONObject(stops.length() - 1);
        // The copied sample trip has six stops, four on day 1 and two on day 2. The new stop makes
        // seven and, being appended last, is read from the end.
        assertEquals(7, stops.length());
        assertEquals(1, added.getInt("PointId"));
        assertEquals("2", added.getString("DayNumber"));
        assertEquals(1, added.getInt("CategoryId"));
        assertEquals(3, added.getInt("TrafficType"));
        assertEquals(90, added.getInt("StayTime"));
    }

    @Test
    public void aMemberWithoutATripOfTheirOwnIsToldToCreateOneFirst() throws Exception {
        signIn("no-trip@example.com");
        Activity addPoi = addFromMap("台北101");
        // No ownTrip call was made for this member, so the screen reports that there is no trip
        // and closes at once.
        assertEquals("您尚無任何行程，請先建立行程", ShadowToast.getTextOfLatestToast());
        assertTrue(addPoi.isFinishing());
    }

    /** Opens the Explore tab, searches the place and taps its card's "Add to trip"; returns the screen that opens. */
    static Activity addFromMap(String place) throws Exception {
        allowLocation();
        Activity main = launch();
        openMap(main);
        search(main, place);
        tap(main.findViewById(R.id.map_item_recycler_view), 0, R.id.map_poi_button);
        // The card's button starts an activity, which the test creates from the recorded intent.
        // It then allows two seconds for that activity's requests.
        Activity addPoi = start(shadowOf(main).getNextStartedActivity());
        settle();
        return addPoi;
    }
}
