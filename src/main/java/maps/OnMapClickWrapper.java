/*
 * Only stores the action listener passed in; the map-click handling comes from the superclass.
 */
package maps;

import app.actions.FragmentMapActionListener;

import maps.delegate.OnMapClickListenerStub;

/**
 * The map tab's listener for GoogleMap.setOnMapClickListener; OnMapClickListenerStub holds what it does.
 */
public final class OnMapClickWrapper extends OnMapClickListenerStub {
    /**
     * Set once at construction and never replaced.
     */
    public final FragmentMapActionListener listener;

    public OnMapClickWrapper(FragmentMapActionListener listener) {
        this.listener = listener;
    }
}
