/*
 * Gson maps the traffic type, time, route text and detail id from the keys named in
 * SerializedName; @Expose keeps each field when only exposed fields are included.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrafficRouteInfo {
    @SerializedName("Traffic_Type") @Expose
    public int trafficType;
    @SerializedName("Traffic_Time") @Expose
    public int trafficTime;
    @SerializedName("Traffic_Route") @Expose
    public String trafficRoute;
    @SerializedName("TSDetail_ID") @Expose
    public String detailId;
}
