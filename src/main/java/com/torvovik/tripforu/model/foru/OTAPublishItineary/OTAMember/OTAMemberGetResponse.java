/*
 * Reply holding a status code, a message and a json_array of OTAMemberGet entries.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAMember;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OTAMemberGetResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Starts as an empty list, so a reply without json_array still yields an empty list; an
     * explicit JSON null still replaces it.
     */
    @SerializedName("json_array")
    @Expose
    public List<OTAMemberGet> members = new ArrayList<>();

}
