/*
 * Declares an empty class, with nothing for Gson to fill.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.TrafficRoute;

public class UpdateTrafficRouteResponse {

}
