/*
 * Only stores the listener passed to the constructor; every callback method comes from the
 * superclass.
 */
package maps;

import app.poi.PoiPermissionListener;

import maps.delegate.OnCameraIdleListenerStub;

/**
 * The map tab's listener for GoogleMap.setOnCameraIdleListener; OnCameraIdleListenerStub holds what it does.
 */
public final class OnCameraIdleWrapper extends OnCameraIdleListenerStub {
    /**
     * Set once at construction and never replaced.
     */
    public final PoiPermissionListener listener;

    public OnCameraIdleWrapper(PoiPermissionListener listener) {
        this.listener = listener;
    }
}
