/*
 * Gson envelope that reads json_array into a list of TourType elements.
 */
package com.torvovik.tripforu.model.foru.Exhibition.TourType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourTypeResponse {
    /**
     * Starts as null rather than an empty list, so callers get null when json_array is absent from
     * the payload.
     */
    @Expose
    @SerializedName("json_array")
    public List<TourType> tourTypes = null;
}
