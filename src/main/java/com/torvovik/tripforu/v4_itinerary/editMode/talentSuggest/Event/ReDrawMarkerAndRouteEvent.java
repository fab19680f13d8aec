/*
 * Carries a marker index and a flag telling whether a route should be redrawn, read through two
 * getters.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.Event;

public class ReDrawMarkerAndRouteEvent {

    private int markerIndex;
    private boolean drawRoute;

    public int getMarkerIndex() {

        return markerIndex;
    }

    public boolean isDrawRoute() {
        return drawRoute;
    }
}
