/*
 * Names the spot whose check mark and stored detail id PickSpotFragment clears when this event
 * arrives.
 */
package com.torvovik.tripforu.customized.consumer.Simple.Event;

/**
 * Posted when a picked spot was taken off the itinerary.
 */
public class PickedSpotDeleteEvent {
    private String spotId;

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public String getSpotId() { return spotId; }
}
