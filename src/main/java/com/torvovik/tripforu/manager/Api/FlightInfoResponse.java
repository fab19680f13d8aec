/*
 * Reply with lists of flights and airports plus a flight-number key, filled by Gson; both lists
 * start empty.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.AirportInfo;
import com.torvovik.tripforu.manager.struct.FlightInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FlightInfoResponse extends BaseResponse {
    /**
     * Gson fills this list from "json_array" or from the alternate "json_schedule_detail_array",
     * whichever the reply carries.
     */
    @SerializedName(value = "json_array", alternate = "json_schedule_detail_array")
    @Expose
    public List<FlightInfo> flights = new ArrayList<FlightInfo>();

    @SerializedName("json_airport_array")
    @Expose
    public List<AirportInfo> airports = new ArrayList<AirportInfo>();

    @SerializedName("FlightNumber_FirstDayDepartureDate_PK")
    @Expose
    public String flightNumberKey;
}
