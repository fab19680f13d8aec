// Stand-in for Google Maps' Gap (play-services-maps): a gap of a polyline's stroke pattern (the stand-in draws no line).
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    /**
     * The length is ignored, unlike the real Gap.
     */
    public Gap(float length) {
    }
}
