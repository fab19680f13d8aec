/*
 * Event holding one trip id, stored from the constructor argument.
 */
package com.torvovik.tripforu.manager.event;

public class TripDetailUpdatedEvent {
    public String tripId;

    public TripDetailUpdatedEvent(String tripId) {
        this.tripId = tripId;
    }
}
