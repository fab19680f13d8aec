/*
 * Supplies the two pages of a ViewPager2 as fragments owned by the given FragmentManager and
 * Lifecycle: position 0 is a CameraFragment and position 1 a GalleryFragment, each created fresh
 * whenever the pager asks for it.
 */
package Fragment.ScanBookDialogFragment.Adapter;

import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;
import Fragment.ScanBookDialogFragment.PageFragment.GalleryFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.jetbrains.annotations.NotNull;

public final class ScanBookPageAdapter extends FragmentStateAdapter {
    public ScanBookPageAdapter(@NotNull final FragmentManager fragmentManager, @NotNull final Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    @NotNull
    public Fragment createFragment(final int n) {
        Fragment fragment;
        // Any position other than 0 or 1 falls through to default and also yields a
        // GalleryFragment.
        switch (n) {
            default: {
                fragment = new GalleryFragment();
                break;
            }
            case 0: {
                fragment = new CameraFragment();
                break;
            }
            case 1: {
                fragment = new GalleryFragment();
                break;
            }
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Fixed page count; it must stay in step with the cases in createFragment.
        return 2;
    }
}
