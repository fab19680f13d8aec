/*
 * Gson wrapper that pairs a status with the list of cover images.
 */
package com.torvovik.tripforu.model.foru.CoverImage.GetCoverImageList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoverImageResponse {

    @SerializedName("status")
    @Expose
    public Integer status;
    /**
     * Starts empty, so a reply without json_array still gives an iterable list.
     */
    @SerializedName("json_array")
    @Expose
    public List<CoverImage> jsonArray = new ArrayList<>();
}
