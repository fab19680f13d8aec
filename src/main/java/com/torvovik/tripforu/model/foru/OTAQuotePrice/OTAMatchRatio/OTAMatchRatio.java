/*
 * Gson model for one match-ratio entry: an identifier, name, cover image ID, start and end dates,
 * a match ratio and a web URL.
 */
package com.torvovik.tripforu.model.foru.OTAQuotePrice.OTAMatchRatio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTAMatchRatio {
    @Expose
    @SerializedName("ValvoVelID")
    public String valvoVelId;
    @Expose
    @SerializedName("ValvoVelName")
    public String valvoVelName;
    @Expose
    @SerializedName("CoverImgID")
    public String coverImageId;
    @Expose
    @SerializedName("StartDate")
    public String startDate;
    @Expose
    @SerializedName("EndDate")
    public String endDate;
    /**
     * Kept as the raw string from the reply; parse it before comparing or sorting entries.
     */
    @Expose
    @SerializedName("MatchRatio")
    public String matchRatio;
    @Expose
    @SerializedName("WebURL")
    public String webUrl;
}
