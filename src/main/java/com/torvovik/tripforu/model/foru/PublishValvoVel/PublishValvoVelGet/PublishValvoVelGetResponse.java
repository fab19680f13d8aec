/*
 * Gson model for the publish-get reply: a status code and a list of entries.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PublishValvoVelGetResponse {
    @Expose
    @SerializedName("status")
    public Integer statusCode;
    /**
     * Stays an empty list when the key is absent, since Gson keeps the field initializer; an
     * explicit JSON null still sets it to null.
     */
    @Expose
    @SerializedName("json_array")
    public List<PublishValvoVelGet> publishValvoVelList = new ArrayList<>();
}
