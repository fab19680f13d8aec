/*
 * Gson model for the match-ratio reply, wrapping the json_array entries with a status code and
 * message; the list stays null when the key is absent.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAMatchRatio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTAMatchRatioResponse {
    @Expose
    @SerializedName("json_array")
    public List<OTAMatchRatio> matchRatioList = null;
    @Expose
    @SerializedName("status")
    public Integer statusCode;
    @Expose
    @SerializedName("message")
    public String message;
}
