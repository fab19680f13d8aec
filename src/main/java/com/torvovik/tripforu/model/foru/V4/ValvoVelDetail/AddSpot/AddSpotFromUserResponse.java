/*
 * Empty class; Gson would produce an instance holding no data.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.AddSpot;

public class AddSpotFromUserResponse {

}
