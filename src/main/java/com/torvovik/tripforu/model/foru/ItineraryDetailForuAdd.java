/*
 * Declares no fields, so each parsed reply yields an empty object.
 */
package com.torvovik.tripforu.model.foru;

public class ItineraryDetailForuAdd {
}
