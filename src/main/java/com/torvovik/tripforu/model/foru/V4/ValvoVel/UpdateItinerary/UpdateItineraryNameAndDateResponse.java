/*
 * Field-less type outside BaseResponse, so it maps no JSON keys.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVel.UpdateItinerary;

public class UpdateItineraryNameAndDateResponse {

}
