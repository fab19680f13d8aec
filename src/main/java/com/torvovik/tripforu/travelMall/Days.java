/*
 * A trip-length filter entry: its shown name and whether it is currently selected.
 */
package com.torvovik.tripforu.travelMall;

/**
 * A trip length to filter the travel mall's goods by.
 */
public class Days {
    public String name;
    public boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
