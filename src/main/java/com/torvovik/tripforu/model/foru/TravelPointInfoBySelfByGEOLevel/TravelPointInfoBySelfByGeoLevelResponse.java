/*
 * Status, message and a "json_array" list whose elements are mapped onto SpotDetail, not a model
 * of its own; the list stays null when the key is absent.
 */
package com.torvovik.tripforu.model.foru.TravelPointInfoBySelfByGEOLevel;

import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TravelPointInfoBySelfByGeoLevelResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("json_array")
    @Expose
    public List<SpotDetail> spotDetailList;
}
