/*
 * Gson envelope for a city-level area lookup: status, result text, the country id, a map position
 * and zoom, and the list of ForuArea entries.
 */
package com.torvovik.tripforu.model.foru.GetArea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForuCityResponse {

    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("result")
    public String result;
    @Expose
    @SerializedName("country_id")
    public String countryId;
    /**
     * This float and the two doubles below are primitives that default to 0 when their keys are
     * absent, so a missing position reads as 0,0 rather than null.
     */
    @Expose
    @SerializedName("zoom_level")
    public float zoomLevel;
    @Expose
    @SerializedName("latitude")
    public double latitude;
    @Expose
    @SerializedName("longitude")
    public double longitude;
    /**
     * Empty when json_array is absent.
     */
    @Expose
    @SerializedName("json_array")
    public List<ForuArea> areas = new ArrayList<>();

}
