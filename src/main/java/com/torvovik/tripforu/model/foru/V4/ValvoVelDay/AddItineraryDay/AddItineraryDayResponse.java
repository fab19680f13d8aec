/*
 * Holds the days list from json_array without extending BaseResponse; the list is null when the
 * key is absent.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDay.AddItineraryDay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddItineraryDayResponse {

    @SerializedName("json_array")
    @Expose
    public List<AddItineraryDay> days = null;

}
