/*
 * Holds one city entry from a city list reply. Gson fills each field from the JSON key named in
 * its @SerializedName, and every value is kept as a string.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetCityList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTAPublishValvoVelGetCity {

    @SerializedName("CityID")
    @Expose
    public String cityId;
    @SerializedName("Name")
    @Expose
    public String name;
    /**
     * Latitude, longitude and zoom level are stored as raw strings, so callers parse them and
     * handle a null when the key is absent.
     */
    @SerializedName("Latitude")
    @Expose
    public String latitude;
    @SerializedName("Longitude")
    @Expose
    public String longitude;
    @SerializedName("ZoomLevel")
    @Expose
    public String zoomLevel;

}
