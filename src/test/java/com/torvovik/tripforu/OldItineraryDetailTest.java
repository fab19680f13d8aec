/*
 * Drives the itinerary detail screen and two all-stops screens under Robolectric with the AppHost
 * helpers, and checks both what the screens show and what the server keeps. Each test passes its
 * own email to syncedTrip and opens a screen with that id under the ITINERARY_ID extra. Route
 * times arrive asynchronously, so the tests wait until no placeholder time is left before
 * comparing text. The stored helper reads one stop back through the GetValvoVelInfo API, so an
 * edit is checked where it is saved and not only on screen.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightBanner.GetFlightBannerResponse;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;
import com.torvovik.tripforu.travelMall.ItemPickerDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.EditItineraryDetailDialogFragment;
import com.torvovik.tripforu.v4_itinerary.WhereDoYouWannaGoDialogFragment;
import com.torvovik.tripforu.v4_itinerary.addFlight.NewAddFlight_Activity;
import com.torvovik.tripforu.v4_itinerary.itineraryDetail.NewViewAllItineraryActivity;
import com.torvovik.tripforu.v4_itinerary.itineraryDetail.ViewAllItineraryActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * The older version's itinerary detail (NewItineraryDetailActivity, opened with the ITINERARY_ID its callers put):
 * the list with its options, and all stops of the itinerary.
 */
public class OldItineraryDetailTest extends AppHost {

    /**
     * The id goes in as a long extra, which is why OldRouteNoteTest casts its int id to long for
     * the same key.
     */
    private static Activity detail(long trip) throws Exception {
        return start(new Intent(RuntimeEnvironment.getApplication(), NewItineraryDetailActivity.class).putExtra("ITINERARY_ID", trip));
    }

    @Test
    public void detailListsEachDaysStopsInOrderAndItsOptionsOpenTheirScreens() throws Exception {
        Activity detail = detail(syncedTrip("old-detail-list@example.com"));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // The stop names and times below are read from the list after this DAY 1 row has been
        // tapped.
        tap(list, "DAY 1");
        // the route answers show as they arrive: each way and arrival time is known
        await(() -> !textsOf(list).contains("--:--") && !textsOf(list).contains("--時--分"));
        // The screenshot is taken only after the wait, so it shows resolved times instead of
        // placeholders.
        screenshot(detail, "old-detail-list");
        List<String> shown = textsOf(list);
        List<String> stops = Arrays.asList("國立中正紀念堂", "華山1914文化創意產業園區", "台北101", "鼎泰豐 101店");
        // Compares each stop with the one before it; with four stops the loop runs for i = 1, 2
        // and 3, which checks the whole chain from the memorial hall to the restaurant.
        for (int i = 1; i < stops.size(); i++) {
            assertTrue(shown.toString(), shown.indexOf(stops.get(i - 1)) < shown.indexOf(stops.get(i)));
        }
        // The stay text has two spaces after its first word and must match exactly, since
        // containsAll compares whole strings.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("09:00", "停留  1 時 30 分")));

        tap(list, "加航班資訊");
        // await returns the started intent once the shadow reports one, so the class check below
        // never runs on null.
        Intent flight = await(() -> shadowOf(detail).getNextStartedActivity());
        assertEquals(NewAddFlight_Activity.class.getName(), flight.getComponent().getClassName());
        // The flight screen gets its banner data through ObjectManager, so the first object held
        // there must be a GetFlightBannerResponse.
        assertTrue(ObjectManager.getFirstObject() instanceof GetFlightBannerResponse);
        tap(list, "加景點");
        shown(detail, WhereDoYouWannaGoDialogFragment.class);
        tap(list, "計算交通票");
        // The traffic ticket option opens a dialog offering every day of the itinerary, here both
        // days.
        assertTrue(textsOf(dialog()).containsAll(Arrays.asList("DAY 1", "DAY 2")));

        // Pressing the toolbar's home item must finish the screen and not just leave it open.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void allStopsShowEachDayAndTheTappedStopsDayOnTheMap() throws Exception {
        long trip = syncedTrip("old-view-all@example.com");
        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), NewViewAllItineraryActivity.class).putExtra("ITINERARY_ID", trip));
        screenshot(all, "old-view-all");
        // Each day's header is followed by alternating order numbers and stop names, and numbering
        // starts again at 1 for DAY 2.
        assertEquals(Arrays.asList("DAY 1", "1", "國立中正紀念堂", "2", "華山1914文化創意產業園區", "3", "台北101", "4", "鼎泰豐 101店",
                "DAY 2", "1", "迪化街", "2", "寧夏夜市"), textsOf(all.findViewById(R.id.recycler_view)));
        // A one-slot array lets the map callback store the map, since a lambda can only capture
        // effectively final locals.
        GoogleMap[] map = {null};
        ((MapView) all.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        tap(all.findViewById(R.id.recycler_view), "寧夏夜市");
        await(() -> map[0]);
        // Tapping a DAY 2 stop shows that day's two stops as markers; the second marker is the
        // tapped 寧夏夜市.
        assertEquals(2, map[0].getMarkers().size());
        assertEquals("寧夏夜市", map[0].getMarkers().get(1).getTitle());
    }

    @Test
    public void olderAllStopsScreenShowsItsDayBarReadably() throws Exception {
        long trip = syncedTrip("old-day-bar@example.com");
        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), ViewAllItineraryActivity.class).putExtra("ITINERARY_ID", trip));
        TextView day = (TextView) withText(all.findViewById(R.id.recycler_view), "DAY 1");
        // The day bar is the grandparent of its DAY 1 text view, so drawing it captures the bar's
        // background.
        View bar = (View) day.getParent().getParent();
        Bitmap back = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(back));
        // Samples the background two pixels in from the bar's right edge, halfway down, and
        // requires a contrast of at least 4.5 to 1 with the text colour, the WCAG AA minimum for
        // normal text.
        assertTrue(ColorUtils.calculateContrast(day.getCurrentTextColor(), back.getPixel(bar.getWidth() - 2, bar.getHeight() / 2)) >= 4.5);
    }

    /** The itinerary's stop of this point as the stand-in keeps it, or null. */
    private static JSONObject stored(int member, long trip, String point) {
        try {
            // Looks for the first detail whose PointName matches, so a renamed stop is still found
            // by its original place name.
            JSONArray stops = get("api/v2/Travel/GetValvoVelInfo?IncludeDetail=true&MemberId=" + member + "&ValvoVelId=" + trip)
                    .getJSONObject("Data").getJSONObject("ValvoVelInfo").getJSONArray("ValvoVelDetailInfos");
            for (int i = 0; i < stops.length(); i++) {
                if (stops.getJSONObject(i).getString("PointName").equals(point)) return stops.getJSONObject(i);
            }
            return null;
        } catch (Exception e) {
            // Turning every exception into an AssertionError lets the await lambdas call this
            // without handling checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void stopEditorSavesAliasStayAndCategorySharesAndDeletesTheStop() throws Exception {
        String email = "old-edit-stop@example.com";
        long trip = syncedTrip(email);
        int me = member(email);
        Activity detail = detail(trip);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        tap(list, "DAY 1");
        tap(list, "華山1914文化創意產業園區");
        EditItineraryDetailDialogFragment editor = shown(detail, EditItineraryDetailDialogFragment.class);
        // Position 1 of the editor's rows holds the description field where the alias is typed.
        RecyclerView rows = editor.requireView().findViewById(R.id.spotDetailRecyclerView);
        ((EditText) rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.SpotDetailDescriptionEditText)).setText("華山文創");
        // The stay row is found by its current value of one hour; picking 1:45 afterwards means
        // 105 minutes, which is checked as StayTime and as the shown stay text.
        tap(rows, " 1 時 0 分");
        TimePickerDialog stay = (TimePickerDialog) ShadowDialog.getLatestDialog();
        stay.updateTime(1, 45);
        stay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(rows, "Sight");
        tap(shown(detail, ItemPickerDialogFragment.class).requireView(), "Food");
        // The edits are only checked after the dismiss button and a settle, so saving happens on
        // dismiss.
        editor.requireView().findViewById(R.id.dismissButton).performClick();
        settle();
        screenshot(detail, "old-edit-stop");
        List<String> shown = textsOf(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("華山文創", "停留  1 時 45 分")));
        // the stand-in's route answers are stored: each way and arrival time is known
        assertFalse(shown.toString(), shown.contains("--時--分") || shown.contains("--:--"));
        // Polls the server until the alias has arrived and then returns that stop, so the category
        // and stay checks read the saved record.
        JSONObject huashan = await(() -> { JSONObject s = stored(me, trip, "華山1914文化創意產業園區"); return s.optString("PointAlias").equals("華山文創") ? s : null; });
        // After switching from Sight to Food, the stored category id must be 1.
        assertEquals(1, huashan.getInt("CategoryId"));
        assertEquals(105, huashan.getInt("StayTime"));

        // The stop is now found by its alias, because the list shows the alias in place of the
        // place name.
        tap(list, "華山文創");
        View stop = shown(detail, EditItineraryDetailDialogFragment.class).requireView();
        tap(stop, "Share");
        Intent share = await(() -> shadowOf(detail).getNextStartedActivity());
        // The share goes out as a chooser whose wrapped intent, read with the typed
        // getParcelableExtra, carries text containing the alias.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT).contains("華山文創"));
        tap(stop, "Delete");
        tap(dialog(), "OK");
        settle();
        assertFalse(textsOf(list).contains("華山文創"));
        // The delete is complete only once the server no longer returns the stop by its place
        // name.
        await(() -> stored(me, trip, "華山1914文化創意產業園區") == null);
        // The stop before it now leads to the next one: its way, and the arrival after it, are known again.
        await(() -> !textsOf(list).contains("--時--分") && !textsOf(list).contains("--:--"));
    }
}
