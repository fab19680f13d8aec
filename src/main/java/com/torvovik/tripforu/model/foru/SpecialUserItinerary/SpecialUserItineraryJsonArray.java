/*
 * Has no fields, so Gson reads each itinerary item into an empty object.
 */
package com.torvovik.tripforu.model.foru.SpecialUserItinerary;

public class SpecialUserItineraryJsonArray {

}
