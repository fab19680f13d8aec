/*
 * Gson-bound reply carrying status, message and a json_array list of GetTaiwanArea entries.
 */
package com.torvovik.tripforu.model.foru.GetTaiwanAreaList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTaiwanAreaResponse {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("json_array")
    @Expose
    public List<GetTaiwanArea> areas = null;
}
