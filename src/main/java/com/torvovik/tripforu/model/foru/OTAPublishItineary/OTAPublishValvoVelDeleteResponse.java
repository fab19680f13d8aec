/*
 * Declares no fields, so Gson reads any reply body into an empty object.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary;

public class OTAPublishValvoVelDeleteResponse {
}
