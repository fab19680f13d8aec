package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;

import java.util.List;

import Fragment.CategoryFragment.CategoryFragment;
import preferences.AppPreferences;

public class TalentTest extends ItineraryTabHost {

    private static RecyclerView talent(Activity main) throws InterruptedException {
        tap(main.getWindow().getDecorView(), "Talent");
        settle();
        return main.findViewById(R.id.talent_page_recycler_view);
    }

    @Test
    public void filtersPublishedItinerariesByPlaceAndOpensOne() throws Exception {
        Activity main = launch();
        RecyclerView list = talent(main);
        assertTrue("the first load asks for Taiwan (2)", textsOf(list).contains("台北中正區文青半日"));

        main.findViewById(R.id.category_button).performClick();
        settle();
        View page = main.getWindow().getDecorView();
        tap(page, "台灣");
        settle();
        tap(page, "台南市");
        settle();
        for (androidx.fragment.app.Fragment shown : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (shown instanceof CategoryFragment) {
                shown.requireView().findViewById(R.id.right_button).performClick();
            }
        }
        settle();

        assertEquals(List.of("台南古都美食一日", "阿明", "1 days", "3 added to trips"), textsOf(list));
        assertTrue(textsOf(main.findViewById(R.id.talent_category_bar)).containsAll(List.of("台灣", "台南市", "全部")));
        assertEquals(2, AppPreferences.sharedPreferences.getInt("CATEGORY_CATEGORY_COUTORY_ID", 0));
        assertEquals(102, AppPreferences.sharedPreferences.getInt("CATEGORY_CATEGORY_CITY_ID", 0));
        SwipeRefreshLayout swipe = main.findViewById(R.id.talent_swipeRefreshLayout);
        pull(swipe);
        settle();
        assertFalse(swipe.isRefreshing());
        assertEquals(List.of("台南古都美食一日", "阿明", "1 days", "3 added to trips"), textsOf(list));

        tap(list, "台南古都美食一日");
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals("Activity.PreViewValvoVelInfoActivity.PreViewValvoVelInfoActivity", preview.getComponent().getClassName());
        assertEquals(13, preview.getIntExtra("valvoVelId", 0));
        assertEquals(1, preview.getIntExtra("disPlayType", 0));
    }

    @Test
    public void theLastItineraryShowsOnceAPageComesBackEmpty() throws Exception {
        RecyclerView list = talent(launch());
        assertFalse("the footer holds the last place while more may come", textsOf(list).contains("台南古都美食一日"));

        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 400, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 400, 600, 0));
        await(() -> textsOf(list).contains("台南古都美食一日"));
        assertFalse(textsOf(list).contains("Loading…"));
    }
}
