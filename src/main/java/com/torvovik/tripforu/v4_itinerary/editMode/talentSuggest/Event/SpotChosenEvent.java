/*
 * Holds a chosen spot, whether it is selected, and its list position, each with a plain getter and
 * setter. Nothing is checked or derived, so the sender fills all three before posting.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.Event;

import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;

public class SpotChosenEvent {

    private SpotDetail spot;
    private boolean selected;
    /**
     * Defaults to 0 when setPosition is never called.
     */
    private int position;

    public SpotDetail getSpot() {
        return spot;
    }

    public void setSpot(SpotDetail spot) {
        this.spot = spot;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
