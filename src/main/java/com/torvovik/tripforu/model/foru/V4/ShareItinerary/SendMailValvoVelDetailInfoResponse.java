/*
 * Field-less type that does not extend BaseResponse, so it maps no keys.
 */
package com.torvovik.tripforu.model.foru.V4.ShareItinerary;

public class SendMailValvoVelDetailInfoResponse {

}
