/*
 * Tests the itinerary detail screen against the server's copy of a trip. Each test makes a member,
 * gives them their own copy of the sample itinerary through ownTrip, signs in and opens the first
 * trip in My trips. It then acts through the screen and re-reads the trip with trip(member, id) to
 * check what was saved. The row and menu constants index the detail list and a stop's popup menu,
 * so they depend on the sample's layout. menu() and stop() are shared: one opens a stop's tools
 * popup and picks an entry, the other reads one stop from the server's stop list. The last test
 * never signs in and opens the guest's sample as it is.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import Activity.ValvoVelDetailActivity.ValvoVelDetailActivity;
import Fragment.TrafficFragment.TrafficDialogFragment;

/** Itinerary detail: days, stops, a new day, a note, a stop's edit, reordering, traffic, deleting, read-only. */
public class ItineraryDetailTest extends ItineraryJobHost {

    // Rows of the sample's copy: 0 day 1 header, 1..4 its stops, 5 its foot, 6 day 2 header ...
    static final int FIRST_STOP = 1, THIRD_STOP = 3;
    /**
     * These are positions of the entries in a stop's tools popup, in list order. menu() clicks the
     * child at that position.
     */
    static final int DELETE = 0, EDIT = 1, NOTE = 3;

    @Test
    public void anOwnItineraryShowsItsDaysAndStopsAndTakesADayANoteAndAStopEdit() throws Exception {
        int member = member("detail@example.com");
        int id = ownTrip(member);
        signIn("detail@example.com");
        Activity detail = openTrip(launch(), 0);
        // 09:00 and 10:33 are arrival times shown for the first day's stops.
        assertTrue(texts(detail).containsAll(List.of("Day 1", "Day 2", "09:00 arrive", "國立中正紀念堂", "10:33 arrive", "華山1914文化創意產業園區")));

        detail.findViewById(R.id.travel_detail_add_day_textView).performClick();
        settle();
        // Adding a day must close its dialog, show a Day 3 header with a date range one day
        // longer, and leave three days on the server.
        detail.findViewById(R.id.add_day_button).performClick();
        settle();
        assertEquals(List.of(), overlays(detail));
        assertTrue(texts(detail).containsAll(List.of("Day 3", "2025/03/01~2025/03/03")));
        assertEquals(3, trip(member, id).getJSONArray("ValvoVelDayInfos").length());

        menu(detail, FIRST_STOP, NOTE);
        ((EditText) detail.findViewById(R.id.note_view_edit_text)).setText("Bring an umbrella");
        ((Toolbar) detail.findViewById(R.id.note_view_tool_bar)).getMenu().performIdentifierAction(R.id.right_button, 0);
        settle();
        assertEquals(List.of(), overlays(detail));
        // Row FIRST_STOP is day 1's first stop, which is index 0 of the server's stop list.
        assertEquals("Bring an umbrella", stop(trip(member, id), 0).getString("Note"));

        menu(detail, FIRST_STOP, EDIT);
        ((EditText) row(detail.findViewById(R.id.edit_recycler_view), 1).findViewById(R.id.add_edit_edit_text_view)).setText("CKS Hall");
        row(detail.findViewById(R.id.edit_recycler_view), 5).findViewById(R.id.edit_foot_button).performClick();
        settle();
        assertEquals(List.of(), overlays(detail));
        assertTrue(texts(detail).contains("CKS Hall"));
        assertEquals("CKS Hall", stop(trip(member, id), 0).getString("PointAlias"));
    }

    /** The drop is handled by the screen's own drag callback (ItemTouchHelper turns the gesture into these calls). */
    @Test
    public void aStopDraggedToTheTopOfItsDayMovesThereAndTheTimesFollow() throws Exception {
        int member = member("reorder@example.com");
        int id = ownTrip(member);
        signIn("reorder@example.com");
        ValvoVelDetailActivity detail = (ValvoVelDetailActivity) openTrip(launch(), 0);
        RecyclerView stops = detail.findViewById(R.id.travel_detail_item_recycler_view);
        ValvoVelDetailActivity.ItemDragCallback drag = new ValvoVelDetailActivity.ItemDragCallback(detail, 3);
        RecyclerView.ViewHolder dragged = stops.findViewHolderForAdapterPosition(THIRD_STOP);
        // Two onMove calls carry the third stop up one row at a time, first to row 2 and then to
        // row FIRST_STOP, as a drag would. clearView then ends the drag before the saved order is
        // checked.
        drag.onMove(stops, dragged, stops.findViewHolderForAdapterPosition(2));
        drag.onMove(stops, dragged, stops.findViewHolderForAdapterPosition(FIRST_STOP));
        drag.clearView(stops, dragged);
        settle();

        List<String> shown = texts(detail);
        // The moved stop now sits right after the first arrival time in the shown texts, and the
        // server holds it first with OrderInDay 1.
        assertEquals(shown.indexOf("09:00 arrive") + 1, shown.indexOf("台北101"));
        assertEquals("台北101", stop(trip(member, id), 0).getString("PointName"));
        assertEquals("1", stop(trip(member, id), 0).getString("OrderInDay"));
    }

    @Test
    public void anotherTrafficModeIsSavedAndItsRouteDrawn() throws Exception {
        int member = member("traffic@example.com");
        int id = ownTrip(member);
        signIn("traffic@example.com");
        Activity detail = openTrip(launch(), 0);
        // The divider under the first stop opens the traffic dialog for the leg to the next stop.
        row(detail.findViewById(R.id.travel_detail_item_recycler_view), FIRST_STOP).findViewById(R.id.pre_view_traffic_click_divider).performClick();
        settle();
        TrafficDialogFragment traffic = (TrafficDialogFragment) top(detail);
        // The sample's first leg is stored with traffic type 1. Its map shows the leg's two ends
        // as markers and at least one polyline.
        assertEquals(1, traffic.trafficType);
        assertEquals(2, traffic.getMapHelper().getMarkers().size());
        assertTrue(traffic.getMapHelper().getPolylines().size() > 0);

        // Choosing the third card saves type 3 on the first stop and rewrites the directions text
        // toward the next stop.
        traffic.mBinding.traffic03CardView.performClick();
        settle();
        assertEquals(3, stop(trip(member, id), 0).getInt("TrafficType"));
        assertTrue(texts(detail).contains("前往<b>華山1914文化創意產業園區</b>"));
    }

    @Test
    public void aDayTappedInTheDayListAndAStopDeletedFromItsMenuLeaveTheItinerary() throws Exception {
        int member = member("delete@example.com");
        int id = ownTrip(member);
        signIn("delete@example.com");
        Activity detail = openTrip(launch(), 0);
        detail.findViewById(R.id.travel_detail_add_day_textView).performClick();
        settle();
        // In this dialog, tapping row 1 (the second day) deletes that day, leaving one.
        row(detail.findViewById(R.id.travel_dialog_fragment_recycler_view), 1).findViewById(R.id.pre_view_delete_button).performClick();
        settle();
        assertEquals(List.of(), overlays(detail));
        assertEquals(1, trip(member, id).getJSONArray("ValvoVelDayInfos").length());
        assertTrue(!texts(detail).contains("Day 2"));

        menu(detail, FIRST_STOP, DELETE);
        settle();
        JSONObject left = trip(member, id);
        // Deleting day 2 removed its two stops, and deleting the first stop removes one more: 6 −
        // 2 − 1 = 3. Day 1's next stop then becomes index 0.
        assertEquals(3, left.getJSONArray("ValvoVelDetailInfos").length());
        assertEquals("華山1914文化創意產業園區", stop(left, 0).getString("PointName"));
        assertTrue(!texts(detail).contains("國立中正紀念堂"));
    }

    /** The sample itinerary (id 5) is a guest's: it opens read-only whatever the list asks. */
    @Test
    public void theSampleItineraryOnlyShowsAndRefusesEveryEdit() throws Exception {
        Activity detail = openTrip(launch(), 0);
        assertTrue(texts(detail).contains("台北兩日散策（範例行程）"));
        List<Runnable> edits = new ArrayList<>();
        edits.add(() -> detail.findViewById(R.id.travel_detail_header_image_view).performClick());
        edits.add(() -> detail.findViewById(R.id.travel_detail_add_day_textView).performClick());
        edits.add(() -> row(detail.findViewById(R.id.travel_detail_item_recycler_view), FIRST_STOP).findViewById(R.id.pre_view_travel_tool_image_view).performClick());
        edits.add(() -> row(detail.findViewById(R.id.travel_detail_item_recycler_view), FIRST_STOP).findViewById(R.id.pre_view_traffic_click_divider).performClick());
        // The toast log is reset before each edit, so every edit must raise its own view-only
        // toast and open no overlay.
        for (Runnable edit : edits) {
            ShadowToast.reset();
            edit.run();
            settle();
            assertEquals("您目前只有檢視的權限", ShadowToast.getTextOfLatestToast());
            assertEquals(List.of(), overlays(detail));
        }
    }

    /** Opens the tools menu of the stop at this row and picks an entry. */
    static void menu(Activity detail, int position, int entry) throws Exception {
        row(detail.findViewById(R.id.travel_detail_item_recycler_view), position).findViewById(R.id.pre_view_travel_tool_image_view).performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        // The ListView is clicked with its child at the entry's position, so the entry must be
        // laid out. getChildAt returns null otherwise.
        items.performItemClick(items.getChildAt(entry), entry, entry);
        settle();
    }

    /** The stop at this index of the itinerary's stop list, day by day in order. */
    static JSONObject stop(JSONObject trip, int index) throws Exception {
        JSONArray stops = trip.getJSONArray("ValvoVelDetailInfos");
        // getJSONObject throws a JSONException for an index past the end of the list.
        return stops.getJSONObject(index);
    }
}
