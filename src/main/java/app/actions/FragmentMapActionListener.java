/*
 * Holds the map fragment and a kind value in final fields and does nothing itself, so the click
 * behaviour depends entirely on the code that reads them.
 */
package app.actions;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

/**
 * The map tab's map-click listener (kind 1); OnMapClickWrapper hands it to OnMapClickListenerStub,
 * which reads the fragment.
 */
public final class FragmentMapActionListener {
    public final SearchPoiMapFragment fragment;
    public final int kind;

    public FragmentMapActionListener(SearchPoiMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }
}
