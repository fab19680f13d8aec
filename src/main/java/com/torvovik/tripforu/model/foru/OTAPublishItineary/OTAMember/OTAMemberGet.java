/*
 * One OTA member entry as Gson reads it: keys MemberID and OTA_Name fill the two string fields.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAMember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTAMemberGet {

    @SerializedName("MemberID")
    @Expose
    public String memberId;
    @SerializedName("OTA_Name")
    @Expose
    public String otaName;

}
