/*
 * One travel point with name, rating, links and image size, read by Gson. Every field is a String,
 * Integer or Boolean, so Java serialization of the object succeeds.
 */
package com.torvovik.tripforu.model.foru.TravelPointInfoByOTAByGeoLevel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TravelPointInfoByOTAByGeoLevel implements Serializable {

    @SerializedName("PointID")
    @Expose
    public String pointId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("star_level")
    @Expose
    public String starLevel;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("PointImgUrl")
    @Expose
    public String pointImgUrl;
    /**
     * Image width and height arrive as whole numbers and stay null when absent.
     */
    @SerializedName("PointImgWidth")
    @Expose
    public Integer pointImgWidth;
    @SerializedName("PointImgHeight")
    @Expose
    public Integer pointImgHeight;

    @SerializedName("Match_ValvoVelDetail_ID")
    @Expose
    public String matchValvoVelDetailId;
    @SerializedName("IsChecked")
    @Expose
    public Boolean isChecked;

    /**
     * The two setters change only the match ID and checked flag; all other fields are public and
     * assigned directly.
     */
    public void setMatchValvoVelDetailId(String matchValvoVelDetailId) {
        this.matchValvoVelDetailId = matchValvoVelDetailId;
    }

    public void setIsChecked(Boolean isChecked) {
        this.isChecked = isChecked;
    }
}
