/*
 * Joins a spot's name and link with a newline, for example "Museum" and a URL give two lines. A
 * null name or link appears as the text "null", as string concatenation renders it.
 */
package com.torvovik.tripforu.schedule.shareItinerary;

import android.content.Context;

/**
 * The text shared for a spot: its name and its link, one a line.
 */
public class ShareItineraryTextGenerator {
    private final Context context;

    public ShareItineraryTextGenerator(Context context) {
        this.context = context;
    }

    public String buildSpotShareText(String name, String link) {
        return name + "\n" + link;
    }
}
