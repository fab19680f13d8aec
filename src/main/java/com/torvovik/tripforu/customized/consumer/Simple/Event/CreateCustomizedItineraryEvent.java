/*
 * Carries a newly created itinerary's id over EventBus; PickSpotFragment stores it and uses it for
 * its later spot loads and dialogs.
 */
package com.torvovik.tripforu.customized.consumer.Simple.Event;

/**
 * Posted when an itinerary was created for the customised trip; names it.
 */
public class CreateCustomizedItineraryEvent {
    private String itineraryId;

    public String getItineraryId() {
        return itineraryId;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }
}
