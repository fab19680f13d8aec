package com.torvovik.tripforu.utility;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter whose page order and titles follow the order of addFragment calls.
 */
public class NewViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String>   titles    = new ArrayList<>();

    public NewViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public void addFragment(final Fragment fragment, final String title, int index) {
        fragments.add(fragment);
        // index becomes the fragment's target request code. AndroidX refuses a fragment as its own
        // target (a target cycle), so no target fragment is set, only the code.
        fragment.setTargetFragment(null, index);
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
