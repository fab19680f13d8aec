/*
 * Supplies each tab's look to the TabLayoutMediator of the profile pager. One shared, stateless
 * instance gives every tab the same favourite icon and sets no text.
 */
package profile;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torvovik.tripforu.R;

/**
 * Tabs of the profile pager: its one page, my likes, shows the favourite icon.
 */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigStrategy DEFAULT = new TabConfigStrategy();

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position is ignored, so every page the pager has gets this icon.
        tab.setIcon(R.drawable.icon_baseline_favorite_enable_32);
    }
}
