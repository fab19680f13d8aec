/*
 * Gson-bound wrapper that maps json_array onto a list of ForuSpot entries.
 */
package com.torvovik.tripforu.model.foru.GetSpot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForuSpotResponse {
    @SerializedName("json_array")
    @Expose
    public List<ForuSpot> spots = new ArrayList<ForuSpot>();
}
