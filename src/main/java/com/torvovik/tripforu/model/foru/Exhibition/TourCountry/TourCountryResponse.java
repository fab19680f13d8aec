/*
 * Gson reply that carries a status, a message and the list of tour countries.
 */
package com.torvovik.tripforu.model.foru.Exhibition.TourCountry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TourCountryResponse {

    @Expose
    @SerializedName("status")
    public Integer status;

    @Expose
    @SerializedName("message")
    public String message;

    /**
     * Stays null when json_array is absent, so check it before iterating.
     */
    @Expose
    @SerializedName("json_array")
    public List<TourCountry> jsonArray = null;
}
