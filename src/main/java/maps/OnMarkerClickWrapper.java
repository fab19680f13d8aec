/*
 * Holds one listener and nothing else; the marker-click handling comes from the superclass.
 */
package maps;

import app.poi.SearchMapCallbackHolder;

import maps.delegate.OnMarkerClickListenerStub;

/**
 * The map tab's listener for GoogleMap.setOnMarkerClickListener; OnMarkerClickListenerStub holds what it does.
 */
public final class OnMarkerClickWrapper extends OnMarkerClickListenerStub {
    /**
     * Final, so the listener stays the one given at construction.
     */
    public final SearchMapCallbackHolder listener;

    public OnMarkerClickWrapper(SearchMapCallbackHolder listener) {
        this.listener = listener;
    }
}
