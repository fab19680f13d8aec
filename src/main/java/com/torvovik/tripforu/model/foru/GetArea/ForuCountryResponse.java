/*
 * Gson envelope holding a status, a message and the ForuArea list from json_array, which stays an
 * empty list when that key is missing.
 */
package com.torvovik.tripforu.model.foru.GetArea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ForuCountryResponse {

    @Expose
    @SerializedName("status")
    public Integer status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("json_array")
    public List<ForuArea> areas = new ArrayList<>();

}
