/*
 * Wraps the position of a place, as the JSON nests it under "location".
 */
package com.torvovik.tripforu.model.google.details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {
    @SerializedName("location")
    @Expose
    public Location location;
}
