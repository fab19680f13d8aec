/*
 * Gson maps the JSON reply keys onto public fields, with the same keys and field names as
 * AddSpotFromDbResponse but with PointCategory read as an Integer.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.AddSpot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSpotFromGoogleResponse {

    @Expose
    @SerializedName("status")
    public Integer status;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("ValvoVelID")
    public String valvoVelId;

    @Expose
    @SerializedName("ValvoVelDetail_ID")
    public String valvoVelDetailId;

    @Expose
    @SerializedName("PointID")
    public String pointId;

    @Expose
    @SerializedName("PointName")
    public String pointName;

    @Expose
    @SerializedName("PointAlias")
    public String pointAlias;

    @Expose
    @SerializedName("Latitude")
    public String latitude;

    @Expose
    @SerializedName("Longitude")
    public String longitude;

    @Expose
    @SerializedName("DayNumber")
    public Integer dayNumber;

    @Expose
    @SerializedName("Order_In_Day")
    public Integer orderInDay;

    @Expose
    @SerializedName("PointURL")
    public String pointUrl;

    /**
     * Gson accepts a number or a numeric string here but throws JsonSyntaxException for
     * non-numeric text under PointCategory.
     */
    @Expose
    @SerializedName("PointCategory")
    public Integer pointCategory;

    @Expose
    @SerializedName("StayTime")
    public Integer stayTime;

    @Expose
    @SerializedName("TrafficType")
    public Integer trafficType;

    @Expose
    @SerializedName("TimeStamp")
    public String timeStamp;
}
