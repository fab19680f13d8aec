/*
 * Only stores the callback passed in; the camera-move handling comes from the superclass.
 */
package maps;

import app.poi.PoiLocationCallback;

import maps.delegate.OnCameraMoveListenerStub;

/**
 * The map tab's listener for GoogleMap.setOnCameraMoveListener; OnCameraMoveListenerStub holds what it does.
 */
public final class OnCameraMoveWrapper extends OnCameraMoveListenerStub {
    /**
     * Set once at construction and never replaced.
     */
    public final PoiLocationCallback listener;

    public OnCameraMoveWrapper(PoiLocationCallback listener) {
        this.listener = listener;
    }
}
