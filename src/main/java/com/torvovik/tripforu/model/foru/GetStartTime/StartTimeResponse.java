/*
 * Gson-bound holder that maps the JSON key json_array onto a list of StartTime entries.
 */
package com.torvovik.tripforu.model.foru.GetStartTime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StartTimeResponse {
    @SerializedName("json_array")
    @Expose
    public List<StartTime> startTimes = new ArrayList<StartTime>();
}
