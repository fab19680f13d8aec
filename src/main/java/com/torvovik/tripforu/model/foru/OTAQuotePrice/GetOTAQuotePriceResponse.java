/*
 * Single quote reply read by Gson: status and message, plus the OTA name, its web URL, title and
 * quoted price.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOTAQuotePriceResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("OTA_Name")
    @Expose
    public String otaName;
    @SerializedName("OTA_TS_WebURL")
    @Expose
    public String webUrl;
    @SerializedName("OTA_TS_Title")
    @Expose
    public String title;
    /**
     * The price arrives as a string, so callers must parse it before any arithmetic.
     */
    @SerializedName("OTA_TS_QuotePrice")
    @Expose
    public String quotePrice;

}
