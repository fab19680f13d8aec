// Stand-in for Google Maps' GoogleMap (play-services-maps): keeps markers, polylines, camera and settings, and calls the listeners when the code or a test (perform*) triggers them.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapClickListener mapClickListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        // The options are not passed on, so points, width and colour are lost, unlike in Google
        // Maps.
        return new Polyline(polylines);
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The markers and polylines on the map now (stand-in only). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        // There is no animation here: the camera jumps at once and every listener has run before
        // the call returns.
        changeCamera(update);
    }

    /** Moves the camera at once, as asked by the code (REASON_DEVELOPER_ANIMATION = 3). */
    private void changeCamera(CameraUpdate update) {
        CameraPosition next = update.resolve(cameraPosition);
        // Zoom is held to 2–21 and tilt and bearing are reset: zoomOut at zoom 2 gives 1, clamped
        // back to 2.
        cameraPosition = new CameraPosition(next.target, Math.max(2f, Math.min(21f, next.zoom)), 0f, 0f);
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(3);
        }
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // No permission is checked, unlike Google Maps, which throws a SecurityException without
        // location permission.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The stand-in draws no map, so the traffic, buildings and indoor layers change nothing. */
    public void setTrafficEnabled(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public boolean setIndoorEnabled(boolean enabled) {
        // Always true, whereas Google Maps returns false when another map already has indoor maps
        // on.
        return true;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    /** The stand-in's camera moves end at once, so none is ever cancelled. */
    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The stand-in has no tiles to wait for: the map counts as loaded on the next main-thread turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        view.post(callback::onMapLoaded);
    }

    /** A tap on a marker (stand-in only): unless the listener consumes it, shows its info window and centres it. */
    public void performMarkerClick(Marker marker) {
        if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
            marker.showInfoWindow();
            changeCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), cameraPosition.zoom));
        }
    }

    /** A tap on a marker's info window (stand-in only). */
    public void performInfoWindowClick(Marker marker) {
        if (infoWindowClickListener != null) {
            infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    /** A tap on the map (stand-in only). */
    public void performMapClick(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }
}
