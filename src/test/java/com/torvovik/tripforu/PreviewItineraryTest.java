/*
 * Drives the itinerary preview screen end to end. previewFromTalent walks from the launched main
 * screen through the Talent tab and the category chooser to the Kyoto itinerary, then starts the
 * preview that the tap requested. The signed-in test checks the listed stops, the share link,
 * opening a stop and copying the itinerary to the server. The guest test checks that the bottom
 * bar is hidden and that leaving the preview drops the cached day rows.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import DataBase.DataBaseService.GetDataService;
import Fragment.CategoryFragment.CategoryFragment;

public class PreviewItineraryTest extends ItineraryTabHost {

    /** Opens the Kyoto itinerary (id 12) from the Talent page, as a user does (Japan chosen: the first load asks for Taiwan). */
    private static Activity previewFromTalent() throws Exception {
        Activity main = launch();
        tap(main.getWindow().getDecorView(), "Talent");
        settle();
        // The chooser opens from the category button; tapping 日本 below only selects Japan, and the
        // chooser's right button confirms it.
        main.findViewById(R.id.category_button).performClick();
        settle();
        tap(main.getWindow().getDecorView(), "日本");
        settle();
        // The chooser is found by type among the shown fragments; if no CategoryFragment is
        // present nothing is confirmed and the Kyoto row never appears.
        for (androidx.fragment.app.Fragment shown : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (shown instanceof CategoryFragment) shown.requireView().findViewById(R.id.right_button).performClick();
        }
        settle();
        tap(main.findViewById(R.id.talent_page_recycler_view), "京都紅葉二日遊");
        // Tapping the row only records the preview's intent on the main activity; start turns that
        // recorded intent into the running preview.
        Activity preview = start(shadowOf(main).getNextStartedActivity());
        settle();
        return preview;
    }

    @Test
    public void sharesOpensAStopAndCopiesTheItinerary() throws Exception {
        String me = "copier@example.com";
        signIn(me);
        Activity preview = previewFromTalent();
        RecyclerView stops = preview.findViewById(R.id.pre_view_travel_schedule_info_item_recycler_view);
        // containsAll ignores order and extra rows, so the day header and the two stop names only
        // need to appear somewhere among the rows' texts.
        assertTrue(textsOf(stops).containsAll(List.of("Day 1", "京都車站 行李寄放", "清水寺")));

        preview.findViewById(R.id.pre_view_share_button).performClick();
        settle();
        // Only the end of the shared link is checked, which must carry the itinerary id 12.
        assertTrue(sharedLink(shadowOf(preview).getNextStartedActivity()).endsWith("tsid=12"));

        row(stops, "京都車站 行李寄放").findViewById(R.id.pre_view_travel_layout_card_view).performClick();
        Intent poi = shadowOf(preview).getNextStartedActivity();
        assertEquals("Activity.PoiInfoActivity.PoiInfoActivity", poi.getComponent().getClassName());
        // The stop must open the place screen with id 39; the default 0 would show a missing
        // extra.
        assertEquals(39, poi.getIntExtra("poiId", 0));

        preview.findViewById(R.id.pre_view_copy_button).performClick();
        tap(dialog(), "OK");
        settle();
        // The copy is stored on the server under the signed-in member, so that member's trip list
        // holds exactly one entry named like the original.
        assertEquals(List.of("京都紅葉二日遊"), tripsOnServer(me));
        // The copy's own id is read back from the server, so the Open step can be shown to lead to
        // the copy and not to itinerary 12.
        int copy = post("Travel/GetAllValvoVelInfos", "MemberId", member(me)).getJSONObject("Data")
                .getJSONArray("ValvoVelInfos").getJSONObject(0).getInt("ValvoVelId");
        tap(dialog(), "Open");
        Intent detail = shadowOf(preview).getNextStartedActivity();
        assertEquals("Activity.ValvoVelDetailActivity.ValvoVelDetailActivity", detail.getComponent().getClassName());
        assertEquals(copy, detail.getIntExtra("valvoVelId", 0));
        assertTrue(preview.isFinishing());
        settle();
    }

    @Test
    public void aGuestGetsNoCopyAndBackDropsTheCachedItinerary() throws Exception {
        Activity preview = previewFromTalent();
        // A guest gets no copy option because the whole bottom bar is GONE.
        assertEquals(View.GONE, preview.findViewById(R.id.pre_view_bottom_view).getVisibility());
        // Opening the preview stored the itinerary's two day rows locally; back must remove them,
        // leaving 0.
        assertEquals(2, cachedDays(12));

        preview.onBackPressed();
        settle();
        assertEquals(0, cachedDays(12));
    }

    /** The day rows stored for this itinerary (Room is read off the main thread). */
    private static int cachedDays(int itinerary) throws Exception {
        return db(GetDataService.valvoVelDayInfosTableName, d -> d.valvoVelDayDao().findByValvoVelId(itinerary).size());
    }
}
