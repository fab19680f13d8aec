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
                // Unchecks the first option before checking the second, keeping them exclusive.
                fragment.firstOptionChecked = false;
                SearchPoiMapFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    KeyboardMapHeaderLayoutBinding header = binding.keyboardMapHeader;
                    if (header != null) {
                        AppCompatImageView firstCheckBox = header.firstCheckBox;
                        if (firstCheckBox != null) {
                            firstCheckBox.setImageResource(R.drawable.icon_outline_check_box_outline_blank_32);
                        }
                    }
                }
                // Reads the binding again rather than reusing the earlier reference.
                SearchPoiMapFragmentBinding currentBinding = fragment.binding;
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

                // Only category 7 is switched to 4; otherwise the current category is kept and
                // only the search reloads.
                if (fragment.getViewModel().selectedCategoryId == 7) {
                    fragment.getViewModel().selectedCategoryId = 4;
                    int size = fragment.categoryList.size();
                    // Marks exactly the entry whose id matches the new selection, clearing all
                    // others.
                    for (int i = 0; i < size; i++) {
                        fragment.categoryList.get(i).isCategoryType =
                                fragment.categoryList.get(i).categoryId == fragment.getViewModel().selectedCategoryId;
                    }
                    MapCategoryAdapter adapter = fragment.mMapCategoryAdapter;
                    // The adapter gets the changed list so it redraws the new selection.
                    adapter.updateCategories(fragment.categoryList, 0);
                }
                fragment.reloadSearch();
                return;
            }
        }
    }
}
