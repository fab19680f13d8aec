/*
 * Tells every registered PickSpotFragment which spot to check and which itinerary detail id to
 * store on it; each subscriber looks the spot up by spotId.
 */
package com.torvovik.tripforu.customized.consumer.Simple.Event;

/**
 * Posted when a picked spot was added to the itinerary: the spot, its new stop and the stop's
 * place in its day.
 */
public class PickedSpotAddEvent {
    private String spotId;
    /**
     * Stored on the matching spot as its match detail id; a later delete event for the same spot
     * sets it back to null.
     */
    private String itineraryDetailId;
    private int orderInDay;

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public void setItineraryDetailId(String itineraryDetailId) {
        this.itineraryDetailId = itineraryDetailId;
    }

    public void setOrderInDay(int orderInDay) {
        this.orderInDay = orderInDay;
    }

    public String getSpotId() { return spotId; }
    public String getItineraryDetailId() { return itineraryDetailId; }
}
