/*
 * Has no fields, so Gson ignores every key of the reply.
 */
package com.torvovik.tripforu.model.foru;

public class ItineraryDetailGoogleAdd {
}
