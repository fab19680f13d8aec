/*
 * One OTA's quote on the member's itinerary: who quoted, the offered title, price and URL, how its
 * travel points match the member's, an unread count and recent chat records.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberGetOTAQuotePriceList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OTAQuotePrice implements Serializable {

    @SerializedName("OTA_QuotePrice_ID")
    @Expose
    public String quotePriceId;
    @SerializedName("OTA_MemberID")
    @Expose
    public String memberId;
    @SerializedName("OTA_Name")
    @Expose
    public String otaName;
    @SerializedName("OTA_TS_WebURL")
    @Expose
    public String webUrl;
    @SerializedName("OTA_TS_Title")
    @Expose
    public String title;
    @SerializedName("OTA_TS_QuotePrice")
    @Expose
    public String quotePrice;
    @SerializedName("OTA_ValvoVelID")
    @Expose
    public String valvoVelId;
    /**
     * Ratio and both counts arrive as strings; parse before comparing, e.g. matchCount "4" against
     * totalTravelPointCount "5" gives 4 and 5.
     */
    @SerializedName("OTA_TS_TravelPoint_Match_Ratio")
    @Expose
    public String matchRatio;
    @SerializedName("OTA_TS_TravelPoint_Match_Count")
    @Expose
    public String matchCount;
    @SerializedName("Member_TS_TravelPoint_Total_Count")
    @Expose
    public String totalTravelPointCount;
    /**
     * Boxed, so null if the key is missing; unboxing it then throws NullPointerException.
     */
    @SerializedName("Not_ReadMessage_Count")
    @Expose
    public Integer notReadMessageCount;
    /**
     * Null, not empty, when the reply omits the chat list.
     */
    @SerializedName("json_LastChatRecord_From_OTA_List_array")
    @Expose
    public List<LastChatRecordFromOTA> lastChatRecords = null;

}
