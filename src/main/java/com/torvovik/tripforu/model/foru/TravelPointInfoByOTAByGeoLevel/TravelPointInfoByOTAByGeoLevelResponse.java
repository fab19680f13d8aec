/*
 * Status, message and the travel point list under "json_array"; Serializable, so the response can
 * be serialized along with its points.
 */
package com.torvovik.tripforu.model.foru.TravelPointInfoByOTAByGeoLevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TravelPointInfoByOTAByGeoLevelResponse implements Serializable {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("json_array")
    @Expose
    public List<TravelPointInfoByOTAByGeoLevel> pointInfoList = null;
}
