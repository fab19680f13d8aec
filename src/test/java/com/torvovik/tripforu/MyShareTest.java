/*
 * Drives the shared-itineraries tab against the backend that get queries. invite creates
 * invitations on the server, the app's dialog answers them, and coEdits reads back the member's
 * joined and waiting co-edits to confirm each answer. The first test accepts an invitation shown
 * at launch and declines one found by pull-to-refresh, then previews, copies and leaves the
 * accepted trip. The second test shows that the tab asks for sign-in until a REGISTER_LOGIN
 * broadcast arrives after signing in.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyShareTest extends ItineraryTabHost {

    /**
     * Both members are looked up by email through member, and the guest gets read-write access
     * (AccessAuthority=rw).
     */
    private static void invite(String owner, int trip, String guest) throws Exception {
        get("api/MultiEdit?act=add_invite&MemberId=" + member(owner) + "&ValvoVelID=" + trip + "&Join_User_Email=" + guest + "&AccessAuthority=rw");
    }

    private static JSONObject coEdits(String email) throws Exception {
        // The answer keeps joined and inviting co-edits in separate arrays. So 1 joined and 0
        // inviting shows that the accept and the decline both reached the server.
        return get("api/MultiEdit?act=user_get_joined_and_waiting_and_deleted_multiedit_ts_list&memberid=" + member(email));
    }

    @Test
    public void answersInvitationsAndActsOnAJoinedTrip() throws Exception {
        String me = "guest@example.com";
        signIn(me);
        int amys = trip("amy@example.com", "Amy's trip");
        int bobs = trip("bob@example.com", "Bob's trip");
        // Only this trip is invited before launch, so the dialog at start can only name it. The
        // other trip is invited later to test refresh.
        invite("bob@example.com", bobs, me);
        Activity main = launch();
        assertTrue(textsOf(dialog()).contains("bob邀請您共同編輯/檢視\nBob's trip行程"));
        tap(dialog(), "OK");
        settle();

        tap(main.getWindow().getDecorView(), "Shared");
        RecyclerView list = main.findViewById(R.id.my_share_recyclerView);
        // Invited while the tab is already open, so this invitation appears only after the
        // pull-to-refresh below.
        invite("amy@example.com", amys, me);
        pull(main.findViewById(R.id.my_share_swipeRefreshLayout));
        settle();
        assertTrue(textsOf(dialog()).contains("amy邀請您共同編輯/檢視\nAmy's trip行程"));
        tap(dialog(), "Cancel");
        settle();
        // The one joined trip is the accepted one, and the declined invitation leaves no waiting
        // entry.
        assertEquals(1, coEdits(me).getJSONArray("json_Joined_MultiEdit_TS_List_array").length());
        assertEquals(0, coEdits(me).getJSONArray("json_Inviting_Join_MultiEdit_TS_List_array").length());
        menu(list, "Bob's trip", "Preview");
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(bobs, preview.getIntExtra("valvoVelId", 0));
        assertEquals(1, preview.getIntExtra("disPlayType", 0));

        menu(list, "Bob's trip", "Copy");
        tap(dialog(), "OK");
        settle();
        assertTrue(tripsOnServer(me).contains("Bob's trip"));

        menu(list, "Bob's trip", "Leave this trip");
        // Leaving the only joined trip empties the list, so the await waits for the empty-list
        // text to appear.
        await(() -> textsOf(main.getWindow().getDecorView()).contains("No shared itineraries yet."));
        assertEquals(0, coEdits(me).getJSONArray("json_Joined_MultiEdit_TS_List_array").length());
    }

    @Test
    public void signingInLaterLoadsTheSharedList() throws Exception {
        String me = "later@example.com";
        int trip = trip("cara@example.com", "Cara's trip");
        invite("cara@example.com", trip, me);
        get("api/MultiEdit?act=user_response_is_join&MemberId=" + member(me) + "&ValvoVelID=" + trip + "&UserResponse=agree");
        Activity main = launch();
        tap(main.getWindow().getDecorView(), "Shared");
        assertTrue(textsOf(main.findViewById(R.id.my_share_no_data_textview)).contains("您尚未登入，請先登入"));

        // Left and come back to, as when the sign-in screen was on top: the sign-in is still told once.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        signIn(me);
        // The tab reloads on this local broadcast. The single toast then shows that the pause and
        // resume above did not make it react twice.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("REGISTER_LOGIN"));
        settle();
        assertTrue(textsOf(main.findViewById(R.id.my_share_recyclerView)).contains("Cara's trip"));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
