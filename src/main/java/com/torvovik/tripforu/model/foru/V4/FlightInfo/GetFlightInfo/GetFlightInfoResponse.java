/*
 * Gson model wrapping BaseResponse with the flight list from json_array; the list stays null when
 * that key is missing.
 */
package com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightInfo;

import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFlightInfoResponse extends BaseResponse {

    @SerializedName("json_array")
    @Expose
    public List<GetFlightInfo> flights = null;

}
