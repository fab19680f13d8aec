/*
 * Wraps a reply whose json_array lists itineraries, and the list starts empty when that key is
 * absent.
 */
package com.torvovik.tripforu.model.foru.SpecialUserItinerary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RetroSpecialUserItinerary {

    @SerializedName("json_array")
    @Expose
    public List<SpecialUserItineraryJsonArray> itineraries = new ArrayList<>();

}
