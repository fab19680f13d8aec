/*
 * Gson-mapped transit line entry: line name and color, transit card name and link, and the list of
 * stops along it.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PointTicketInfo {

    @Expose
    @SerializedName("Line_Name")
    public String lineName;

    @Expose
    @SerializedName("Transit_Card_Name")
    public String transitCardName;

    @Expose
    @SerializedName("Line_Color")
    public String lineColor;

    @Expose
    @SerializedName("Transit_Card_Url")
    public String transitCardUrl;

    @Expose
    @SerializedName("json_stops_array")
    public List<StopInfo> stops;

    /**
     * Stops start empty so the list is non-null when the key is absent.
     */
    public PointTicketInfo() {
        stops = new ArrayList<>();
    }

}
