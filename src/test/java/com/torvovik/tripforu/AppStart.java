/*
 * Starts the app under Robolectric along one of two paths, picked by the start.host property: the
 * launcher path through AppHost's launch, or one named activity started by an explicit intent that
 * host() builds. Both paths then settle the main looper before the shown class, its texts and its
 * screenshot path are printed.
 */
package com.torvovik.tripforu;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (`mvn test -Dtest=AppStart`): starts the app from the launcher, on until MainActivity shows
 * its first tab, then saves a screenshot (target/start.png) and prints the texts on screen.
 * With -Dstart.host=CLASS (under com.torvovik.tripforu, an older version's host) it opens that activity by explicit
 * intent instead, signed in as start@example.com with a copy of the sample itinerary loaded into Realm as the older
 * version's sync does, with the extras of -Dstart.extras=KEY=VALUE,... (TRIP is that itinerary's id as a long, a
 * value ending in L a long, digits an int, else a string).
 */
public class AppStart extends AppHost {

    @Test
    public void start() throws Exception {
        String host = System.getProperty("start.host", "");
        // The ternary evaluates one branch only, so syncedTrip runs only when a host is named.
        // TRIP is replaced before parsing by the itinerary id plus L, so host() reads it as a
        // long. For example, an id of 7 turns ID=TRIP into ID=7L.
        Activity shown = host.isEmpty() ? launch() : start(host(host, System.getProperty("start.extras", "").replace("TRIP", syncedTrip("start@example.com") + "L")));
        settle();
        System.out.println("Screen: " + shown.getClass().getName());
        System.out.println("Texts: " + texts(shown));
        System.out.println("Screenshot: " + screenshot(shown, "start").getPath());
    }

    private static Intent host(String name, String extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.torvovik.tripforu." + name);
        for (String extra : extras.split(",")) {
            if (extra.isEmpty()) continue;
            // Each non-empty entry needs an '='. Without one, indexOf returns -1 and substring(0,
            // -1) throws.
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            // The two patterns are disjoint, so 12L becomes the long 12, -3 becomes the int -3,
            // and anything else stays a string.
            if (value.matches("-?\\d+L")) intent.putExtra(key, Long.parseLong(value.substring(0, value.length() - 1)));
            else if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        return intent;
    }
}
