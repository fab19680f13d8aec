/*
 * Gson-bound reply carrying status, message, start and end dates, source type and a detail count,
 * plus the json_array list of ItineraryDetailGet entries.
 */
package com.torvovik.tripforu.model.foru.ItineraryDetailGet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ItineraryDetailGetResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("start_date")
    @Expose
    public String startDate;
    @SerializedName("end_date")
    @Expose
    public String endDate;
    @SerializedName("SourceType")
    @Expose
    public String sourceType;
    /**
     * Read separately from the list; nothing here checks it against itineraries.size().
     */
    @SerializedName("Total_ScheduleDetail_Count")
    @Expose
    public Integer totalScheduleDetailCount;
    @SerializedName("json_array")
    @Expose
    public List<ItineraryDetailGet> itineraries = new ArrayList<ItineraryDetailGet>();
}
