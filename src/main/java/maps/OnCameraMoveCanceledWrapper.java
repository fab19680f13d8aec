/*
 * Holds one listener and nothing else; the move-cancel handling itself is inherited from the
 * superclass.
 */
package maps;

import app.poi.SearchMapCallbackHolder;

import maps.delegate.OnCameraMoveCanceledListenerStub;

/**
 * The map tab's listener for GoogleMap.setOnCameraMoveCanceledListener; OnCameraMoveCanceledListenerStub holds what it does.
 */
public final class OnCameraMoveCanceledWrapper extends OnCameraMoveCanceledListenerStub {
    /**
     * Final, so the listener stays the one given at construction.
     */
    public final SearchMapCallbackHolder listener;

    public OnCameraMoveCanceledWrapper(SearchMapCallbackHolder listener) {
        this.listener = listener;
    }
}
