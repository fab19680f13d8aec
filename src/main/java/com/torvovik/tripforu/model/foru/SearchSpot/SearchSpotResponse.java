/*
 * Wraps a spot search reply, holding a status, a message and the found spots parsed as SpotDetail.
 */
package com.torvovik.tripforu.model.foru.SearchSpot;

import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSpotResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Stays null when the reply has no json_array key.
     */
    @SerializedName("json_array")
    @Expose
    public List<SpotDetail> spots = null;

}
