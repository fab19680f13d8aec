/*
 * Adds no fields, so only what BaseResponse declares is read.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVel.DeleteItinerary;

import com.torvovik.tripforu.manager.Api.BaseResponse;

public class DeleteItineraryResponse extends BaseResponse {

}
