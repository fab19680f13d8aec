/*
 * A plain holder filled by its constructor. Its public fields stay writable afterwards.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

/**
 * A button of the itinerary detail's option row: its label, icon and whether it is enabled.
 */
public class DetailOptionButton {
    public String name;
    public int iconRes;
    public boolean enabled;

    public DetailOptionButton(String name, int iconRes, boolean enabled) {
        this.name = name;
        this.iconRes = iconRes;
        this.enabled = enabled;
    }
}
