/*
 * Gson envelope with status, message and the GetItinerary list from json_array.
 */
package com.torvovik.tripforu.model.foru.GetItineraryList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetItineraryResponse {

    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * Empty by default, so a response without json_array yields no itineraries rather than null.
     */
    @Expose
    @SerializedName("json_array")
    public List<GetItinerary> itineraries = new ArrayList<>();
}
