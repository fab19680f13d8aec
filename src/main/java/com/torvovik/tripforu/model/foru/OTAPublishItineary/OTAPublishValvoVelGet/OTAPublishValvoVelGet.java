/*
 * One published schedule entry read by Gson: a numeric schedule id, country, city and area ids,
 * and a web URL.
 */
package com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAPublishValvoVelGet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTAPublishValvoVelGet {

    /**
     * Integer rather than int, so a missing key leaves null instead of 0.
     */
    @SerializedName("OTAPublishScheduleID")
    @Expose
    public Integer scheduleId;
    @SerializedName("OTACountryID")
    @Expose
    public String countryId;
    @SerializedName("OTACityID")
    @Expose
    public String cityId;
    @SerializedName("OTAAreaID")
    @Expose
    public String areaId;
    @SerializedName("WebURL")
    @Expose
    public String webUrl;

}
