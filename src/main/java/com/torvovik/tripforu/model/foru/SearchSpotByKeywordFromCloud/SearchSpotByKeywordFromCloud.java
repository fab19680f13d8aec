/*
 * Holds one spot found by a keyword search, with its id, name, rating, link, image and image size.
 * It also carries a matched detail id and a checked flag, and both have setters so they can be
 * changed after parsing.
 */
package com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchSpotByKeywordFromCloud implements Serializable {

    @SerializedName("PointID")
    @Expose
    public String pointId;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * The rating arrives as a string and is not converted to a number here.
     */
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
     * Image width and height are boxed Integers, so they are null when the reply omits them.
     */
    @SerializedName("PointImgWidth")
    @Expose
    public Integer pointImgWidth;
    @SerializedName("PointImgHeight")
    @Expose
    public Integer pointImgHeight;
    /**
     * Filled from the reply, but setMatchValvoVelDetailId can overwrite it later.
     */
    @SerializedName("Match_ValvoVelDetail_ID")
    @Expose
    public String matchValvoVelDetailId;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false when IsChecked is
     * missing.
     */
    @SerializedName("IsChecked")
    @Expose
    public Boolean checked;

    /**
     * Replaces the parsed value and accepts null.
     */
    public void setMatchValvoVelDetailId(String matchValvoVelDetailId) {
        this.matchValvoVelDetailId = matchValvoVelDetailId;
    }

    /**
     * Replaces the parsed flag, and null is allowed because the field is boxed.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

}
