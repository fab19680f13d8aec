/*
 * Exercises the profile tab and the profile and system settings screens against the server the
 * tests call and the local Room tables. like adds favourites straight on the server, and the
 * profile's list is then read from the screen. Settings edits are saved with the right button and
 * checked both by logging in again and in the local member row. The system settings test clicks
 * rows by position: row 0 gives a toast, rows 1 to 4 open web pages, row 5 deletes the account and
 * row 7 logs out, and the assertions rely on that order.
 */
package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import Activity.MainActivity.Fragment.UserProFlieViewFragment.UserProFlieFragment;
import Activity.RegisterActivity.RegisterActivity;
import Activity.UserProFileSettingActivity.UserProFileSettingActivity;
import Activity.UserProFileSystemSettingActivity.UserProFileSystemSettingActivity;
import DataBase.DataBaseService.GetDataService;

/** Profile (my likes), profile settings and system settings. */
public class ProfileTest extends AppHost {

    @Test
    public void myLikesShowTheFavouritesAndOpenThePlace() throws Exception {
        // Favourites are added after sign-in and before the profile opens, so the list is filled
        // on its first load.
        signIn("liker@mail.example");
        like("liker@mail.example", 1);
        like("liker@mail.example", 2);
        Activity main = openProfile();

        assertTrue(texts(main).containsAll(List.of("台北101", "國立中正紀念堂")));
        RecyclerView likes = main.findViewById(R.id.my_like_recycler_view);
        // The first row is point 1, 台北101; its map image opens the place screen with that id.
        likes.getChildAt(0).findViewById(R.id.user_pro_like_poi_LatLng_image_view).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals("Activity.PoiInfoActivity.PoiInfoActivity", opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("poiId", 0));
    }

    @Test
    public void myLikesFollowALoginAndASwipe() throws Exception {
        like("later@mail.example", 3);
        Activity main = launch();
        System.setProperty("stub.facebook.account", "f-9,Later,later@mail.example");
        RegisterActivity register = (RegisterActivity) start(new Intent(main, RegisterActivity.class));
        register.binding.facebookLoginClickButton.performClick();
        settle();
        // The property is cleared right after the sign-in so no later step or test sees this
        // account.
        System.clearProperty("stub.facebook.account");
        tab(main, R.id.navigation_bar_profile);
        // One second of main-looper time lets timed work posted by the profile run; alpha 1 below
        // shows the list is then fully visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(texts(main).contains("象山步道"));
        assertEquals(1f, main.findViewById(R.id.my_like_recycler_view).getAlpha(), 0f);
        // A like added after the list loaded shows up only after the swipe to refresh.
        like("later@mail.example", 1);
        pull(main.findViewById(R.id.my_like_swipeRefreshLayout));
        settle();
        assertTrue(texts(main).contains("台北101"));
    }

    @Test
    public void profileSettingsShowAndSaveNicknameEmailGenderAndAge() throws Exception {
        signIn("setter@mail.example");
        Activity main = openProfile();
        main.findViewById(R.id.user_pro_file_setting_button).performClick();
        Activity settings = start(shadowOf(main).getNextStartedActivity());
        settle();
        // The screen shows the e-mail, the nickname setter, and Male and Under 20 for gender and
        // age before any edit.
        assertTrue(texts(settings).containsAll(List.of("setter@mail.example", "setter", "Male", "Under 20")));

        // Rows are addressed by position: 1 nickname, 2 backup e-mail, 3 gender, 4 age; the first
        // two are edited straight in their body text views.
        RecyclerView rows = settings.findViewById(R.id.user_pro_file_setting_recycler_view);
        ((TextView) rows.getChildAt(1).findViewById(R.id.user_setting_body_text_view)).setText("Lily");
        ((TextView) rows.getChildAt(2).findViewById(R.id.user_setting_body_text_view)).setText("lily@other.example");
        // Gender and age are picked in a dialog; button 2 gives Female and button 3 gives 30 to
        // 39, as the next assertion shows.
        choose(rows.getChildAt(3), R.id.alert_choose_button2);
        choose(rows.getChildAt(4), R.id.alert_choose_button3);
        assertTrue(texts(settings).containsAll(List.of("Female", "30 to 39")));
        settings.findViewById(R.id.right_button).performClick();
        settle();

        JSONObject saved = login("setter@mail.example");
        assertEquals("Lily lily@other.example 1 2", saved.getString("nickname") + " " + saved.getString("Member_Backup_Email")
                + " " + saved.getInt("female") + " " + saved.getInt("age_level"));
        // The save also updates the local member row, not only the server.
        assertEquals("Lily", db(GetDataService.MEMBER_TABLE_NAME, d -> d.getMemberDao().getAll().get(0).nickName));
    }

    @Test
    public void profileSettingsRefuseABadAddressAndAnEmptyNickname() throws Exception {
        signIn("keeper@mail.example");
        // The settings screen is started directly from the application, with no profile screen
        // behind it.
        Activity settings = start(new Intent(RuntimeEnvironment.getApplication(), UserProFileSettingActivity.class));
        settle();
        RecyclerView rows = settings.findViewById(R.id.user_pro_file_setting_recycler_view);
        ((TextView) rows.getChildAt(2).findViewById(R.id.user_setting_body_text_view)).setText("no address");
        settings.findViewById(R.id.right_button).performClick();
        // The text "no address" is refused as an e-mail, and the toast shows the e-mail failure
        // message.
        assertEquals(settings.getString(R.string.email_fail_message), ShadowToast.getTextOfLatestToast());
        ((TextView) rows.getChildAt(2).findViewById(R.id.user_setting_body_text_view)).setText("keeper@other.example");
        ((TextView) rows.getChildAt(1).findViewById(R.id.user_setting_body_text_view)).setText("");
        settings.findViewById(R.id.right_button).performClick();
        assertEquals(settings.getString(R.string.edit_text_fail_message), ShadowToast.getTextOfLatestToast());
        settle();
        // Neither refused save reached the server, so the backup e-mail is still empty.
        assertEquals("", login("keeper@mail.example").getString("Member_Backup_Email"));
    }

    @Test
    public void systemSettingsOpenTheirPagesAndLogoutKeepsTheSampleTrip() throws Exception {
        signIn("leaver@mail.example");
        get("api/v2/Travel/CreateValvoVel?MemberId=" + member("leaver@mail.example")
                + "&ValvoVelName=Trip&StartDate=2025/05/01&TotalDay=2");
        Activity main = openProfile();
        assertEquals(2, (int) db(GetDataService.valvoVelInfosTableName, d -> d.valvoVelInfosDao().getAll().size()));
        // The profile fragment fills main_fragment_layout; its own right button opens the system
        // settings.
        UserProFlieFragment profile = (UserProFlieFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.main_fragment_layout);
        profile.getView().findViewById(R.id.right_button).performClick();
        Activity system = start(shadowOf(main).getNextStartedActivity());
        settle();
        assertTrue(texts(system).containsAll(List.of("Traditional Chinese", "1.0（1）")));

        RecyclerView rows = system.findViewById(R.id.user_pro_file_system_setting_recycler_view);
        rows.getChildAt(0).performClick();
        assertEquals("尚未開放，敬請期待", ShadowToast.getTextOfLatestToast());
        // Each of rows 1 to 4 starts a view intent, which getNextStartedActivity consumes before
        // the next click.
        for (int row = 1; row <= 4; row++) {
            rows.getChildAt(row).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(system).getNextStartedActivity().getAction());
        }
        // Row 7 asks for confirmation in a dialog; its right button confirms the logout.
        rows.getChildAt(7).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_right_button).performClick();
        settle();

        assertTrue(system.isFinishing());
        // Logout finishes the settings screen and restarts the app at the launch screen.
        assertEquals("Activity.LaunchScreenActivity.LaunchScreenActivity", shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, (int) db(GetDataService.MEMBER_TABLE_NAME, d -> d.getMemberDao().getAll().size()));
        // Only trip 5 is left: the trip created for this member is gone together with the member.
        assertEquals(List.of(5), db(GetDataService.valvoVelInfosTableName,
                d -> d.valvoVelInfosDao().getAll().stream().map(trip -> trip.valvoVelId).collect(Collectors.toList())));
    }

    @Test
    public void deleteAccountRemovesItAndRestartsLoggedOut() throws Exception {
        signIn("gone@mail.example");
        int id = member("gone@mail.example");
        launch();
        Activity system = start(new Intent(RuntimeEnvironment.getApplication(), UserProFileSystemSettingActivity.class));
        settle();
        RecyclerView rows = system.findViewById(R.id.user_pro_file_system_setting_recycler_view);
        // Row 5 deletes the account, after the same kind of confirmation dialog.
        rows.getChildAt(5).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_right_button).performClick();
        settle();

        assertTrue(system.isFinishing());
        assertEquals("Activity.LaunchScreenActivity.LaunchScreenActivity", shadowOf(system).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, (int) db(GetDataService.MEMBER_TABLE_NAME, d -> d.getMemberDao().getAll().size()));
        // member now returns another id for the address, so the old account no longer exists on
        // the server.
        assertNotEquals(id, member("gone@mail.example"));
    }

    private static Activity openProfile() throws Exception {
        Activity main = launch();
        tab(main, R.id.navigation_bar_profile);
        return main;
    }

    /**
     * Opens a row's choice dialog and clicks one of its buttons; idling between the steps lets the
     * dialog exist before its button is looked up and lets the choice apply afterwards.
     */
    private static void choose(View row, int button) throws Exception {
        row.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    /**
     * Adds point to the member's favourites with a direct server call, without going through any
     * screen.
     */
    private static void like(String email, int point) throws Exception {
        get("api/MyFavoritePoint?act=add&MemberId=" + member(email) + "&pointId=" + point);
    }
}
