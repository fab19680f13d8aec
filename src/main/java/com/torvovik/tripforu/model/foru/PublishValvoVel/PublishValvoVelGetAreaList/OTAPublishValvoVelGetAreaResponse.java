/*
 * Gson model for the area-list reply, holding area entries, a status code and a message; the list
 * is null when the key is missing.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetAreaList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTAPublishValvoVelGetAreaResponse {
    @Expose
    @SerializedName("json_array")
    public List<OTAPublishValvoVelGetArea> areaList = null;
    @Expose
    @SerializedName("status")
    public Integer statusCode;
    @Expose
    @SerializedName("message")
    public String message;
}
