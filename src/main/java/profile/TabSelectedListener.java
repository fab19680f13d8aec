/*
 * Meets the TabLayout.OnTabSelectedListener contract with three empty callbacks, so attaching it
 * to the profile tab bar changes nothing when a tab is selected, left or reselected.
 */
package profile;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab bar listener of the profile screen. Its pager has a single page, which the mediator already
 * shows, so a selection asks for nothing more.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
