/*
 * Handles a search-bar click by the mode given at construction. Mode 0 hides the soft keyboard and
 * removes focus from the search field; any other mode calls the fragment's hideBottomPanel.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.view.View;
import android.widget.EditText;

// mode 0 hides the keyboard, any other mode starts the search
public final class SearchBarClickListener implements View.OnClickListener {

    /**
     * Only 0 is matched; every other value takes the default branch.
     */
    public final int mode;
    public final SearchPoiMapFragment fragment;
    public SearchBarClickListener(SearchPoiMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View it) {
        switch (mode) {
            case 0: {

                SearchPoiMapFragment fragment = this.fragment;

                // requireActivity throws IllegalStateException if the fragment has been detached.
                fragment.hideKeyboard(fragment.requireActivity());
                SearchPoiMapFragmentBinding binding = fragment.getBinding();
                if (binding != null) {
                    EditText searchEditText = binding.searchEditText;
                    if (searchEditText != null) {
                        // Focus is cleared separately from hiding the keyboard. If the binding or
                        // the field is missing, only this step is skipped.
                        searchEditText.clearFocus();
                    }
                }
                return;
            }
            default: {

                SearchPoiMapFragment fragment = this.fragment;

                fragment.hideBottomPanel();
                return;
            }
        }
    }
}
