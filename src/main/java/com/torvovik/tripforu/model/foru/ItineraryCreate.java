/*
 * Gson model of an itinerary-create reply. scheduleId holds the schedule_id integer, or null when
 * it is absent.
 */
package com.torvovik.tripforu.model.foru;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItineraryCreate {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("schedule_id")
    @Expose
    public Integer scheduleId;
}
