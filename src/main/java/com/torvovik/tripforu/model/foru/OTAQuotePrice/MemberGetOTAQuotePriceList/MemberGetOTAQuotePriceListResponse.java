/*
 * Full quote-list reply for one of a member's itinerary requests. Top-level fields describe the
 * request: itinerary id and name, dates, departure area, destination country, participant count,
 * first ask message, and deny, overdue and source flags. Each entry of
 * json_OTA_QuotePrice_List_array becomes an OTAQuotePrice holding its own chat records, so Gson
 * fills three levels from one body, and every level is Serializable.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.MemberGetOTAQuotePriceList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MemberGetOTAQuotePriceListResponse implements Serializable{

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("ValvoVelID")
    @Expose
    public String valvoVelId;
    @SerializedName("ValvoVelName")
    @Expose
    public String valvoVelName;
    @SerializedName("StartDate")
    @Expose
    public String startDate;
    @SerializedName("EndDate")
    @Expose
    public String endDate;
    @SerializedName("Departure_AreaID")
    @Expose
    public String departureAreaId;
    @SerializedName("Area")
    @Expose
    public String area;
    @SerializedName("Destination_CountryID")
    @Expose
    public String destinationCountryId;
    @SerializedName("Country")
    @Expose
    public String country;
    /**
     * Kept as a string, so parse it before counting or comparing.
     */
    @SerializedName("ParticipantCount")
    @Expose
    public String participantCount;
    @SerializedName("Ask_OTA_Quote_First_Msg")
    @Expose
    public String askQuoteFirstMessage;
    /**
     * Boxed Booleans stay null when their keys are absent, so compare with Boolean.TRUE rather
     * than unboxing.
     */
    @SerializedName("OTA_Quote_Deny")
    @Expose
    public Boolean quoteDeny;
    @SerializedName("Is_OverDue")
    @Expose
    public Boolean overdue;
    @SerializedName("SourceType")
    @Expose
    public String sourceType;
    @SerializedName("Total_ScheduleDetail_Count ")
    @Expose
    public Integer totalScheduleDetailCount;
    /**
     * Null, not empty, when the key is missing; check before iterating.
     */
    @SerializedName("json_OTA_QuotePrice_List_array")
    @Expose
    public List<OTAQuotePrice> quotePrices = null;

}
