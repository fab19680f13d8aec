/*
 * Reply to deleting an order, carrying only the status code and message read from the body.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTADeleteOrderResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;

}
