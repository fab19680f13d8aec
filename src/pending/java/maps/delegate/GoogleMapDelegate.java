/*
 * Binder-level view of the map object. It covers markers, polylines, camera moves, map layers and
 * UI switches, and it registers listeners for camera, click and info-window events. Camera changes
 * go through ObjectWrapper handles, while getProjection and getUiSettings return further
 * delegates.
 */
package maps.delegate;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import javax.annotation.Nullable;

import ipc.MarkerDelegate;
import ipc.PolylineDelegate;
import wrapper.ObjectWrapper;

public interface GoogleMapDelegate extends IInterface {
    PolylineDelegate addPolyline(PolylineOptions polylineOptions);

    MarkerDelegate addMarker(MarkerOptions markerOptions);

    /**
     * Takes an opaque camera-update handle such as those made by CameraUpdateFactoryDelegate;
     * moveCamera takes the same kind of handle.
     */
    void animateCamera(ObjectWrapper wrapper);

    void clear();

    CameraPosition getCameraPosition();

    ProjectionDelegate getProjection();

    UiSettingsDelegate getUiSettings();

    void moveCamera(ObjectWrapper wrapper);

    void setBuildingsEnabled(boolean z);

    /**
     * Unlike the other switches, this one returns a boolean.
     */
    boolean setIndoorEnabled(boolean z);

    void setMyLocationEnabled(boolean z);

    /**
     * Each listener setter is annotated to accept null.
     */
    void setOnCameraIdleListener(@Nullable OnCameraIdleListener onCameraIdleListener);

    void setOnCameraMoveCanceledListener(@Nullable OnCameraMoveCanceledListener onCameraMoveCanceledListener);

    void setOnCameraMoveListener(@Nullable OnCameraMoveListener onCameraMoveListener);

    void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener onCameraMoveStartedListener);

    void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener onInfoWindowClickListener);

    void setOnMapClickListener(@Nullable OnMapClickListener onMapClickListener);

    void setOnMarkerClickListener(@Nullable OnMarkerClickListener onMarkerClickListener);

    void setTrafficEnabled(boolean z);
}
