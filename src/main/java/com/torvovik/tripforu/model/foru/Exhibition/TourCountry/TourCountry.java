/*
 * Gson model of one tour country: a string ID and its description text.
 */
package com.torvovik.tripforu.model.foru.Exhibition.TourCountry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TourCountry {

    @Expose
    @SerializedName("TourCountry_ID")
    public String tourCountryId;

    @Expose
    @SerializedName("TourCountry_Describe")
    public String tourCountryDescribe;
}
