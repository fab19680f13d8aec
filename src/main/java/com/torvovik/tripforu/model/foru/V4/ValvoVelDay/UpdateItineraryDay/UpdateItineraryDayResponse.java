/*
 * Declares an empty class with no fields, superclass or methods.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDay.UpdateItineraryDay;

public class UpdateItineraryDayResponse {

}
