/*
 * Reply with a status code and a json_array of OTAPublishValvoVelGet schedules.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelGet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OTAPublishValvoVelGetResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Starts as an empty list, which remains when the reply omits json_array.
     */
    @SerializedName("json_array")
    @Expose
    public List<OTAPublishValvoVelGet> schedules = new ArrayList<>();

}
