/*
 * Gson model for one area: its ID, its name, and latitude, longitude and zoom level as strings.
 */
package com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetAreaList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTAPublishValvoVelGetArea {
    @Expose
    @SerializedName("AreaID")
    public String areaId;
    @Expose
    @SerializedName("Name")
    public String name;
    /**
     * Coordinates and zoom stay strings here, so map code must parse them into numbers.
     */
    @Expose
    @SerializedName("Latitude")
    public String latitude;
    @Expose
    @SerializedName("Longitude")
    public String longitude;
    @Expose
    @SerializedName("ZoomLevel")
    public String zoomLevel;
}
