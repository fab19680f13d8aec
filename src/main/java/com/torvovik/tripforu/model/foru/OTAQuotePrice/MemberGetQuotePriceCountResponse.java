/*
 * Reply with a status code and the member's quote count, the count kept as a string.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberGetQuotePriceCountResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("QuotePrice_Count")
    @Expose
    public String quotePriceCount;

    @Override
    public String toString() {
        // Only quotePriceCount is printed, without quotes; a count "3" gives
        // MemberGetQuotePriceCountResponse{quotePriceCount=3}.
        return "MemberGetQuotePriceCountResponse{" +
                "quotePriceCount=" + quotePriceCount +
                '}';
    }
}
