/*
 * Fieldless response type; Gson can decode any JSON object into it but keeps nothing from it.
 */
package com.torvovik.tripforu.model.foru.Exhibition.Wifi;

public class GetWifiPromotionResponse {
}
