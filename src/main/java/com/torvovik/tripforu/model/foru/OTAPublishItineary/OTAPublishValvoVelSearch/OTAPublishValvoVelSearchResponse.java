/*
 * Search reply: status plus a json_array of OTAPublishValvoVelSearch hits, all Serializable so the
 * reply serializes as a whole.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OTAPublishValvoVelSearchResponse implements Serializable{

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Preset empty, so an omitted json_array gives no hits rather than null.
     */
    @SerializedName("json_array")
    @Expose
    public List<OTAPublishValvoVelSearch> schedules = new ArrayList<>();

}
