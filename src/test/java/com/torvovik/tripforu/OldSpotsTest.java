/*
 * Robolectric tests that open each older spot screen with the intent extras its callers use and
 * act through the real views. Outcomes are checked in the server's records, in Realm through
 * ItineraryDetailController, or in the intents the screens start. Each test builds its own
 * itinerary with syncedTrip, so stops reads only that itinerary's day, in order, from
 * ScheduleDetailSecond. Helpers find fragments by tag, walk the shared add-to-day flow of a spot
 * list, and collect map pin titles through MapView's asynchronous callback.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.realm.controller.ItineraryDetailController;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotDetailV4Activity;
import com.torvovik.tripforu.v4_itinerary.editMode.articleFindSpot.ArticleFindSpotActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.TalentSuggestActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.textGenerator.TextGeneratorActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The older version's spot jobs from their hosts, opened as the older screens open them: a spot's detail with its
 * options (SpotDetailV4Activity), nearby spots by category added to a day (TalentSuggestActivity), the text
 * generator (TextGeneratorActivity, TextGeneratorMapActivity).
 */
public class OldSpotsTest extends AppHost {

    @Test
    public void spotDetailShowsTheSpotAndFavouritesNavigatesAndSharesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("old-spot-detail@example.com");
        // As a category page opens a found spot (SpotFragment.launchSpotDetail).
        ObjectManager.setSingleObject(new SpotDetail(0, "3", "象山步道", 25.0273, 121.5766, "台北市信義區信義路五段150巷",
                "24小時", "", "", "4.6", "", 0, 0, null, "", ""));
        // The test relies on the favourite, Navigate and Share buttons being shown for this
        // OPTION_BTN_FLAG value.
        Activity detail = start(new Intent(app, SpotDetailV4Activity.class).putExtra("OPTION_BTN_FLAG", 39));
        View screen = detail.getWindow().getDecorView();
        assertTrue(texts(detail).contains("台北市信義區信義路五段150巷"));

        detail.findViewById(R.id.favoriteButton).performClick();
        settle();
        JSONArray favourites = get("api/MyFavoritePoint?act=search&memberId=" + member("old-spot-detail@example.com")).getJSONArray("json_array");
        // The favourite is stored under the spot's id "3" given above.
        assertEquals("3", favourites.getJSONObject(0).getString("PointID"));
        // A second tap takes it off (the delete goes by the point id the favourite check answers).
        detail.findViewById(R.id.favoriteButton).performClick();
        settle();
        assertEquals(0, get("api/MyFavoritePoint?act=search&memberId=" + member("old-spot-detail@example.com")).getJSONArray("json_array").length());

        tap(screen, "Navigate");
        // Navigate starts a google.navigation intent with the spot's latitude, then its longitude.
        assertEquals("google.navigation:q=25.0273,121.5766", shadowOf(detail).getNextStartedActivity().getDataString());
        tap(screen, "Share");
        settle();
        // Share starts a chooser, so the actual send intent sits in its EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("象山步道"));
    }

    @Test
    public void aSpotOfTheTravellersOwnStillShowsAfterARotationOnItsCustomTab() throws Exception {
        signIn("old-custom-spot@example.com");
        // The SpotSourceCustom ordinal marks the spot as the traveller's own, which the Custom tab
        // with "Original name" depends on.
        ObjectManager.setSingleObject(new SpotDetail(SpotDetail.SpotSource.SpotSourceCustom.ordinal(), "3", "象山步道", 25.0273, 121.5766,
                "台北市信義區信義路五段150巷", "24小時", "", "", "4.6", "", 0, 0, null, "", ""));
        ActivityController<SpotDetailV4Activity> controller = Robolectric.buildActivity(SpotDetailV4Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpotDetailV4Activity.class).putExtra("OPTION_BTN_FLAG", 39)).setup();
        idle();
        tap(controller.get().findViewById(R.id.tabLayout), "Custom");
        idle();
        assertTrue(texts(controller.get()).contains("Original name"));

        // The address must still be on screen after recreate, so the spot survives the rebuild.
        controller.recreate();
        idle();
        assertTrue(texts(controller.get()).contains("台北市信義區信義路五段150巷"));
    }

    @Test
    public void aStopOfTheDayEditorShowsItsAddressAndItsEditTabSavesAliasAndStay() throws Exception {
        int trip = syncedTrip("old-stop-detail@example.com");
        // This editor takes ITINERARY_ID as a long, while TalentSuggestActivity below takes it as
        // a string.
        Activity editor = start(new Intent(RuntimeEnvironment.getApplication(), EditModeCommonActivity.class).putExtra("ITINERARY_ID", (long) trip));
        RecyclerView list = editor.findViewById(R.id.recycler_view);
        // The first row is clicked before the stop can be tapped by its name in the list.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        tap(list, "華山1914文化創意產業園區");
        // The started intent is replayed through a controller so the detail can be paused later.
        ActivityController<SpotDetailV4Activity> controller = Robolectric.buildActivity(SpotDetailV4Activity.class, shadowOf(editor).getNextStartedActivity()).setup();
        Activity detail = controller.get();
        idle();
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("台北市中正區八德路一段1號", "+886-2-2358-1914", "09:30-21:00")));
        // The stop's spot is a favourite by its point id.
        detail.findViewById(R.id.favoriteButton).performClick();
        settle();
        // The stop at index 1 is the one shown in the detail, so its point_id is the one the
        // favourite must carry.
        String point = get("api/ScheduleDetailSecond/" + trip).getJSONArray("json_array").getJSONObject(1).getString("point_id");
        assertEquals(point, get("api/MyFavoritePoint?act=search&memberId=" + member("old-stop-detail@example.com"))
                .getJSONArray("json_array").getJSONObject(0).getString("PointID"));

        tap(detail.findViewById(R.id.tabLayout), "Edit");
        detail.findViewById(R.id.SpotDetailDescriptionEditText).performClick();
        idle();
        ((EditText) dialog().findViewById(R.id.customEditText)).setText("華山文創");
        dialog().findViewById(R.id.confirmButton).performClick();
        detail.findViewById(R.id.stayTimeText).performClick();
        // The stay time opens a TimePickerDialog, which is taken as the latest dialog.
        TimePickerDialog stay = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // One hour and 45 minutes is stored as 105 minutes, that is 1 × 60 + 45.
        stay.updateTime(1, 45);
        stay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test relies on pausing the detail to save both edits; settle lets the upload finish
        // before either copy is read.
        controller.pause();
        settle();
        // The Realm copy for day 1 must hold 105 at index 1, matching the server copy checked
        // next.
        assertEquals(105, new ItineraryDetailController().getItineraryDetails("" + trip, 1).get(1).getStayTime());
        JSONObject stop = get("api/v2/Travel/GetValvoVelInfo?IncludeDetail=true&MemberId=" + member("old-stop-detail@example.com") + "&ValvoVelId=" + trip)
                .getJSONObject("Data").getJSONObject("ValvoVelInfo").getJSONArray("ValvoVelDetailInfos").getJSONObject(1);
        assertEquals("華山文創 105", stop.getString("PointAlias") + " " + stop.getInt("StayTime"));
    }

    @Test
    public void nearbySpotsOfTheChosenAreaAreAddedToADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int trip = syncedTrip("old-talent@example.com");
        // As the destination dialog starts it for Taipei's Xinyi district.
        Activity talent = start(new Intent(app, TalentSuggestActivity.class).setAction("ItineraryDetail").putExtra("ITINERARY_ID", "" + trip)
                .putExtra("KEYWORD", "台灣 台北市 信義區").putExtra("COUNTRY_ID", "2").putExtra("CITY_ID", "101").putExtra("DISTRICT_ID", "1001")
                .putExtra("LATITUDE", "25.03").putExtra("LONGITUDE", "121.56").putExtra("IS_USE_KEYWORD_SEARCH", false));
        // await returns the list once the activity has built it; the next wait is for its rows.
        RecyclerView spots = await(() -> talent.findViewById(R.id.spotListRecyclerView));
        await(() -> textsOf(spots).contains("象山步道"));
        // The sights of the district only: no restaurant, nothing of another district.
        assertEquals(List.of("Suggested sights", "台北101", "象山步道"), textsOf(spots));

        // The spot's detail is a separate activity, taken from the started intent and launched
        // here.
        tap(spots, "象山步道");
        Activity detail = start(shadowOf(talent).getNextStartedActivity());
        tap(detail.getWindow().getDecorView(), "Add");
        View add = fragmentView(detail, "AddSpot");
        // Day 1 is picked by tapping its label in the AddSpot fragment.
        tap(add, "1");
        add.findViewById(R.id.confirmEditButton).performClick();
        // The detail finishes once the add is done, and the wait depends on that.
        await(detail::isFinishing);
        // The new spot is appended after the four stops that day 1 already holds.
        assertEquals(List.of("國立中正紀念堂", "華山1914文化創意產業園區", "台北101", "鼎泰豐 101店", "象山步道"), stops(trip, 1));
    }

    @Test
    public void textGeneratorAddsTheCheckedSpotsOfAnArticleToADay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int trip = syncedTrip("old-text-generator@example.com");
        Activity generator = start(new Intent(app, TextGeneratorActivity.class).setAction("ItineraryDetail").putExtra("ITINERARY_ID", "" + trip));
        ((EditText) generator.findViewById(R.id.textGeneratorEditText)).setText("Morning at Taipei 101, then Dihua Street and Ningxia Night Market.");
        // Scanning lists the spots found in the text, each row with its own Remove button.
        generator.findViewById(R.id.scanButton).performClick();
        RecyclerView found = generator.findViewById(R.id.textGeneratorRecyclerView);
        await(() -> textsOf(found).contains("寧夏夜市"));
        assertEquals(List.of("台北101", "Remove", "迪化街", "Remove", "寧夏夜市", "Remove"), textsOf(found));
        // The parent of the name view is its row, so Remove there drops only that spot.
        tap((View) withText(found, "台北101").getParent(), "Remove");

        // Confirm opens the map screen with only the spots that remain.
        generator.findViewById(R.id.confirmSpotButton).performClick();
        Activity map = start(shadowOf(generator).getNextStartedActivity());
        RecyclerView spots = map.findViewById(R.id.spotListRecyclerView);
        assertEquals(List.of("Popular in travel notes", "迪化街", "寧夏夜市"), textsOf(spots));
        addToDay(map, spots, "寧夏夜市", "1");
        assertEquals(List.of("國立中正紀念堂", "華山1914文化創意產業園區", "台北101", "鼎泰豐 101店", "寧夏夜市"), stops(trip, 1));
    }

    @Test
    public void aFoundSpotOpensItsOwnDetailAndIsAddedFromIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int trip = syncedTrip("old-found-spot@example.com");
        // The destination dialog opens the text generator over the itinerary's detail screen.
        start(new Intent(app, NewItineraryDetailActivity.class).putExtra("ITINERARY_ID", (long) trip));
        FragmentActivity generator = (FragmentActivity) start(new Intent(app, TextGeneratorActivity.class).setAction("ItineraryDetail")
                .putExtra("ITINERARY_ID", "" + trip));
        ((EditText) generator.findViewById(R.id.textGeneratorEditText)).setText("Taipei 101 and Elephant Mountain Trail");
        generator.findViewById(R.id.scanButton).performClick();
        RecyclerView found = generator.findViewById(R.id.textGeneratorRecyclerView);
        await(() -> textsOf(found).contains("象山步道"));

        // The second found spot: its similar-spot search answers it alone.
        tap(found, "象山步道");
        // The detail opens as a fragment tagged SpotDetail inside the generator rather than as a
        // new activity.
        View detail = await(() -> fragmentView(generator, "SpotDetail"));
        assertEquals("象山步道", ((android.widget.TextView) detail.findViewById(R.id.aliasNameText)).getText().toString());
        tap(detail, "Add to trip");
        View add = fragmentView(generator, "AddSpot");
        // Day 2 already holds two stops, so the spot lands third.
        tap(add, "2");
        add.findViewById(R.id.confirmEditButton).performClick();
        // The AddSpot fragment is removed once the add has finished.
        await(() -> generator.getSupportFragmentManager().findFragmentByTag("AddSpot") == null);
        assertEquals(List.of("迪化街", "寧夏夜市", "象山步道"), stops(trip, 2));
    }

    @Test
    public void nearbySpotsAroundAChosenSpotFillThePagesAndTheShownPageIsPinned() throws Exception {
        // As the destination dialog starts it for a spot found by its name (keyword mode, no area).
        SpotDetail temple = new SpotDetail(0, "19", "淺草寺", 35.7148, 139.7967, "東京都台東區淺草2-3-1", "06:00-17:00", "", "", "4.5", "", 0, 0, null, "", "");
        Activity talent = start(new Intent(RuntimeEnvironment.getApplication(), TalentSuggestActivity.class).setAction("ItineraryDetail")
                .putExtra("ITINERARY_ID", "0").putExtra("KEYWORD", "淺草寺").putExtra("COUNTRY_ID", "").putExtra("LATITUDE", "35.7148")
                .putExtra("LONGITUDE", "139.7967").putExtra("IS_USE_KEYWORD_SEARCH", true).putExtra("SPOT", temple));
        ViewPager pager = await(() -> talent.findViewById(R.id.viewPager));
        // Moving to page 1 makes it the shown page, whose results the map pins are expected to
        // follow.
        pager.setCurrentItem(1);
        View food = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        await(() -> textsOf(food).contains("駒形泥鰍 本店"));
        settle();
        // The food page (the spot, then the restaurants around it), not the shopping page the pager loaded ahead.
        List<String> pins = pins(talent);
        // The pin list is the failure message, so a failure shows which pins were there.
        assertTrue(pins.toString(), pins.containsAll(List.of("淺草寺", "淺草今半 本店", "伊豆榮 本店")) && !pins.contains("仲見世商店街"));
    }

    @Test
    public void articleSpotsAroundTheChosenAreaAreAddedToADay() throws Exception {
        int trip = syncedTrip("old-article@example.com");
        // As the destination dialog starts it for Kyoto's Higashiyama district.
        Activity found = start(new Intent(RuntimeEnvironment.getApplication(), ArticleFindSpotActivity.class).setAction("ItineraryDetail")
                .putExtra("ITINERARY_ID", "" + trip).putExtra("KEYWORD", "日本 京都市 東山區").putExtra("IS_USE_KEYWORD_SEARCH", false)
                .putExtra("LATITUDE", "34.9984").putExtra("LONGITUDE", "135.7814"));
        // await returns the list once it exists; the next wait is for its result rows.
        RecyclerView spots = await(() -> found.findViewById(R.id.spotListRecyclerView));
        await(() -> textsOf(spots).contains("八坂神社"));
        addToDay(found, spots, "八坂神社", "2");
        // Day 2 already holds two stops, so the article's spot becomes the third.
        assertEquals(List.of("迪化街", "寧夏夜市", "八坂神社"), stops(trip, 2));
    }

    /** The view of the fragment shown under this tag, or null while there is none. */
    private static View fragmentView(Activity activity, String tag) {
        // The cast assumes each host here is a FragmentActivity; a plain Activity would throw
        // ClassCastException.
        androidx.fragment.app.Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    /** Checks the spot in its detail dialog, then adds the checked spots to the day with the list's "Add" (AddMultiSpotDialogFragment). */
    private static void addToDay(Activity host, RecyclerView spots, String spot, String day) throws Exception {
        tap(spots, spot);
        // The detail fragment appears asynchronously, so await retries until fragmentView stops
        // returning null.
        tap(await(() -> fragmentView(host, "SpotDetail")), "Add");
        // The list's Add is a menu item, so it is selected directly with Menu.FIRST as its id
        // instead of through a toolbar tap.
        host.onOptionsItemSelected(new RoboMenuItem(android.view.Menu.FIRST));
        idle();
        View days = fragmentView(host, "AddMultiSpot");
        tap(days, day);
        days.findViewById(R.id.confirmEditButton).performClick();
        // The host finishes when the add completes, which ends the flow.
        await(host::isFinishing);
    }

    /** The titles of the host's map pins. */
    private static List<String> pins(Activity host) {
        GoogleMap[] map = {null};
        ((MapView) host.findViewById(R.id.mapView)).getMapAsync(shown -> map[0] = shown);
        idle();
        List<String> titles = new ArrayList<>();
        for (Marker marker : map[0].getMarkers()) titles.add(marker.getTitle());
        return titles;
    }

    /** The names of the stand-in's stops of that day, in order. */
    private static List<String> stops(int trip, int day) throws Exception {
        // Stops of every day come in one list; filtering by day_number keeps the server's order
        // within the day.
        JSONArray all = get("api/ScheduleDetailSecond/" + trip).getJSONArray("json_array");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("day_number") == day) names.add(all.getJSONObject(i).getString("point_name"));
        }
        return names;
    }
}
