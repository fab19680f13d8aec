/*
 * Wraps a published itinerary search reply, holding a status and the matched itineraries from
 * json_array.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishValvoVelSearchResponse implements Serializable {

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Starts empty, so a reply without json_array gives an empty list. An explicit null in the
     * reply still sets the field to null.
     */
    @SerializedName("json_array")
    @Expose
    public List<PublishValvoVelSearch> schedules = new ArrayList<>();

}
