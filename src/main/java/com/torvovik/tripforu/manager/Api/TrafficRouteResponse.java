/*
 * Carries a traffic-route reply's type, time, route text and two option values, each mapped by
 * Gson from its Traffic_ key on top of BaseResponse.
 */
package com.torvovik.tripforu.manager.Api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrafficRouteResponse extends BaseResponse {

    @Expose
    @SerializedName("Traffic_Type")
    public int trafficType;

    @Expose
    @SerializedName("Traffic_Time")
    public int trafficTime;

    @Expose
    @SerializedName("Traffic_Route")
    public String trafficRoute;

    @Expose
    @SerializedName("Traffic_Option1")
    public int trafficOption1;

    @Expose
    @SerializedName("Traffic_Option2")
    public int trafficOption2;
}
