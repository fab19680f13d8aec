/*
 * Handles a click on a map-search control, choosing the action by the mode given at construction.
 * Mode 0 sets the fragment's first-option flag to false and swaps the two header checkbox icons so
 * that only the second one shows as checked. Any other mode first checks the view model's
 * zoom-level step. When that step is 7, it sets the step to 4, marks the categories whose id
 * matches the new step, and sends the list to the category adapter. It then asks the fragment to
 * load data again. ToolDialogClickListener mode 0 sets the flag back to true.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.Adapter.MapCategoryAdapter;
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.KeyboardMapHeaderLayoutBinding;
import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.torvovik.tripforu.R;

// mode 0 checks the second header option, any other mode resets the category and searches again
public final class CategoryFilterClickListener implements View.OnClickListener {

    /**
     * The mode is fixed for each listener instance. Only 0 is matched; every other value takes the
     * default branch.
     */
    public final int mode;
    public final SearchPoiMapFragment fragment;
    public CategoryFilterClickListener(SearchPoiMapFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override public final void onClick(View it) {
        switch (mode) {
            case 0: {

                SearchPoiMapFragment fragment = this.fragment;
                // The flag changes even if the binding has already been released. Each icon update
                // below checks the binding, header and view for null separately, so a missing view
                // skips only that icon.
                fragment.setFirstOptionChecked(false);
                SearchPoiMapFragmentBinding binding = fragment.getBinding();
                if (binding != null) {
                    KeyboardMapHeaderLayoutBinding header = binding.keyboardMapHeader;
                    if (header != null) {
                        AppCompatImageView firstCheckBox = header.firstCheckBox;
                        if (firstCheckBox != null) {
                            firstCheckBox.setImageResource(R.drawable.icon_outline_check_box_outline_blank_32);
                        }
                    }
                }
                SearchPoiMapFragmentBinding currentBinding = fragment.getBinding();
                if (currentBinding != null) {
                    KeyboardMapHeaderLayoutBinding header = currentBinding.keyboardMapHeader;
                    if (header != null) {
                        AppCompatImageView secondCheckBox = header.secondCheckBox;
                        if (secondCheckBox != null) {
                            secondCheckBox.setImageResource(R.drawable.icon_outline_check_box_32);
                        }
                    }
                }
                return;
            }
            default: {

                SearchPoiMapFragment fragment = this.fragment;

                // The reset happens only at step 7. At any other step the categories stay as they
                // are, and only the fetch below runs.
                if (fragment.getViewModelDelegate().getZoomLevelStep() == 7) {
                    fragment.getViewModelDelegate().setZoomLevelStep(4);
                    int size = fragment.getCategoryList().size();
                    for (int i = 0; i < size; i++) {
                        // The step is read again on each pass, after it has been set to 4. For
                        // example, a category with categoryId 4 gets isCategoryType true and every
                        // other category gets false.
                        fragment.getCategoryList().get(i).isCategoryType =
                                fragment.getCategoryList().get(i).categoryId == fragment.getViewModelDelegate().getZoomLevelStep();
                    }
                    MapCategoryAdapter adapter = fragment.mMapCategoryAdapter;
                    // The adapter is refreshed once, after the loop, so it receives the final
                    // flags for the whole list.
                    adapter.updateItems(fragment.getCategoryList(), 0);
                }
                // This runs in both cases: after the reset at step 7, and on its own at any other
                // step.
                fragment.getApiData();
                return;
            }
        }
    }
}
