/*
 * Checks MainActivity's shell: the bottom bar's tabs and their toolbar, back handling over stacked
 * overlays, and the local broadcasts that make the main screen reload or finish. tab selects a
 * bottom bar item and returns the fragment it shows. Overlays are opened through real taps, down
 * to a photo preview. Broadcasts are sent after the backend or the local database has changed, and
 * the test then waits for the list to show the change.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import Activity.MainActivity.Fragment.ExchangeRateFragment.ExchangeRateFragment;
import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryFragment;
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;
import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFlieFragment;
import Activity.MainActivity.MainActivity;
import DataBase.DataBaseService.GetDataService;
import DataBase.DataBaseService.InsertDataService;
import Fragment.PreViewDialogFragment.PreViewDialogFragment;
import Fragment.ScanBookDialogFragment.PageFragment.GalleryFragment;
import Fragment.ScanBookDialogFragment.ScanBookDialogFragment;
import preferences.AppPreferences;

public class MainShellTest extends AppHost {

    @Test
    public void tabsShowTheirScreensAndBackLeavesFromTheFirstTab() throws Exception {
        MainActivity main = (MainActivity) launch();

        assertEquals(SearchPoiMapFragment.class, tab(main, R.id.navigation_bar_searchPoi).getClass());
        assertEquals(ExchangeRateFragment.class, tab(main, R.id.navigation_bar_exchangeRate).getClass());
        // The shared toolbar is hidden on the exchange-rate tab and shown again on the profile
        // tab.
        assertEquals(View.GONE, main.mBinding.navigationToolbarMain.toolbarLayout.getVisibility());
        assertEquals(UserProFlieFragment.class, tab(main, R.id.navigation_bar_profile).getClass());
        assertEquals(View.VISIBLE, main.mBinding.navigationToolbarMain.toolbarLayout.getVisibility());
        assertEquals(ItineraryFragment.class, tab(main, R.id.navigation_bar_itinerary).getClass());
        // With the profile tab selected, one back press both checks the first item and finishes
        // the activity.
        tab(main, R.id.navigation_bar_profile);

        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(main.mBinding.navigationBottomBar.getMenu().getItem(0).isChecked());
    }

    @Test
    public void backClosesTheTopOverlayFirst() throws Exception {
        // Granting both permissions keeps the scan-book flow from stopping at a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = (MainActivity) launch();
        SearchPoiMapFragment map = (SearchPoiMapFragment) tab(main, R.id.navigation_bar_searchPoi);
        map.getBinding().searchMapToolBarCardView.performClick();
        idle();
        // The toolbar card opens a choose dialog, and its scan option shows the scan-book overlay.
        tap(dialog(), "Scan a book page");
        settle();
        ScanBookDialogFragment scanBook = shown(main, ScanBookDialogFragment.class);
        ((TabLayout) scanBook.requireView().findViewById(R.id.scan_book_tab_bar)).getTabAt(1).select();
        settle();
        // The gallery page is a child of the scan-book overlay, so it is found in the overlay's
        // own fragment manager.
        GalleryFragment gallery = (GalleryFragment) scanBook.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof GalleryFragment).findFirst().get();
        // The path goes straight to the callback; the test only checks that the preview opens.
        gallery.onPhotoSelected("/sdcard/DCIM/page.jpg");
        idle();
        PreViewDialogFragment preview = shown(main, PreViewDialogFragment.class);

        // Each back press removes only the top overlay: first the preview, then the scan-book
        // overlay, and the activity stays open.
        main.onBackPressed();
        idle();
        assertFalse(preview.isAdded());
        assertTrue(scanBook.isAdded());
        main.onBackPressed();
        idle();
        assertFalse(scanBook.isAdded());
        assertFalse(main.isFinishing());
    }

    @Test
    public void broadcastsOfLoginCopyAndLanguageReachMain() throws Exception {
        MainActivity main = (MainActivity) launch();
        // The member signs in after the main screen is up, so the login broadcast below is what
        // brings the member's trip into the list.
        signIn("shell@example.com");
        // 0 is the fallback when no id is stored.
        int member = AppPreferences.preferences.getInt("USERID", 0);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(main);

        createTrip(member, "Login trip");
        broadcasts.sendBroadcast(new Intent("REGISTER_LOGIN"));
        // await waits for the list to reload after the broadcast.
        await(() -> texts(main).contains("Login trip"));
        assertEquals(main.getString(R.string.login_Pass_Dialog_Message), ShadowToast.getTextOfLatestToast());

        JSONObject copy = createTrip(member, "Copied trip");
        // The insert runs on its own thread and is joined, so the row is stored before the copy
        // broadcast asks main to read it.
        Thread store = new Thread(() -> {
            try {
                // The created itinerary's JSON goes into the local itinerary table; 1 and true are
                // passed as they are.
                new InsertDataService().insertValvoVelInfos(GetDataService.buildDatabase(main, GetDataService.TRAVEL_SCHEDULE_INFOS_TABLE_NAME)
                        .getValvoVelInfosDao(), copy, 1, true);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        store.start();
        store.join();
        broadcasts.sendBroadcast(new Intent("PRE_VIEW_TRAVEL_SCHEDULE_INFO_COPY"));
        await(() -> texts(main).contains("Copied trip"));

        // A language change makes main finish, as isFinishing shows.
        broadcasts.sendBroadcast(new Intent("CHANGE_LANGUAGE"));
        idle();
        assertTrue(main.isFinishing());
    }

    /** Creates a trip of this member on the backend, as another device of the member would; returns it. */
    private static JSONObject createTrip(int member, String name) throws Exception {
        // TotalDay sets the length here instead of an end date; the member id is sent as a string.
        return api("Travel/CreateValvoVel", new JSONObject().put("MemberId", String.valueOf(member)).put("ValvoVelName", name)
                .put("StartDate", "2025/05/01").put("TotalDay", "1")).getJSONObject("Data").getJSONObject("ValvoVelInfo");
    }
}
