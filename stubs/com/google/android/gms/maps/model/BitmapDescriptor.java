// Stand-in for Google Maps' BitmapDescriptor (play-services-maps): a marker image, which the stand-in does not draw.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    /**
     * Holds no image data, unlike the real descriptor.
     */
    BitmapDescriptor() {
    }
}
