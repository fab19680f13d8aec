/*
 * Field-less Gson target, so each day element parses to an empty object.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDay.AddItineraryDay;

public class AddItineraryDay {
}
