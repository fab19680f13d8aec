package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

/**
 * Holds the fragment for the map's camera-start, camera-cancel, marker and info-window callbacks
 * (maps.On*Wrapper).
 */
public final class SearchMapCallbackHolder {

    public final SearchPoiMapFragment fragment;

    public SearchMapCallbackHolder(SearchPoiMapFragment fragment) {
        this.fragment = fragment;
    }
}
