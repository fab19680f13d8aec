/*
 * Gson model for one itinerary, holding its detail entries; the list stays null when
 * json_Detail_array is absent.
 */
package com.torvovik.tripforu.model.foru.V4.CoEdit.GetAllJoinedMultieditItinerary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinedItinerary {

    @SerializedName("json_Detail_array")
    @Expose
    public List<JoinedItineraryDetail> details = null;

}
