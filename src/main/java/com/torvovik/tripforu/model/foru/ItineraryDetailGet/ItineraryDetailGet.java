/*
 * Gson-bound itinerary entry that links a day number to a point, with its name, alias, rating,
 * image with size, and link.
 */
package com.torvovik.tripforu.model.foru.ItineraryDetailGet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItineraryDetailGet {
    @SerializedName("id")
    @Expose
    public String detailId;
    /**
     * dayNumber is text while pointId is a boxed Integer, so a missing point_id leaves pointId
     * null.
     */
    @SerializedName("day_number")
    @Expose
    public String dayNumber;
    @SerializedName("point_id")
    @Expose
    public Integer pointId;
    @SerializedName("star_level")
    @Expose
    public String starLevel;
    @SerializedName("PointImgUrl")
    @Expose
    public String pointImgUrl;
    /**
     * Width and height are boxed, so an absent size reads as null, not zero.
     */
    @SerializedName("PointImgWidth")
    @Expose
    public Integer pointImgWidth;
    @SerializedName("PointImgHeight")
    @Expose
    public Integer pointImgHeight;
    @SerializedName("point_alias")
    @Expose
    public String pointAlias;
    @SerializedName("point_name")
    @Expose
    public String pointName;
    @SerializedName("point_url")
    @Expose
    public String pointUrl;
}
