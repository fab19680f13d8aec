// Stand-in for Google Maps' Dash (play-services-maps): a dash of a polyline's stroke pattern (the stand-in draws no line).
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    /**
     * The length is ignored, unlike the real Dash.
     */
    public Dash(float length) {
    }
}
