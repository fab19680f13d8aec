/*
 * Exercises the customised-itinerary request and the agency order screens, checking each step on
 * the server through get and api rather than on screen alone. A traveller fills in a quote
 * request, and its fields show up in the seeded agency's order list. A signed-out visitor picks a
 * suggested spot, is sent to sign-in, and on return gets a new untitled itinerary holding that
 * spot. The seeded agency stars, blocks, quotes, moves and deletes order 11. The helper order
 * searches all four state arrays, so checks hold whichever tab an order has moved to.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torvovik.tripforu.customized.consumer.Advanced.AdvancedCustomizedItineraryActivity;
import com.torvovik.tripforu.customized.consumer.Simple.SuggestPickSpotFragment;
import com.torvovik.tripforu.customized.store.OTAOrderActivity;
import com.torvovik.tripforu.customized.store.OTAQuoteAndReplyActivity;
import com.torvovik.tripforu.realm.controller.ItineraryController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/**
 * The older version's customised itinerary (a traveller's quote request to the travel agencies, the suggested spots
 * and a picked spot) and the agency's side (its orders by state, quote, star, block, move, delete), against the
 * backend stand-in's seeded agency member.
 */
public class OldAgencyTest extends AppHost {

    /**
     * Email of the seeded agency member whose list holds order 11. The helper order always reads
     * this member's list.
     */
    private static final String AGENCY = "sales@sunnytours.example";
    /**
     * Context used to build every intent that starts a screen here. Its recorded started
     * activities give the next screen to check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void quoteRequestReachesTheAgencies() throws Exception {
        signIn("quote@example.com");
        // The server's schedule_id is also used as the local itinerary's id. This lets the request
        // screen opened by ITINERARY_ID and the server order found by order(trip) refer to the
        // same itinerary.
        String trip = String.valueOf(get("api/ValvoVel?act=add&MemberId=" + member("quote@example.com")
                + "&ValvoVelName=Osaka&startDate=2030/05/01&EndDate=2030/05/03").getInt("schedule_id"));
        new ItineraryController().addItinerary(trip, "Osaka", "2030/05/01", "2030/05/03", "", "", "0", false, "");
        // As ChooseOTAReplyDialogFragment opens it from the itinerary.
        ActivityController<AdvancedCustomizedItineraryActivity> screen = Robolectric.buildActivity(AdvancedCustomizedItineraryActivity.class,
                new Intent(app, AdvancedCustomizedItineraryActivity.class).putExtra("ITINERARY_ID", Long.parseLong(trip)).setAction("ItineraryDetailActivityIntent")).setup();
        Activity request = screen.get();
        EditText people = request.findViewById(R.id.peopleEditText);
        people.setText("3");
        // The count is committed with an Enter key event, and the order's ParticipantCount of "3"
        // checked below comes from it.
        people.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        request.findViewById(R.id.departureEditText).performClick();
        settle();
        tap(dialog(), "中正區");
        request.findViewById(R.id.destinationEditText).performClick();
        settle();
        tap(dialog(), "日本");
        // A self-planned itinerary keeps its length: its end date follows the start date.
        request.findViewById(R.id.endDateEditText).performClick();
        // Tapping the end date only shows this toast, and no date picker opens for it.
        assertEquals("The end date of this itinerary cannot be changed.", ShadowToast.getTextOfLatestToast());
        request.findViewById(R.id.startDateEditText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so Calendar.JUNE is passed as is. The itinerary
        // spans three days, a start and two more, so the end moves to two days after the new
        // start, as asserted below.
        picker.updateDate(2030, Calendar.JUNE, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2030/06/12", ((EditText) request.findViewById(R.id.endDateEditText)).getText().toString());
        tap(request.getWindow().getDecorView(), "Update quote");
        // The screen finishes after the request is sent. It is then taken through pause, stop and
        // destroy so its lifecycle ends before the server is read.
        await(request::isFinishing);
        screen.pause().stop().destroy();

        // The request is found in the seeded agency's list, which shows that the request reached
        // that agency.
        JSONObject order = order(trip);
        assertEquals("Osaka", order.getString("ValvoVelName"));
        assertEquals("3", order.getString("ParticipantCount"));
        assertEquals("中正區", order.getString("Area"));
        assertEquals("日本", order.getString("Country"));
    }

    @Test
    public void aPickedSuggestedSpotStartsAnItineraryAfterSignIn() throws Exception {
        // Opened with no extras and nobody signed in, so no itinerary exists yet for the pick to
        // add to.
        ActivityController<AdvancedCustomizedItineraryActivity> screen = Robolectric.buildActivity(AdvancedCustomizedItineraryActivity.class,
                new Intent(app, AdvancedCustomizedItineraryActivity.class)).setup();
        FragmentActivity host = screen.get();
        // No itinerary yet ("0"): the picked spot's dialog creates one.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, SuggestPickSpotFragment.newInstance("0")).commitNow();
        settle();
        // The page is taken from the pager adapter's first item so that the same view can be
        // checked before and after the country and city are chosen.
        View page = ((FragmentPagerAdapter) ((ViewPager) host.findViewById(R.id.viewPager)).getAdapter()).getItem(0).getView();
        // It opens on Japan and Tokyo, as its texts show.
        assertTrue(textsOf(page).contains("淺草寺"));
        host.findViewById(R.id.countryEditText).performClick();
        settle();
        tap(dialog(), "日本");
        host.findViewById(R.id.cityEditText).performClick();
        settle();
        tap(dialog(), "東京都");
        settle();
        // The first page is Tokyo's sights (category 4), not its restaurants (1).
        assertTrue(textsOf(page).contains("淺草寺"));
        assertFalse(textsOf(page).contains("一蘭 新宿中央東口店"));

        tap(page, "淺草寺");
        tap(dialog(), "Add to my list");
        tap(dialog(), "OK");
        // While signed out, confirming the add starts the register screen instead of saving
        // anything.
        assertEquals("Activity.RegisterActivity.RegisterActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        signIn("picker@example.com");
        // Pausing and resuming the screen, as when coming back from sign-in, brings the add dialog
        // back, and confirming it now saves.
        screen.pause().resume();
        tap(dialog(), "OK");
        settle();

        assertEquals("Added.", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) ((View) withText(page, "淺草寺").getParent().getParent()).findViewById(R.id.spotCheckBox)).isChecked());
        // The new member owns only the itinerary made by this pick, so the first entry returned is
        // that itinerary.
        JSONObject made = api("Travel/GetAllValvoVelInfos", new JSONObject().put("MemberId", "" + member("picker@example.com")))
                .getJSONObject("Data").getJSONArray("ValvoVelInfos").getJSONObject(0);
        assertEquals("Untitled", made.getString("ValvoVelName"));
        // Path of the new itinerary's stops, reused after the spot is taken off again.
        String stops = "api/ScheduleDetailSecond/" + made.getInt("ValvoVelId");
        assertEquals("淺草寺", get(stops).getJSONArray("json_array").getJSONObject(0).getString("point_name"));

        // Picked again and taken off the list: the stop is deleted and the spot unchecked.
        tap(page, "淺草寺");
        tap(dialog(), "Add to my list");
        tap(dialog(), "OK");
        settle();
        // Zero stops on the server: the same dialog toggles, so the second pick removes what the
        // first one added.
        assertEquals(0, get(stops).getJSONArray("json_array").length());
        assertFalse(((CheckBox) ((View) withText(page, "淺草寺").getParent().getParent()).findViewById(R.id.spotCheckBox)).isChecked());
    }

    @Test
    public void aMemberWithoutOrdersIsToldSo() throws Exception {
        signIn("no-orders@example.com");
        Activity orders = start(new Intent(app, OTAOrderActivity.class));
        settle();
        // For a member with no orders, the whole screen is the four tab titles followed by the
        // empty-list text, with no toast.
        assertEquals(List.of("New", "In progress", "Done", "Suspended", "No new orders in this area."), texts(orders));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agencyQuotesStarsBlocksMovesAndDeletesAnOrder() throws Exception {
        signIn(AGENCY);
        // Built with a controller rather than start so that the screen can later be taken through
        // stop and restart when the quote screen closes.
        ActivityController<OTAOrderActivity> screen = Robolectric.buildActivity(OTAOrderActivity.class, new Intent(app, OTAOrderActivity.class)).setup();
        OTAOrderActivity orders = screen.get();
        settle();
        press(orders, "東京三天兩夜自由行", R.id.starButton);
        settle();
        press(orders, "東京三天兩夜自由行", R.id.blockButton);
        settle();
        // Both flags are read from the server, so starring and blocking are saved and not only
        // shown on screen.
        assertTrue(order("11").getBoolean("StarMark"));
        assertTrue(order("11").getBoolean("OTA_Deny_Member"));

        press(orders, "東京三天兩夜自由行", R.id.quotePriceButton);
        // The quote button starts the quote screen with the itinerary id as a string extra.
        Intent quoteIntent = shadowOf(app).getNextStartedActivity();
        assertEquals("11", quoteIntent.getStringExtra("ValvoVelID"));
        Activity quote = start(quoteIntent);
        ((EditText) quote.findViewById(R.id.titleEdit)).setText("Tokyo, 3 days");
        ((EditText) quote.findViewById(R.id.priceEdit)).setText("52000");
        tap(quote.getWindow().getDecorView(), "Send quote");
        await(quote::isFinishing);
        assertEquals("52000", order("11").getString("OTA_TS_QuotePrice"));

        // Back on the list, the quoted order is in progress; moved from there to the suspended ones, it can be deleted.
        screen.pause().stop().restart().start().resume();
        settle();
        state(orders, 1);
        press(orders, "東京三天兩夜自由行", R.id.moveButton);
        // The move button opens a popup window rather than a dialog, so its content view is what
        // gets tapped.
        tap(shadowOf(app).getLatestPopupWindow().getContentView(), "Move to suspended");
        settle();
        // Tab 3 holds the suspended orders, where the row's delete button is shown; press asserts
        // that it is visible.
        state(orders, 3);
        press(orders, "東京三天兩夜自由行", R.id.deleteButton);
        tap(dialog(), "Confirm");
        settle();
        // A null result from order means the itinerary is in none of the four state arrays.
        assertNull(order("11"));
        // The last text on screen is the empty-list message, so no order row remains in this tab.
        assertEquals("No new orders in this area.", texts(orders).get(texts(orders).size() - 1));
    }

    /** Shows the orders of this state's tab (0 new, 1 in progress, 2 done, 3 suspended). */
    private static void state(Activity orders, int tab) {
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Lets the tab change take effect before the caller looks up a row in the shown list.
        idle();
    }

    /** Presses a button of the order row showing this itinerary name (the button must be shown). */
    private static void press(Activity orders, String name, int button) {
        // The name text's parent is taken as the row, so the button must sit in the same parent as
        // the name.
        View view = ((View) withText(orders.getWindow().getDecorView(), name).getParent()).findViewById(button);
        // performClick would also work on a hidden button, so visibility is checked first.
        assertTrue(view.isShown());
        view.performClick();
        idle();
    }

    /** The seeded agency's order for this itinerary, whatever its state, as the stand-in holds it; null when none. */
    private static JSONObject order(String itinerary) throws Exception {
        JSONObject lists = get("api/OTA_Quote_Price?act=ota_get_order_list&memberId=" + member(AGENCY));
        // The id is looked for in every state, and the first match wins.
        for (String state : new String[] {"NewOrder", "ProcessingOrder", "AlreadyDealOrder", "SuspendOrder"}) {
            JSONArray list = lists.getJSONArray("json_" + state + "_array");
            for (int i = 0; i < list.length(); i++) {
                // The match is tagged with the name of the array it came from under "state", so a
                // caller can tell which tab holds it.
                if (list.getJSONObject(i).getString("ValvoVelID").equals(itinerary)) return list.getJSONObject(i).put("state", state);
            }
        }
        return null;
    }
}
