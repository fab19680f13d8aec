/*
 * Reply to a member denying a quote: status, message and the OTA_Quote_Deny value.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberDenyOTAQuotePriceResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Read as a String here, while the quote-list reply maps this key to Boolean.
     */
    @SerializedName("OTA_Quote_Deny")
    @Expose
    public String quoteDeny;

}
