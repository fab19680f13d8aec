/*
 * Supplies the pages of a ViewPager2 as fragments. getItemCount reports a single page, and
 * createFragment builds a new MyLikeFragment for whatever position is asked for. The
 * FragmentManager and Lifecycle go to FragmentStateAdapter, which keeps and restores the created
 * fragments.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment.Adapter;

import Activity.MainActivity.Fragment.UserProFlieViewFragment.PageFragment.MyLikeFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.jetbrains.annotations.NotNull;

public final class UserProFilePageAdapter extends FragmentStateAdapter {

    public UserProFilePageAdapter(@NotNull FragmentManager fragmentManager,
                                  @NotNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        // Both branches create a MyLikeFragment, and with a count of one only position 0 is
        // requested.
        return position == 0 ? new MyLikeFragment() : new MyLikeFragment();
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
