/*
 * Holds one listener and nothing else; the move-start handling itself is inherited from the
 * superclass.
 */
package maps;

import app.poi.SearchMapCallbackHolder;

import maps.delegate.OnCameraMoveStartedListenerStub;

/**
 * The map tab's listener for GoogleMap.setOnCameraMoveStartedListener; OnCameraMoveStartedListenerStub holds what it does.
 */
public final class OnCameraMoveStartedWrapper extends OnCameraMoveStartedListenerStub {
    /**
     * Final, so the listener stays the one given at construction.
     */
    public final SearchMapCallbackHolder listener;

    public OnCameraMoveStartedWrapper(SearchMapCallbackHolder listener) {
        this.listener = listener;
    }
}
