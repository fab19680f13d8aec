/*
 * Maps json_array to a list of OTAGeo; the preset empty list remains when the key is absent.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAGeo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OTAGeoResponse {

    @SerializedName("json_array")
    @Expose
    public List<OTAGeo> geoList = new ArrayList<>();

}
