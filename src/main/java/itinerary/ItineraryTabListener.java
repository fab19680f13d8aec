/*
 * Keeps the pager in step with the tab bar. Only selection matters here, so the other two
 * callbacks are empty.
 */
package itinerary;

import Activity.MainActivity.Fragment.ItineraryFragment.ItineraryFragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab bar listener of ItineraryFragment: a selected tab shows its page.
 */
public final class ItineraryTabListener implements TabLayout.OnTabSelectedListener {
    private final ItineraryFragment fragment;

    public ItineraryTabListener(ItineraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // binding is null while the fragment has no view, so a tab event at that time is ignored
        // instead of throwing.
        if (fragment.binding != null) {
            // Tab positions and page indexes match one to one: the third tab shows page 2.
            fragment.binding.itineraryPageView.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
