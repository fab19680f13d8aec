// Stand-in for Google Maps' PatternItem (play-services-maps): one piece of a polyline's stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    /**
     * Holds no type or length, unlike the real pattern item.
     */
    PatternItem() {
    }
}
