/*
 * Holds one listener and nothing else; the info-window click handling comes from the superclass.
 */
package maps;

import app.poi.SearchMapCallbackHolder;

import maps.delegate.OnInfoWindowClickListenerStub;

/**
 * The map tab's listener for GoogleMap.setOnInfoWindowClickListener; OnInfoWindowClickListenerStub holds what it does.
 */
public final class OnInfoWindowWrapper extends OnInfoWindowClickListenerStub {
    /**
     * Final, so the listener stays the one given at construction.
     */
    public final SearchMapCallbackHolder listener;

    public OnInfoWindowWrapper(SearchMapCallbackHolder listener) {
        this.listener = listener;
    }
}
