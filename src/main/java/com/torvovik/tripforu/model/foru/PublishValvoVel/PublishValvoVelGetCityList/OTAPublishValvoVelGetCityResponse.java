/*
 * Wraps a city list reply, holding a numeric status, a message, and the cities that Gson reads
 * from the json_array key.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetCityList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OTAPublishValvoVelGetCityResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Stays null when the reply has no json_array key, so check it before iterating.
     */
    @SerializedName("json_array")
    @Expose
    public List<OTAPublishValvoVelGetCity> cities = null;

}
