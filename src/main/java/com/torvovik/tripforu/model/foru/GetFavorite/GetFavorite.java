/*
 * Gson wrapper reading json_array into a list of GetFavorite's own JsonArray, not the district
 * one; a missing key leaves it empty.
 */
package com.torvovik.tripforu.model.foru.GetFavorite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetFavorite {

    @Expose
    @SerializedName("json_array")
    public List<JsonArray> favorites = new ArrayList<>();

}
