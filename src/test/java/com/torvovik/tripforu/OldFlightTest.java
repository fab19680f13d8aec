/*
 * Walks through the add-flight screens and the where-to-go chooser opened from an itinerary's
 * detail screen, checking the intents they start and the stops saved on the server. The helpers
 * build on itinerary, which creates a three-day itinerary with the same spot on its first and last
 * day, signs in and reloads it. It also records the member and id in fields that the tests later
 * compare with. Each new screen is started from the next intent the application recorded, so a
 * test steps from one screen to the next as the app asks.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.manager.DataManager;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;
import com.torvovik.tripforu.schedule.itineraryDetailView.NewItineraryDetailActivity;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.WhereDoYouWannaGoDialogFragment;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.TalentSuggestActivity;
import com.torvovik.tripforu.v4_itinerary.itinerary.NewStrokePreviewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The older version's add-flight screens (airport search, flight search, picking flights into the itinerary) and
 * its destination chooser, from NewItineraryDetailActivity's options, on a member's itinerary of 1-3 May 2030.
 */
public class OldFlightTest extends AppHost {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by itinerary for the current test, then read in server queries and extra checks; they
     * stay zero until it has run.
     */
    private int member, id;

    @Test
    public void flightSearchFindsTheFlightsBetweenTheChosenAirports() throws Exception {
        Activity add = addFlightScreen();
        // The arrival-airport field opens an airport search screen.
        add.findViewById(R.id.textViewEndEng).performClick();
        Activity airports = start(shadowOf(app).getNextStartedActivity());
        EditText input = airports.findViewById(R.id.editTextInput);
        input.setText("成田");
        // The search runs on the Done editor action, and the await waits for its results to fill
        // the list.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> ((RecyclerView) airports.findViewById(R.id.listFlight)).getAdapter().getItemCount() > 0);
        tap(airports.getWindow().getDecorView(), "東京成田國際機場");
        // Picking an airport writes its code back into the add-flight screen.
        assertEquals("NRT", ((android.widget.TextView) add.findViewById(R.id.textViewEndEng)).getText().toString());

        add.findViewById(R.id.buttonSearch).performClick();
        // The result screen starts only after the search answers, so the next started activity is
        // awaited.
        Activity flights = start(await(() -> shadowOf(app).getNextStartedActivity()));
        ListView list = flights.findViewById(R.id.flightList);
        assertEquals(1, list.getCount());
        // A single result row holds the outbound leg, the return leg and a number, each on its own
        // line.
        assertEquals("台灣桃園國際機場 → 東京成田國際機場\n東京成田國際機場 → 台灣桃園國際機場\n19600", list.getItemAtPosition(0));
    }

    @Test
    public void pickedFlightsBecomeAirportStopsOfTheItinerary() throws Exception {
        Activity add = addFlightScreen();
        // Switches to entering flight numbers. The return number is typed in lower case, yet the
        // saved route below reads FS101.
        add.findViewById(R.id.btnInputFlight).performClick();
        ((EditText) add.findViewById(R.id.editTextOutbound)).setText("FS100");
        ((EditText) add.findViewById(R.id.editTextReturn)).setText("fs101");
        add.findViewById(R.id.buttonSearch).performClick();
        Activity found = start(await(() -> shadowOf(app).getNextStartedActivity()));
        RecyclerView rows = found.findViewById(R.id.listTransfer);
        rows.getChildAt(0).performClick(); // the outbound header, which picks no flight
        rows.getChildAt(1).performClick(); // outbound FS100
        rows.getChildAt(3).performClick(); // return FS101
        found.findViewById(R.id.buttonAdd).performClick();
        // Returning null keeps the await waiting until a dialog containing the confirmation text
        // exists.
        View added = await(() -> ShadowDialog.getLatestDialog() == null ? null : withText(dialog(), "航班已加入行程"));
        // Its root view holds the button that goes to the itinerary.
        tap(added.getRootView(), "查看行程");

        // The stops are read from the server in array order, with their day, category, name and
        // flight route.
        JSONArray stops = api("Travel/GetValvoVelInfo", new JSONObject().put("MemberId", "" + member).put("ValvoVelId", "" + id)
                .put("IncludeDetail", "true")).getJSONObject("Data").getJSONObject("ValvoVelInfo").getJSONArray("ValvoVelDetailInfos");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < stops.length(); i++) {
            JSONObject stop = stops.getJSONObject(i);
            // optString gives an empty route for stops without one, which is why some expected
            // strings end in a space.
            names.add(stop.getString("DayNumber") + " " + stop.getInt("CategoryId") + " " + stop.getString("PointName") + " " + stop.optString("FlightRoute"));
        }
        // Each flight's airports (5 take-off, 6 landing) lie together between the stops before flying and those after landing.
        assertEquals(List.of("1 5 台灣桃園國際機場 FS100 TPE→NRT", "1 6 東京成田國際機場 ", "1 4 淺草寺 ",
                "3 4 淺草寺 ", "3 5 東京成田國際機場 FS101 NRT→TPE", "3 6 台灣桃園國際機場 "), names);
        // Going to the itinerary reopens the detail screen for the same id, passed as a long
        // extra.
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(NewItineraryDetailActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(id, back.getLongExtra("ITINERARY_ID", 0));
        // The departure airport shows its take-off, and the arrival airport is reached when the flight lands.
        RecyclerView list = start(back).findViewById(R.id.recycler_view);
        tap(list, "DAY 1");
        // Day 1 shows the take-off time at the departure airport and the landing time as the next
        // stop's arrival.
        await(() -> textsOf(list).containsAll(List.of("08:50 起飛", "13:05")));

        // Synced again with the flights, a stop of the day editor is still a favourite by its point id.
        Activity editor = start(new Intent(app, EditModeCommonActivity.class).putExtra("ITINERARY_ID", (long) id));
        RecyclerView days = editor.findViewById(R.id.recycler_view);
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // Tapping the spot opens its detail screen.
        tap(days, "淺草寺");
        Activity spot = start(shadowOf(editor).getNextStartedActivity());
        spot.findViewById(R.id.favoriteButton).performClick();
        settle();
        // The favourite is saved under point 19, the id that itinerary added the spot with.
        assertEquals("19", get("api/MyFavoritePoint?act=search&memberId=" + member).getJSONArray("json_array").getJSONObject(0).getString("PointID"));
    }

    @Test
    public void chosenAreaOpensTheSpotSuggestionsForTheItinerary() throws Exception {
        Activity itinerary = itinerary();
        tap(itinerary.getWindow().getDecorView(), "加景點");
        chooseKyoto(dialog());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TalentSuggestActivity.class.getName(), next.getComponent().getClassName());
        Bundle extras = next.getExtras();
        assertEquals("" + id, extras.getString("ITINERARY_ID"));
        // The keyword is the country name and the city name, each followed by a space.
        assertEquals("日本 京都市 ", extras.getString("KEYWORD"));
        // The ids are joined with slashes: country 1, city 202, and no district.
        assertEquals("1/202/", extras.getString("COUNTRY_ID") + "/" + extras.getString("CITY_ID") + "/" + extras.getString("DISTRICT_ID"));
    }

    @Test
    public void theCityPromptPickedAgainLeavesTheWholeCountry() throws Exception {
        tap(itinerary().getWindow().getDecorView(), "加景點");
        View chooser = dialog();
        pick(chooser.findViewById(R.id.countrySpinner), "日本");
        pick(chooser.findViewById(R.id.citySpinner), "京都市");
        // Choosing the prompt entry again clears the city, so only the country id is sent.
        pick(chooser.findViewById(R.id.citySpinner), "Choose a city");
        settle();
        chooser.findViewById(R.id.confirmEditButton).performClick();
        Bundle extras = shadowOf(app).getNextStartedActivity().getExtras();
        assertEquals("1//", extras.getString("COUNTRY_ID") + "/" + extras.getString("CITY_ID") + "/" + extras.getString("DISTRICT_ID"));
    }

    @Test
    public void aPlaceFoundByItsNameOpensTheSpotSuggestionsAroundIt() throws Exception {
        tap(itinerary().getWindow().getDecorView(), "加景點");
        View chooser = dialog();
        EditText place = chooser.findViewById(R.id.placeEditText);
        place.setText("淺草寺");
        // Enter starts the place search, and the await waits for the matching row to appear.
        place.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        await(() -> textsOf(chooser.findViewById(R.id.spotRecyclerView)).contains("淺草寺"));
        chooser.findViewById(R.id.confirmEditButton).performClick();
        Bundle extras = shadowOf(app).getNextStartedActivity().getExtras();
        // The found place is passed as a serialised SpotDetail, with its name as keyword and its
        // latitude as a string.
        assertEquals("淺草寺 淺草寺 35.7148", ((SpotDetail) extras.getSerializable("SPOT")).name + " " + extras.getString("KEYWORD") + " " + extras.getString("LATITUDE"));
    }

    @Test
    public void publishedItinerariesOfTheChosenAreaOpenInThePreview() throws Exception {
        Activity itinerary = itinerary();
        // With no itinerary id the chooser searches the published itineraries of the area instead.
        WhereDoYouWannaGoDialogFragment.newInstance("").show(((FragmentActivity) itinerary).getSupportFragmentManager(), "GoWhere");
        idle();
        chooseKyoto(dialog());
        // The search answers before the preview starts, so the next intent is awaited.
        Intent preview = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(NewStrokePreviewActivity.class.getName(), preview.getComponent().getClassName());
        GetAllPublishValvoVelResponse found = (GetAllPublishValvoVelResponse) preview.getSerializableExtra("GetAllPublishValvoVelResponse");
        // Exactly one published itinerary matches the chosen area.
        assertEquals(1, found.publishTravelSchedules.size());
        assertEquals("京都紅葉二日遊", found.publishTravelSchedules.get(0).valvoVelName);
        Activity shown = start(preview);
        assertNotNull(withText(shown.getWindow().getDecorView(), "京都紅葉二日遊"));
    }

    /** The member's itinerary of 1-3 May 2030 (淺草寺 on its first and last day), as the older version keeps it, in its detail screen. */
    private Activity itinerary() throws Exception {
        // Assigns the fields the tests read, so it must run before any check that uses member or
        // id.
        member = member("flyer@example.com");
        id = api("Travel/CreateValvoVel", new JSONObject().put("MemberId", "" + member).put("ValvoVelName", "Tokyo spring")
                .put("StartDate", "2030/05/01").put("EndDate", "2030/05/03")).getJSONObject("Data").getJSONObject("ValvoVelInfo").getInt("ValvoVelId");
        // Adds point 19 to days 1 and 3, leaving day 2 empty.
        for (int day : new int[] {1, 3}) get("api/ValvoVelDetail?act=add&MemberId=" + member + "&ValvoVelID=" + id + "&DayNumber=" + day + "&PointID=19");
        signIn("flyer@example.com");
        // The reload comes after sign-in, and the detail screen is then opened with the id as a
        // long extra.
        DataManager.reloadSchedule("" + id);
        return start(new Intent(app, NewItineraryDetailActivity.class).putExtra("ITINERARY_ID", (long) id));
    }

    /** The itinerary's "add flight" option: the add-flight screen it opens, with the flight banners. */
    private Activity addFlightScreen() throws Exception {
        tap(itinerary().getWindow().getDecorView(), "加航班資訊");
        Intent open = await(() -> shadowOf(app).getNextStartedActivity());
        // The add-flight screen gets the id as a string extra, unlike the long extra the detail
        // screen was opened with.
        assertEquals("" + id, open.getStringExtra("ITINERARY_ID"));
        return start(open);
    }

    /** Picks 日本, then 京都市, in the chooser's spinners, and confirms. */
    private static void chooseKyoto(View chooser) throws Exception {
        Spinner country = chooser.findViewById(R.id.countrySpinner), city = chooser.findViewById(R.id.citySpinner);
        pick(country, "日本");
        pick(city, "京都市");
        // Lets the city selection take effect before confirming.
        settle();
        chooser.findViewById(R.id.confirmEditButton).performClick();
    }

    /**
     * Picks the entry once the spinner has its list and has been laid out (the chooser skips the selection each
     * new list reports); the frames are run, as Robolectric's clock does not move by itself.
     */
    private static void pick(Spinner spinner, String name) throws Exception {
        // The lambda returns the entry's position, or null, which keeps the await retrying until
        // the list holds the entry.
        int at = await(() -> {
            for (int i = 0; i < spinner.getCount(); i++) if (name.equals(spinner.getItemAtPosition(i).toString())) return i;
            return null;
        });
        // Running frames first lets the layout and the selection that the new list reports pass,
        // so this pick is not the skipped one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Passing false selects without animation.
        spinner.setSelection(at, false);
        // Running frames again lets the spinner deliver this selection before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
