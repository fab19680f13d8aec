/*
 * Holds one keyword and whether it is selected; the flag is read and written only through its
 * getter and setter.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

/**
 * A keyword chip of ShareSpotDetailAfterAdapter, selected or not.
 */
public class ShareSpotDetailAfter {
    public String keyword;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
