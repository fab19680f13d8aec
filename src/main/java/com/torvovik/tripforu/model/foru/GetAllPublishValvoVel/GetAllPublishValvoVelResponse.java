/*
 * Gson response that adds a list of PublishValvoVel records from json_array to whatever
 * BaseResponse carries.
 */
package com.torvovik.tripforu.model.foru.GetAllPublishValvoVel;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so PublishValvoVel must also stay Serializable.
 */
public class GetAllPublishValvoVelResponse extends BaseResponse implements Serializable {

    /**
     * Defaults to null, unlike most list fields here, so a missing json_array leaves it null
     * rather than empty.
     */
    @Expose
    @SerializedName("json_array")
    public List<PublishValvoVel> publishTravelSchedules = null;
}
