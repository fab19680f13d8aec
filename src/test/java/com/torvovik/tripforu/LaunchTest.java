package com.torvovik.tripforu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.Calendar;

import preferences.AppPreferences;

public class LaunchTest extends AppHost {

    @Test
    public void launcherShowsMainWithItsFirstTab() throws Exception {
        Activity main = launch();

        assertEquals("Activity.MainActivity.MainActivity", main.getClass().getName());
        assertTrue(texts(main).contains("My trips"));
        assertEquals("zh_TW", AppPreferences.preferences.getString("LANGUAGE", ""));
    }
}
