/*
 * Gson-bound reply that describes one record by ValvoVelID. It also holds the record's name,
 * member type, publish and share states and start date text, plus a json_array list of
 * GetValvoVelInfo.
 */
package com.torvovik.tripforu.model.foru.GetValvoVelInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetValvoVelInfoResponse {
    /**
     * A boxed Integer, so status stays null when the key is missing.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("ValvoVelID")
    @Expose
    public String valvoVelId;
    @SerializedName("ValvoVelName")
    @Expose
    public String valvoVelName;
    @SerializedName("MemberType")
    @Expose
    public String memberType;
    @SerializedName("PublishStatus")
    @Expose
    public String publishStatus;
    @SerializedName("OTAPublishStatus")
    @Expose
    public String otaPublishStatus;
    @SerializedName("PersonalShareStatus")
    @Expose
    public String personalShareStatus;
    @SerializedName("Multi_StartDate")
    @Expose
    public String multiStartDate;
    @SerializedName("json_array")
    @Expose
    public List<GetValvoVelInfo> travelSchedules = null;
}
