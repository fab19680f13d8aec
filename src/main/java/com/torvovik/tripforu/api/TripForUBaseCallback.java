/*
 * Base class that gives request callbacks helpers to read and write an itinerary's JSON through a
 * new ItineraryController on each call.
 */
package com.torvovik.tripforu.api;

import com.torvovik.tripforu.realm.controller.ItineraryController;

public abstract class TripForUBaseCallback {

    protected String queryItinerary(String itineraryId){
        return new ItineraryController().getItineraryById(itineraryId).getJson();
    }

    protected void saveItinerary(String itineraryId, String json){
        new ItineraryController().updateItineraryNote(itineraryId, json);
    }
}
