/*
 * Wraps a keyword search reply from the cloud, holding a status, a message and a list of found
 * spots.
 */
package com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchSpotByKeywordFromCloudResponse implements Serializable {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Starts empty, so a missing json_array key gives an empty list. An explicit null in the reply
     * still sets the field to null.
     */
    @SerializedName("json_array")
    @Expose
    public List<SearchSpotByKeywordFromCloud> cloudSpots = new ArrayList<>();

}
