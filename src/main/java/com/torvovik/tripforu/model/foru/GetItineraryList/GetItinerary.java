/*
 * Gson record for one itinerary in a list response: identity, name and dates, version and
 * timestamp, area ids, price and transfer text, publish and share states, source references, day
 * count, a time-lock flag and cover image data. JSON keys mix snake_case and capitalised forms,
 * and Gson matches them exactly, so each SerializedName must keep its spelling. Apart from the id,
 * every field is a string or boxed type, so a missing key reads as null.
 */
package com.torvovik.tripforu.model.foru.GetItineraryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetItinerary {

    /**
     * Primitive long, so a missing id decodes as 0 rather than null.
     */
    @Expose
    @SerializedName("id")
    public long itineraryId;
    @Expose
    @SerializedName("name")
    public String itineraryName;
    /**
     * Start, end and multi start dates stay raw strings; nothing here parses them.
     */
    @Expose
    @SerializedName("start_date")
    public String startDate;
    @Expose
    @SerializedName("end_date")
    public String endDate;
    @Expose
    @SerializedName("Multi_StartDate")
    public String multiStartDate;
    /**
     * Boxed, so null signals the key was missing rather than version 0.
     */
    @Expose
    @SerializedName("modify_version")
    public Integer modifyVersion;
    /**
     * The only mapped field the constructor below does not take, so an instance built with it has
     * timeStamp null until set.
     */
    @Expose
    @SerializedName("TimeStamp")
    public String timeStamp;
    @Expose
    @SerializedName("web_url")
    public String webUrl;
    /**
     * The three special_user area ids are boxed, and each is null when its key is absent.
     */
    @Expose
    @SerializedName("special_user_big_area_id")
    public Integer specialUserBigAreaId;
    @Expose
    @SerializedName("special_user_middle_area_id")
    public Integer specialUserMiddleAreaId;
    @Expose
    @SerializedName("special_user_small_area_id")
    public Integer specialUserSmallAreaId;
    @Expose
    @SerializedName("schedule_price")
    public Integer schedulePrice;
    @Expose
    @SerializedName("money_transfer_info")
    public String moneyTransferInfo;
    /**
     * Publish, OTA publish and personal share states are plain strings rather than enums, so
     * whatever value the server sends is kept as is.
     */
    @Expose
    @SerializedName("PublishStatus")
    public String publishStatus;
    @Expose
    @SerializedName("OTAPublishStatus")
    public String otaPublishStatus;
    @Expose
    @SerializedName("PersonalShareStatus")
    public String personalShareStatus;
    /**
     * The From fields mirror their JSON keys one-to-one as strings, and any of them may be null
     * when absent.
     */
    @Expose
    @SerializedName("FromOTAPublishScheduleID")
    public String fromOtaPublishScheduleId;
    @Expose
    @SerializedName("FromPublishScheduleID")
    public String fromPublishScheduleId;
    @Expose
    @SerializedName("FromValvoVelID")
    public String fromValvoVelId;
    @Expose
    @SerializedName("FromTS_Owner_MemberID")
    public String fromTsOwnerMemberId;
    @Expose
    @SerializedName("FromTS_Owner_MemberType")
    public String fromTsOwnerMemberType;
    @Expose
    @SerializedName("FromTS_Owner_EMail")
    public String fromTsOwnerEmail;
    @Expose
    @SerializedName("SourceType")
    public String sourceType;
    @Expose
    @SerializedName("TotalDay")
    public Integer totalDay;
    /**
     * Boxed Boolean, so an absent key reads as null rather than false; testing with
     * Boolean.TRUE.equals avoids unboxing null.
     */
    @Expose
    @SerializedName("Is_ShowTime_Lock")
    public Boolean isShowTimeLock;
    /**
     * A count carried as a string; any numeric use needs parsing first.
     */
    @Expose
    @SerializedName("QuotePrice_Count")
    public String quotePriceCount;
    @Expose
    @SerializedName("CoverImgID")
    public String coverImgId;
    @Expose
    @SerializedName("TSCoverImgUrl")
    public String tsCoverImgUrl;

    /**
     * Assigns each argument to its same-named field; Gson never uses it when decoding, as there is
     * no no-argument form, so decoded instances skip it entirely.
     */
    public GetItinerary(long itineraryId, String itineraryName, String startDate, String endDate, String multiStartDate, Integer modifyVersion, String webUrl, Integer specialUserBigAreaId, Integer specialUserMiddleAreaId, Integer specialUserSmallAreaId, Integer schedulePrice, String moneyTransferInfo, String publishStatus, String otaPublishStatus, String personalShareStatus, String fromOtaPublishScheduleId, String fromPublishScheduleId, String fromValvoVelId, String fromTsOwnerMemberId, String fromTsOwnerMemberType, String fromTsOwnerEmail, String sourceType, Integer totalDay, Boolean isShowTimeLock, String quotePriceCount, String coverImgId, String tsCoverImgUrl) {
        this.itineraryId = itineraryId;
        this.itineraryName = itineraryName;
        this.startDate = startDate;
        this.endDate = endDate;
        this.multiStartDate = multiStartDate;
        this.modifyVersion = modifyVersion;
        this.webUrl = webUrl;
        this.specialUserBigAreaId = specialUserBigAreaId;
        this.specialUserMiddleAreaId = specialUserMiddleAreaId;
        this.specialUserSmallAreaId = specialUserSmallAreaId;
        this.schedulePrice = schedulePrice;
        this.moneyTransferInfo = moneyTransferInfo;
        this.publishStatus = publishStatus;
        this.otaPublishStatus = otaPublishStatus;
        this.personalShareStatus = personalShareStatus;
        this.fromOtaPublishScheduleId = fromOtaPublishScheduleId;
        this.fromPublishScheduleId = fromPublishScheduleId;
        this.fromValvoVelId = fromValvoVelId;
        this.fromTsOwnerMemberId = fromTsOwnerMemberId;
        this.fromTsOwnerMemberType = fromTsOwnerMemberType;
        this.fromTsOwnerEmail = fromTsOwnerEmail;
        this.sourceType = sourceType;
        this.totalDay = totalDay;
        this.isShowTimeLock = isShowTimeLock;
        this.quotePriceCount = quotePriceCount;
        this.coverImgId = coverImgId;
        this.tsCoverImgUrl = tsCoverImgUrl;
    }
}
