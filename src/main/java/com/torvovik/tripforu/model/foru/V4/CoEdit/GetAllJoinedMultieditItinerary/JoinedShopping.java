/*
 * Field-less Gson target, so each parsed element becomes an empty object and its keys are ignored.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.GetAllJoinedMultieditItinerary;

public class JoinedShopping {

}
