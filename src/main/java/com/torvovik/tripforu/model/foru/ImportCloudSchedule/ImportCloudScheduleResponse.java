/*
 * Extends BaseResponse with a schedule id and two Gson-bound lists, one of ScheduleDetail and one
 * of ScheduleDay entries.
 */
package com.torvovik.tripforu.model.foru.ImportCloudSchedule;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImportCloudScheduleResponse extends BaseResponse {
    @SerializedName("schedule_id")
    @Expose
    public String scheduleId;
    @SerializedName("schedule_detail_json_array")
    @Expose
    public List<ScheduleDetail> scheduleDetails = new ArrayList<ScheduleDetail>();
    @SerializedName("schedule_day_json_array")
    @Expose
    public List<ScheduleDay> scheduleDays = new ArrayList<ScheduleDay>();
}
