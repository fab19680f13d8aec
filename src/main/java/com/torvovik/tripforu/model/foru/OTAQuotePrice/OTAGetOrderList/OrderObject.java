/*
 * Gson model for one entry in the order-list reply. It holds identifiers, trip start and end
 * dates, location, participant count, first message and quote price, mostly as raw strings.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAGetOrderList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderObject {
    @Expose
    @SerializedName("OTA_QuotePrice_ID")
    public String quotePriceId;
    @Expose
    @SerializedName("OTA_MemberID")
    public String memberId;
    @Expose
    @SerializedName("ValvoVelID")
    public String valvoVelId;
    @Expose
    @SerializedName("ValvoVelMemberID")
    public String valvoVelMemberId;
    @Expose
    @SerializedName("ValvoVelName")
    public String valvoVelName;
    /**
     * Dates are kept as the server's strings; nothing here parses or checks their format.
     */
    @Expose
    @SerializedName("StartDate")
    public String startDate;
    @Expose
    @SerializedName("EndDate")
    public String endDate;
    @Expose
    @SerializedName("SourceType")
    public String sourceType;
    @Expose
    @SerializedName("CoverImgID")
    public String coverImageId;
    @Expose
    @SerializedName("Area")
    public String area;
    @Expose
    @SerializedName("Destination_CountryID")
    public String destinationCountryId;
    @Expose
    @SerializedName("Country")
    public String country;
    /**
     * Arrives as a string, so it must be parsed before any counting or comparing.
     */
    @Expose
    @SerializedName("ParticipantCount")
    public String participantCount;
    @Expose
    @SerializedName("Ask_OTA_Quote_First_Msg")
    public String askQuoteFirstMessage;
    @Expose
    @SerializedName("OTA_TS_QuotePrice")
    public String tsQuotePrice;
    /**
     * These boxed Booleans and the Integer below are null when their keys are missing, so unboxing
     * them without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("StarMark")
    public Boolean starMark;
    @Expose
    @SerializedName("OTA_Deny_Member")
    public Boolean denyMember;
    @Expose
    @SerializedName("Not_Browse_Count")
    public Integer notBrowseCount;
}
