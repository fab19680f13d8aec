/*
 * Routes a click by the mode given at construction. Mode 0 passes it to the host activity's back
 * handling, and any other mode calls the fragment's showBottomPanel.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import android.view.View;

import androidx.fragment.app.Fragment;

// mode 0 navigates back, any other mode closes the result panel
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * The mode is fixed for each instance. Only 0 is matched; every other value takes the default
     * branch.
     */
    public final int mode;
    public final SearchPoiMapFragment fragment;
    public NavigationClickListener(SearchPoiMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View it) {
        switch (mode) {
            case 0: {

                Fragment fragment = this.fragment;

                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                fragment.requireActivity().onBackPressed();
                return;
            }
            default: {

                SearchPoiMapFragment fragment = this.fragment;

                fragment.showBottomPanel();
                return;
            }
        }
    }
}
