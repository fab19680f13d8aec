/*
 * Holds one pickable place and whether it is currently selected. The first constructor leaves
 * parentId null, which is how a country, with nothing above it, is built. The second constructor
 * adds the containing place's id. Coordinates and zoom stay as text and are not parsed here.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

/**
 * A place to pick (a country, city or district) with the map position and zoom to show it at, all
 * as text; a city or district also names the place it lies in.
 */
public class Keywords {
    public int id;
    public String name;
    public String latitude;
    public String longitude;
    public String zoomLevel;
    public String parentId;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public Keywords(int id, String name, String latitude, String longitude, String zoomLevel) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoomLevel = zoomLevel;
    }

    public Keywords(int id, String name, String latitude, String longitude, String zoomLevel, String parentId) {
        this(id, name, latitude, longitude, zoomLevel);
        // The five shared fields are set by the delegated constructor first; only parentId is
        // added here.
        this.parentId = parentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
