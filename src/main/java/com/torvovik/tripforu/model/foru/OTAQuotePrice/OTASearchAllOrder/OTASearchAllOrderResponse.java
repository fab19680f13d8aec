/*
 * Gson model for the search-all-order reply: per-country summaries under json_array, plus a status
 * code and message; the list is null when the key is missing.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTASearchAllOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTASearchAllOrderResponse {
    @Expose
    @SerializedName("json_array")
    public List<OTASearchAllOrder> orderList = null;
    @Expose
    @SerializedName("status")
    public Integer statusCode;
    @Expose
    @SerializedName("message")
    public String message;
}
