/*
 * One search hit among published itineraries: nickname, id, day count, feature text, web and cover
 * image URLs, and an import count, each filled from the JSON key above it.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelSearch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or renaming
 * fields stops earlier serialized copies from reading back.
 */
public class OTAPublishValvoVelSearch implements Serializable {

    @SerializedName("NickName")
    @Expose
    public String nickName;
    @SerializedName("ValvoVelID")
    @Expose
    public String valvoVelId;
    /**
     * Boxed, so null when TotalDay is absent.
     */
    @SerializedName("TotalDay")
    @Expose
    public Integer totalDay;
    @SerializedName("Feature")
    @Expose
    public String feature;
    @SerializedName("WebURL")
    @Expose
    public String webUrl;
    @SerializedName("BeImportCount")
    @Expose
    public Integer beImportCount;
    @SerializedName("ValvoVelName")
    @Expose
    public String valvoVelName;
    @SerializedName("TSCoverImgUrl")
    @Expose
    public String coverImageUrl;

}
