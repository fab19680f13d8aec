/*
 * Tests adding a custom stop from a spot tapped on the Explore map. openForm taps the map, checks
 * the new pin, and clicks its info window to open the form. The form rows at ALIAS, DAY, STAY and
 * ADD are then filled or clicked, and the result is read back from the server's copy of the trip
 * that ownTrip made. One test fills every field and expects a seventh stop on day 2 at the tapped
 * coordinates. The other submits with no alias and expects a toast, the form still open and the
 * trip unchanged at six stops.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

/** Custom place: a tap on a free spot of the map puts a "自訂景點" pin; its info window opens the form. */
public class CustomPoiTest extends ItineraryJobHost {

    /**
     * These are adapter positions of the form's rows, so they must follow the form's row order.
     */
    static final int ALIAS = 1, DAY = 6, STAY = 8, ADD = 9;

    @Test
    public void aTappedSpotBecomesACustomStopOfTheChosenDay() throws Exception {
        int member = member("custom-place@example.com");
        int id = ownTrip(member);
        signIn("custom-place@example.com");
        Activity main = openForm(new LatLng(25.0478, 121.5170));
        RecyclerView form = main.findViewById(R.id.custom_add_poi_recycler_view);
        ((EditText) row(form, ALIAS).findViewById(R.id.add_edit_edit_text_view)).setText("Night market");
        tap(form, DAY, R.id.add_edit_click_view);
        settle();
        // Picking row 1 of the day list, the second day, is what makes DayNumber 2 below.
        tap(main.findViewById(R.id.travel_dialog_fragment_recycler_view), 1, R.id.pre_view_delete_button);
        settle();
        tap(form, STAY, R.id.add_edit_click_view);
        TimePicker stay = main.findViewById(R.id.edit_time_picker);
        // A stay of 1 h 15 min is saved as 75 minutes.
        stay.setHour(1);
        stay.setMinute(15);
        main.findViewById(R.id.edit_time_ok_button).performClick();
        tap(form, ADD, R.id.edit_foot_button);
        settle();

        assertEquals("景點已新增至您的行程", ShadowToast.getTextOfLatestToast());
        // An empty overlay list means the form closed after the add.
        assertEquals(List.of(), overlays(main));
        JSONArray stops = trip(member, id).getJSONArray("ValvoVelDetailInfos");
        JSONObject added = stops.getJSONObject(stops.length() - 1);
        // ownTrip's copy starts with six stops, as the second test confirms, so the new stop is
        // the seventh and last in the flat list.
        assertEquals(7, stops.length());
        assertEquals("Night market", added.getString("PointName"));
        assertEquals("2", added.getString("DayNumber"));
        assertEquals(75, added.getInt("StayTime"));
        assertEquals(25.0478, added.getDouble("Latitude"), 1e-9);
        assertEquals(121.5170, added.getDouble("Longitude"), 1e-9);
    }

    @Test
    public void withoutAnAliasNothingIsAdded() throws Exception {
        int member = member("custom-no-alias@example.com");
        int id = ownTrip(member);
        signIn("custom-no-alias@example.com");
        Activity main = openForm(new LatLng(25.0478, 121.5170));
        tap(main.findViewById(R.id.custom_add_poi_recycler_view), ADD, R.id.edit_foot_button);
        settle();
        assertEquals("請輸入景點別名", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("MelvoBexDialogFragment"), overlays(main));
        assertEquals(6, trip(member, id).getJSONArray("ValvoVelDetailInfos").length());
    }

    /** Taps the spot on the Explore map, then the info window of the pin it puts there. */
    static Activity openForm(LatLng spot) throws Exception {
        allowLocation();
        Activity main = launch();
        SearchPoiMapFragment map = openMap(main);
        GoogleMap google = map.getMapController();
        google.performMapClick(spot);
        settle();
        assertEquals("自訂景點", map.getLastMarker().getTitle());
        google.performInfoWindowClick(map.getLastMarker());
        settle();
        return main;
    }
}
