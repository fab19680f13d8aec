/*
 * Checks the co-edit screen, reached from a trip's menu in My trips, against the server's record
 * of pending members. Each test signs in, creates a trip for that member, and opens the screen
 * through coEdit. Inviting means typing an email and clicking add. waiting() reads the owner's
 * pending list back from the MultiEdit endpoint, so every screen action is checked on the server
 * side and not only in the list's views.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class CoEditMembersTest extends ItineraryTabHost {

    /** Opens the co-edit screen of the member's trip from its menu in My trips. */
    private static Activity coEdit(String trip) throws Exception {
        Activity main = launch();
        menu(main.findViewById(R.id.my_itinerary_recyclerView), trip, "Co-edit");
        Activity screen = start(shadowOf(main).getNextStartedActivity());
        settle();
        return screen;
    }

    private static void invite(Activity screen, String email) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.add_email_edit_text)).setText(email);
        screen.findViewById(R.id.add_button).performClick();
        settle();
    }

    /**
     * The query is built from the owner's member id and the trip id. Pending entries sit under
     * json_waiting_array, each with an AccessAuthority that these tests expect to be readonly or
     * rw.
     */
    private static JSONArray waiting(String owner, int trip) throws Exception {
        return get("api/MultiEdit?act=ts_owner_get_multiedit_status&MemberId=" + member(owner) + "&ValvoVelID=" + trip)
                .getJSONArray("json_waiting_array");
    }

    @Test
    public void invitesSetsRightsAndRemovesAMember() throws Exception {
        String me = "owner@example.com";
        signIn(me);
        int trip = trip(me, "Shared later");
        Activity screen = coEdit("Shared later");
        RecyclerView members = screen.findViewById(R.id.multi_edit_recycler_view);

        // The read-only box is ticked before the invite, so the new member is stored as readonly.
        // Ticking the row's rw box afterwards changes the stored value to rw.
        screen.findViewById(R.id.readonly_check_box).performClick();
        invite(screen, "zoe@example.com");
        View zoe = row(members, "zoe(zoe@example.com)");
        assertEquals("readonly", waiting(me, trip).getJSONObject(0).getString("AccessAuthority"));

        zoe.findViewById(R.id.rw_check_box).performClick();
        settle();
        assertEquals("rw", waiting(me, trip).getJSONObject(0).getString("AccessAuthority"));

        // The row is looked up again because the rights change may have rebound the list.
        row(members, "zoe(zoe@example.com)").findViewById(R.id.tool_image_view).performClick();
        idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = withText(menu.getContentView(), "刪除此用戶");
        ListView items = (ListView) item.getParent();
        // The delete entry is found by its text, and its ListView parent is clicked at position 0,
        // which is where that entry sits.
        items.performItemClick(item, 0, 0);
        settle();
        assertEquals(0, waiting(me, trip).length());
        // the removed row leaves with the list's animation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(textsOf(members).contains("zoe(zoe@example.com)"));
    }

    @Test
    public void invitingYourselfIsRefusedAndTheWaitEnds() throws Exception {
        String me = "self@example.com";
        signIn(me);
        int trip = trip(me, "Only mine");
        Activity screen = coEdit("Only mine");

        // Inviting the signed-in member's own address must add nothing to the pending list.
        invite(screen, me);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, waiting(me, trip).length());
        // The list still shows both its pending and joined labels after the refusal.
        assertTrue(textsOf(screen.findViewById(R.id.multi_edit_recycler_view)).containsAll(List.of("等待加入", "已加入")));
    }
}
