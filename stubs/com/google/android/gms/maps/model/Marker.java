// Stand-in for Google Maps' Marker (play-services-maps): a marker kept in its map's list (the stand-in draws no info window).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> markers;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;

    /** Made by GoogleMap.addMarker; markers is the map's list. */
    public Marker(MarkerOptions options, List<Marker> markers) {
        this.markers = markers;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
        markers.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Both info-window calls do nothing here, while the real marker shows or hides its window.
     */
    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }

    /** The stand-in draws no marker, so showing or hiding one changes nothing. */
    public void setVisible(boolean visible) {
    }

    public void remove() {
        markers.remove(this);
    }
}
