/*
 * Holds a list of spot details and a loaded flag with plain getters and setters.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.Event;

import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;

import java.util.List;

public class SpotDataLoadedEvent {

    private List<SpotDetail> spots;
    private boolean loaded;

    public List<SpotDetail> getSpots() {
        return spots;
    }

    public void setSpots(List<SpotDetail> spots) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // the event.
        this.spots = spots;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
