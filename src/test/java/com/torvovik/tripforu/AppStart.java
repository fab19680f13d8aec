package com.torvovik.tripforu;

import android.app.Activity;

import org.junit.Test;

/**
 * The start command (`mvn test -Dtest=AppStart`): starts the app from the launcher, on until MainActivity shows
 * its first tab, then saves a screenshot (target/start.png) and prints the texts on screen.
 */
public class AppStart extends AppHost {

    @Test
    public void start() throws Exception {
        Activity shown = launch();
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println("Texts: " + texts(shown));
        System.out.println("Screenshot: " + screenshot(shown, "start").getPath());
    }
}
