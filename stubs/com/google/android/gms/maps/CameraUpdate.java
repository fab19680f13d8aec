// Stand-in for Google Maps' CameraUpdate (play-services-maps): the camera position to move to, or a
// change of the camera's own (a zoom step; a target at the camera's zoom).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;
    // zoomIn/zoomOut: no position, the zoom step from the camera's zoom; newLatLng: a position whose
    // zoom is NaN, the camera keeps its zoom.
    private final float zoomBy;

    CameraUpdate(CameraPosition position) {
        this(position, 0f);
    }

    CameraUpdate(CameraPosition position, float zoomBy) {
        this.position = position;
        this.zoomBy = zoomBy;
    }

    CameraPosition resolve(CameraPosition current) {
        if (position == null) {
            // Bearing and tilt are reset to 0 here, where Google Maps keeps the camera's own on
            // zoom and newLatLng updates.
            return new CameraPosition(current.target, current.zoom + zoomBy, 0f, 0f);
        }
        if (Float.isNaN(position.zoom)) {
            return new CameraPosition(position.target, current.zoom, 0f, 0f);
        }
        return position;
    }
}
