/*
 * Serializable Gson record of one itinerary entry: schedule id, name, start and end dates, sender
 * nickname and cover image id, all kept as raw strings.
 */
package com.torvovik.tripforu.model.foru.FriendItinerary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendItinerary implements Serializable {

    @Expose
    @SerializedName("schedule_id")
    public String scheduleId;
    @Expose
    @SerializedName("name")
    public String itineraryName;
    /**
     * Kept as the raw JSON string, as is end_date; nothing here parses or validates the date.
     */
    @Expose
    @SerializedName("start_date")
    public String startDate;
    @Expose
    @SerializedName("end_date")
    public String endDate;
    @Expose
    @SerializedName("from_nickname")
    public String fromNickname;
    /**
     * Its JSON key is capitalised, unlike its siblings; Gson matches keys case-sensitively, so it
     * must stay CoverImgID.
     */
    @Expose
    @SerializedName("CoverImgID")
    public String coverImgId;

}
