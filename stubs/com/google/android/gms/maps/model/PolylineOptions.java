// Stand-in for Google Maps' PolylineOptions (play-services-maps): the stand-in draws no line, so the options are not kept.
package com.google.android.gms.maps.model;

public final class PolylineOptions {
    public PolylineOptions add(LatLng... points) {
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions geodesic(boolean geodesic) {
        return this;
    }

    public PolylineOptions pattern(java.util.List<PatternItem> pattern) {
        return this;
    }
}
