/*
 * Gson binds the JSON key "name" to the one public field; with no value in the JSON it stays null.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAGeo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place of the travel agencies' geography (a country, city or district).
 */
public class OTAGeo {
    @SerializedName("name")
    @Expose
    public String name;
}
