package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import Activity.LaunchScreenActivity.LaunchScreenActivity;
import Activity.MainActivity.MainActivity;
import preferences.AppPreferences;

public class LaunchScreenTest extends AppHost {

    @Test
    public void splashShowsTheCopyrightOfThisYear() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The splash is started as the launcher starts it, through the package's launch intent
        // rather than by naming its class.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        // The year comes from Calendar at run time, so the expected text follows the device clock
        // instead of a fixed value.
        assertTrue(texts(splash).contains("Copyright © " + Calendar.getInstance().get(Calendar.YEAR) + " SelvoVex LLC"));
    }

    @Test
    public void launcherShowsMainWithItsFirstTab() throws Exception {
        Activity main = launch();

        assertEquals("Activity.MainActivity.MainActivity", main.getClass().getName());
        assertTrue(texts(main).contains("My trips"));
        // Nothing was stored before this launch, so zh_TW must have been written by it; the empty
        // default makes a missing key fail the comparison.
        assertEquals("zh_TW", AppPreferences.preferences.getString("LANGUAGE", ""));
    }

    @Test
    public void splashStoppedAndStartedAgainOpensMainOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Stopping and starting again before resume exercises the restart path; the null check
        // below shows the second start queued no other MainActivity.
        Robolectric.buildActivity(LaunchScreenActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .create().start().stop().start().resume();

        assertEquals(MainActivity.class.getName(), await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());
        settle();
        // getNextStartedActivity removes each intent it returns, so null here means only one start
        // was recorded.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void languageChosenBeforeIsKept() throws Exception {
        AppPreferences.init(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so both values are stored before the launch reads them.
        AppPreferences.preferences.edit().putString("LANGUAGE", "ja_JP").putString("COUNTRY", "JP").commit();

        launch();

        assertEquals("ja_JP", AppPreferences.preferences.getString("LANGUAGE", ""));
        assertEquals("JP", AppPreferences.preferences.getString("COUNTRY", ""));
    }

    @Test
    public void failingLaunchCallKeepsTheSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An "unreachable/" path under the server makes the launch call fail; the finally block
        // restores the property so it does not carry into later tests.
        System.setProperty("selvovex.base.url", server.baseUrl() + "unreachable/");
        try {
            Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            settle();

            assertNull(shadowOf(app).getNextStartedActivity());
            // The splash is not finishing, so a failed call leaves it on screen instead of closing
            // it.
            assertFalse(splash.isFinishing());
        } finally {
            System.setProperty("selvovex.base.url", server.baseUrl());
        }
    }
}
