/*
 * Gson model for one published entry: a numeric schedule ID, country, city and area IDs as
 * strings, and a web URL.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublishValvoVelGet {
    /**
     * Boxed Integer, so it is null rather than zero when the key is missing.
     */
    @Expose
    @SerializedName("PublishScheduleID")
    public Integer publishScheduleId;
    @Expose
    @SerializedName("CountryID")
    public String countryId;
    @Expose
    @SerializedName("CityID")
    public String cityId;
    @Expose
    @SerializedName("AreaID")
    public String areaId;
    @Expose
    @SerializedName("WebURL")
    public String webUrl;
}
