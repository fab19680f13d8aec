/*
 * Supplies a ViewPager2 with a fixed set of three pages and builds a new fragment each time a
 * position is requested. FragmentStateAdapter uses the given fragment manager and lifecycle to
 * host those fragments and save their state.
 */
package Activity.MainActivity.Fragment.ItineraryFragment.Adapter;

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MyItineraryPageFragment;
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MySharePageFragment;
import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.TalentPageFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import org.jetbrains.annotations.NotNull;

public final class ItineraryPageAdapter extends FragmentStateAdapter {
   public ItineraryPageAdapter(@NotNull FragmentManager manager, @NotNull Lifecycle lifecycle) {
      super(manager, lifecycle);
   }

   @Override
   @NotNull
   public Fragment createFragment(int position) {
      Fragment fragment;
      // Positions 0, 1 and 2 map to MyItineraryPageFragment, TalentPageFragment and
      // MySharePageFragment. Any other position falls back to MyItineraryPageFragment, so a
      // fragment is always returned.
      switch (position) {
         case 0:
            fragment = new MyItineraryPageFragment();
            break;
         case 1:
            fragment = new TalentPageFragment();
            break;
         case 2:
            fragment = new MySharePageFragment();
            break;
         default:
            fragment = new MyItineraryPageFragment();
      }

      return fragment;
   }

   @Override
   public int getItemCount() {
      // Must match the cases in createFragment. A larger count without new cases would show extra
      // copies of MyItineraryPageFragment through the default branch.
      return 3;
   }
}
