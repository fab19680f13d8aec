/*
 * Gson model of a schedule-point add reply: status, message, the position within the day, and a
 * detail ID.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSchedulePointResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * order_in_day arrives as a string, so parse it before comparing positions numerically.
     */
    @SerializedName("order_in_day")
    @Expose
    public String orderInDay;
    @SerializedName("ValvoVelDetail_ID")
    @Expose
    public Integer valvoVelDetailId;
}
