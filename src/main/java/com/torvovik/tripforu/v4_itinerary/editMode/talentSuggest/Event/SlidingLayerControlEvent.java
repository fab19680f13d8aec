/*
 * Carries one action string to subscribers, readable through a single getter.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.Event;

public class SlidingLayerControlEvent {

    private String action;

    public String getAction() {
        return action;
    }
}
