// Stand-in for Google Maps' VisibleRegion (play-services-maps): the map view's far-left (top-left) corner.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    /**
     * The real class also has the other three corners and latLngBounds.
     */
    public final LatLng farLeft;

    public VisibleRegion(LatLng farLeft) {
        this.farLeft = farLeft;
    }
}
