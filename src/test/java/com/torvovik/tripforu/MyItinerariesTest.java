/*
 * Runs the My trips list against itineraries made on the backend: paging, pull to refresh, and
 * each action of a trip's tools menu, for a member and for a guest. Trips are created on the
 * backend before or during a test, and the list is read from its rows. Results are checked on
 * screen, in the intents the app starts, and back on the backend.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MyItinerariesTest extends ItineraryTabHost {

    @Test
    public void listPagesRefreshesAndActsOnATrip() throws Exception {
        String me = "mine@example.com";
        signIn(me);
        int newest = 0;
        // Eleven trips, one more than the first page holds; newest ends up with the id of Trip 11.
        for (int i = 1; i <= 11; i++) {
            newest = trip(me, "Trip " + i);
        }
        Activity main = launch();
        RecyclerView list = main.findViewById(R.id.my_itinerary_recyclerView);
        // A page of 10 trips plus the sample itinerary gives 11 items; the eleventh trip waits for
        // the next page.
        assertEquals("the first page and the sample itinerary", 11, list.getAdapter().getItemCount());
        assertTrue(textsOf(list).contains("Trip 11"));

        menu(list, "Trip 11", "Share");
        settle();
        // The resolved share link ends with the trip's id as tsid.
        assertTrue(sharedLink(shadowOf(main).getNextStartedActivity()).endsWith("tsid=" + newest));
        menu(list, "Trip 11", "Preview");
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals("Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity", preview.getComponent().getClassName());
        // Preview and Co-edit both pass the trip's id as valvoVelId.
        assertEquals(newest, preview.getIntExtra("valvoVelId", 0));
        menu(list, "Trip 11", "Co-edit");
        Intent coEdit = shadowOf(main).getNextStartedActivity();
        assertEquals("Activity.MultiEditActivity.MultiEditActivity", coEdit.getComponent().getClassName());
        assertEquals(newest, coEdit.getIntExtra("valvoVelId", 0));

        list.smoothScrollToPosition(10);
        // Scrolling to the end loads the next page, so 11 trips plus the sample make 12.
        await(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);

        // A trip made after launch comes into the list through pull to refresh.
        trip(me, "Made elsewhere");
        pull(main.findViewById(R.id.my_itinerary_swipeRefreshLayout));
        await(() -> withText(list, "Made elsewhere"));

        // Delete asks for confirmation before the row and the backend trip are removed.
        menu(list, "Made elsewhere", "Delete");
        tap(dialog(), "OK");
        await(() -> withText(list, "Made elsewhere") == null);
        assertFalse(tripsOnServer(me).contains("Made elsewhere"));

        menu(list, "Trip 11", "Copy");
        tap(dialog(), "OK");
        // The copy appears as a second row with the same name.
        await(() -> textsOf(list).indexOf("Trip 11") != textsOf(list).lastIndexOf("Trip 11"));
        // The copy is the newest itinerary on the backend and keeps the original's name.
        assertEquals("Trip 11", tripsOnServer(me).get(0));
    }

    @Test
    public void guestCopyingTheSampleIsSentToSignIn() throws Exception {
        Activity main = launch();
        RecyclerView list = main.findViewById(R.id.my_itinerary_recyclerView);
        row(list, "台北兩日散策（範例行程）").findViewById(R.id.travel_tools_button).performClick();
        idle();
        // For the sample, a guest's menu offers only Preview and Copy below the dialog's title
        // lines.
        assertEquals(List.of("Reminder", "Choose an action", "Preview", "Copy", "Cancel"), textsOf(dialog()));
        tap(dialog(), "Copy");
        assertEquals("Activity.RegisterActivity.RegisterActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingATripGoneFromTheServerShowsAnErrorAndKeepsIt() throws Exception {
        String me = "stale@example.com";
        signIn(me);
        int gone = trip(me, "Deleted elsewhere");
        Activity main = launch();
        RecyclerView list = main.findViewById(R.id.my_itinerary_recyclerView);
        get("api/ValvoVel?act=delete&MemberID=" + member(me) + "&ValvoVelID=" + gone);

        menu(list, "Deleted elsewhere", "Delete");
        tap(dialog(), "OK");
        // The app reports the failed delete with its general API error toast.
        await(() -> main.getString(R.string.api_error_message).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse("the deleting dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        // The row stays in the list after the failed delete.
        assertTrue(textsOf(list).contains("Deleted elsewhere"));
    }
}
