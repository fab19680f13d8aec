/*
 * Latitude and longitude as boxed Doubles, so either stays null when the key is absent.
 */
package com.torvovik.tripforu.model.google.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {
    @SerializedName("lat")
    @Expose
    public Double lat;
    @SerializedName("lng")
    @Expose
    public Double lng;
}
