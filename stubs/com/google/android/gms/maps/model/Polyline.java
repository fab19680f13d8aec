// Stand-in for Google Maps' Polyline (play-services-maps): a line kept in its map's list (the stand-in draws none).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> polylines;

    /** Made by GoogleMap.addPolyline; polylines is the map's list. */
    public Polyline(List<Polyline> polylines) {
        this.polylines = polylines;
        polylines.add(this);
    }

    public void remove() {
        polylines.remove(this);
    }
}
