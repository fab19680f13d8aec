/*
 * Gson record for one area with id, name, coordinates and zoom level as received, plus a selected
 * flag that is not mapped to any JSON key.
 */
package com.torvovik.tripforu.model.foru.GetArea;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForuArea {

    @Expose
    @SerializedName("id")
    public Integer areaId;
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("latitude")
    public String latitude;
    @Expose
    @SerializedName("longitude")
    public String longitude;
    @Expose
    @SerializedName("zoom_level")
    public String zoomLevel;

    /**
     * Gson does not call this constructor when decoding, since it takes arguments; decoded
     * instances get their fields straight from JSON and selected starts false.
     */
    public ForuArea(Integer areaId, String name, String latitude, String longitude, String zoomLevel) {
        this.areaId = areaId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoomLevel = zoomLevel;
    }

    /**
     * Returns the bare name so string rendering shows just the area; returns null when name is
     * null.
     */
    @Override
    public String toString()
    {
        return name;
    }

    public boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
