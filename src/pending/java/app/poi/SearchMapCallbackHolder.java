package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import w8.MapController;

/**
 * Holds the fragment for map controller callbacks.
 */
public final class SearchMapCallbackHolder
        implements
        MapController.OnMapStateChangeListener,
        MapController.OnLocationChangeListener,
        MapController.OnMarkerDragListener,
        MapController.OnMapLoadedListener {

    public final SearchPoiMapFragment fragment;

    public SearchMapCallbackHolder(SearchPoiMapFragment fragment) {
        this.fragment = fragment;
    }
}
