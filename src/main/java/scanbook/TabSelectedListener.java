/*
 * Keeps the scan dialog's pager in step with its tab bar: selecting a tab moves the ViewPager2 to
 * the page with the same index as the tab. Unselect and reselect do nothing.
 */
package scanbook;

import Fragment.ScanBookDialogFragment.ScanBookDialogFragment;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the page of the tab that was selected: 0 the camera, 1 the gallery.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ScanBookDialogFragment fragment;

    public TabSelectedListener(ScanBookDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The fragment's binding can be null; then the selection is ignored instead of throwing.
        ViewPager2 viewPager = this.fragment.binding != null ? this.fragment.binding.viewPager : null;
        if (viewPager != null) {
            viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
