/*
 * Gson maps a JSON reply key by key onto public fields: a status and message, the IDs, a point's
 * name, alias, position, day and order, and its URL, category, stay time, traffic type and
 * timestamp.
 */
package com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.AddSpot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddSpotFromDbResponse{

    /**
     * Every field is a boxed or object type, so a reply without its key leaves null rather than 0.
     */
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

    /**
     * Coordinates are kept as strings; Gson also fills a String field from a JSON number, using
     * its text form.
     */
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
     * String here, while the same key is an Integer in AddSpotFromGoogleResponse, so one reply
     * shape cannot fill both classes alike.
     */
    @Expose
    @SerializedName("PointCategory")
    public String pointCategory;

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
