/*
 * Gson model adding a schedule ID, cover image ID and timestamp to BaseResponse.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVel.AddItinerary;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddItineraryResponse extends BaseResponse {

    /**
     * Boxed Integer, so a missing key leaves null rather than zero.
     */
    @SerializedName("schedule_id")
    @Expose
    public Integer scheduleId;
    @SerializedName("CoverImgID")
    @Expose
    public Integer coverImageId;
    @SerializedName("TimeStamp")
    @Expose
    public String timeStamp;

}
