/*
 * Gson-mapped ticket details for one named point on a numbered day, holding its route segments as
 * PointTicketInfo entries.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailTicketInfo {

    @Expose
    @SerializedName("point_name")
    public String pointName;

    @Expose
    @SerializedName("day_number")
    public int dayNumber;

    @Expose
    @SerializedName("json_route_segment_array")
    public List<PointTicketInfo> routeSegments;

    /**
     * Starting empty keeps the list non-null when the JSON lacks the key.
     */
    public DetailTicketInfo() {
        routeSegments = new ArrayList<>();
    }
}
