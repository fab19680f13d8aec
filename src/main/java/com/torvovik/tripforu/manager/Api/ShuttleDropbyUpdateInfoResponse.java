/*
 * Response returned by ServerApi.updateShuttleDropbyInfo. It maps three JSON arrays (flight info,
 * drop-by text and reminder text) onto lists that start empty. When the Retrofit call fails, the
 * caller receives this object with those empty lists plus the recorded URL. Each list follows only
 * its own key, so any of them may be empty independently.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.DropbyTextInfo;
import com.torvovik.tripforu.manager.struct.ReminderTextInfo;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightInfo.GetFlightInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShuttleDropbyUpdateInfoResponse extends BaseResponse{
    @Expose
    @SerializedName("json_flight_info_array")
    public List<GetFlightInfo> flightInfoList = new ArrayList<GetFlightInfo>();

    /**
     * Bound to json_dropby_info_text_array. It stays empty when that key is absent.
     */
    @Expose
    @SerializedName("json_dropby_info_text_array")
    public List<DropbyTextInfo> dropbyTextInfoList = new ArrayList<DropbyTextInfo>();

    /**
     * Bound to json_reminder_text_array, independent of the drop-by text list above.
     */
    @Expose
    @SerializedName("json_reminder_text_array")
    public List<ReminderTextInfo> reminderTextList = new ArrayList<ReminderTextInfo>();
}
