/*
 * One schedule entry in the nested response, holding per-day start-time records and detail blocks,
 * both empty by default.
 */
package com.torvovik.tripforu.model.foru.GetAllData;

import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonTSDayStartTimeArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JsonValvoVelArray {

    /**
     * Gson reads either key into this field and writes only schedule_day_json_array; if a payload
     * carries both keys, the one read last wins.
     */
    @Expose
    @SerializedName(value = "schedule_day_json_array", alternate = {"json_TSDay_StartTime_array"})
    public List<JsonTSDayStartTimeArray> tsDayStartTimes = new ArrayList<>();
    @Expose
    @SerializedName("json_Detail_array")
    public List<JsonDetailArray> details = new ArrayList<>();
}
