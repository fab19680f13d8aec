/*
 * Gson model for the reply that lists joined multi-edit itineraries, adding one list of
 * JsonValvoVelArray items to BaseResponse.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.GetAllJoinedMultieditItinerary;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonValvoVelArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllJoinedMultieditItineraryResponse extends BaseResponse {

    /**
     * Stays null, not empty, when the reply lacks this key.
     */
    @SerializedName("json_ValvoVel_array")
    @Expose
    public List<JsonValvoVelArray> travelSchedules = null;
}
