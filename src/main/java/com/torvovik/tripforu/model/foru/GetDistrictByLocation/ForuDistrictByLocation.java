/*
 * Gson wrapper collecting json_array into a list of this package's JsonArray type; the list stays
 * empty if the key is missing.
 */
package com.torvovik.tripforu.model.foru.GetDistrictByLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForuDistrictByLocation {

    @Expose
    @SerializedName("json_array")
    public List<JsonArray> districts = new ArrayList<>();

}
