/*
 * Field-less Gson target, so each list element parses to an empty object.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDay.DeleteItineraryDay;

public class HasDeleteTSDetailArray {

}
