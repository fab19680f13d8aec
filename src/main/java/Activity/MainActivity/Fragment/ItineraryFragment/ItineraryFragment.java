/*
 * Builds the itinerary screen: a toolbar, a ViewPager2 of pages tied to a TabLayout, and an add
 * card. onCreate fills tabTitles with three string resource IDs before any view exists.
 * onCreateView then looks up each required child by ID and fails fast, naming the missing view.
 * Once the views are found, it wires the pager adapter, tab listener and tab mediator, sets the
 * title and styles the window. ItineraryViewModel is scoped to the host activity, so it outlives
 * this fragment's view.
 */
package Activity.MainActivity.Fragment.ItineraryFragment;

import Activity.MainActivity.Fragment.ItineraryFragment.Adapter.ItineraryPageAdapter;

import SelvoVex.databinding.CoutomToolebarBinding;
import SelvoVex.databinding.ItineraryFragmentBinding;

import UtilService.UtilService;

import app.TaggedClickListener;

import itinerary.ItineraryTabListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import background.tasks.CallbackDispatcher;

import com.torvovik.tripforu.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class ItineraryFragment extends Fragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Holds string resource IDs rather than text, in the order onCreate adds them.
     */
    public ArrayList<Integer> tabTitles;
    public ItineraryFragmentBinding binding;
    /**
     * Set to false the first time onCreateView completes and stays false for the life of this
     * instance.
     */
    public boolean isFirstLoad = true;
    /**
     * Uses the activity's ViewModelStore and default factory, so any fragment asking that
     * activity's store for this class gets the same instance; nothing is created until the value
     * is first read.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ItineraryViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    public ItineraryFragment() {
        this.tabTitles = new ArrayList<>();
    }

    /**
     * Reading the lazy before the fragment is attached makes requireActivity throw
     * IllegalStateException.
     */
    public static final ItineraryViewModel getViewModel(ItineraryFragment itineraryFragment) {
        return (ItineraryViewModel) itineraryFragment.viewModel.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Clearing first keeps the list at exactly three entries even if onCreate runs again on
        // this instance.
        this.tabTitles.clear();
        this.tabTitles.add(Integer.valueOf(R.string.my_itinerary_Table_title));
        this.tabTitles.add(Integer.valueOf(R.string.talent_Table_title));
        this.tabTitles.add(Integer.valueOf(R.string.my_share_table_title));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TabLayout tabLayout2;
        // Inflated without attaching; the container attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.itinerary_fragment, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that exact view.
        int i = R.id.add_travel_card_view;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.add_travel_card_view);

        if (materialCardView != null) {
            i = R.id.itinerary_page_view;
            ViewPager2 viewPager22 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.itinerary_page_view);
            if (viewPager22 != null) {
                i = R.id.itinerary_tab_bar;
                TabLayout tabLayout3 = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.itinerary_tab_bar);
                if (tabLayout3 != null) {
                    i = R.id.material_divider;
                    MaterialDivider materialDivider = (MaterialDivider) ViewBindings.findChildViewById(inflate, R.id.material_divider);
                    if (materialDivider != null) {
                        i = R.id.navigation_toolbar_main;
                        View z = ViewBindings.findChildViewById(inflate, R.id.navigation_toolbar_main);
                        if (z != null) {
                            // Binds the included toolbar layout from its root; this local is
                            // reassigned later for the toolbar lookup.
                            CoutomToolebarBinding binding = CoutomToolebarBinding.bind(z);
                            this.binding = new ItineraryFragmentBinding((ConstraintLayout) inflate, materialCardView, viewPager22, tabLayout3, materialDivider, binding);
                            FragmentManager Q = getChildFragmentManager();
                            Lifecycle lifecycle = getLifecycle();

                            // Pages are hosted by the child fragment manager and follow this
                            // fragment's lifecycle, so they are torn down with it rather than with
                            // the activity.
                            ItineraryPageAdapter itineraryPageAdapter2 = new ItineraryPageAdapter(Q, lifecycle);
                            ItineraryFragmentBinding itineraryFragmentBinding = this.binding;
                            ViewPager2 viewPager23 = itineraryFragmentBinding == null ? null : itineraryFragmentBinding.itineraryPageView;
                            if (viewPager23 != null) {
                                viewPager23.setAdapter(itineraryPageAdapter2);
                            }
                            ItineraryFragmentBinding itineraryFragmentBinding2 = this.binding;
                            ViewPager2 viewPager24 = itineraryFragmentBinding2 == null ? null : itineraryFragmentBinding2.itineraryPageView;
                            if (viewPager24 != null) {
                                // Keeps up to three pages on each side of the current one alive,
                                // so moving between the tabs does not recreate them.
                                viewPager24.setOffscreenPageLimit(3);
                            }

                            ItineraryFragmentBinding itineraryFragmentBinding3 = this.binding;
                            if (itineraryFragmentBinding3 != null && (tabLayout2 = itineraryFragmentBinding3.itineraryTabBar) != null) {
                                ItineraryTabListener listener = new ItineraryTabListener(this);
                                tabLayout2.addOnTabSelectedListener(listener);
                            }

                            ItineraryFragmentBinding itineraryFragmentBinding4 = this.binding;
                            Objects.requireNonNull(itineraryFragmentBinding4);
                            // Must run after setAdapter: attach throws IllegalStateException when
                            // the pager has no adapter. It builds one tab per adapter item and
                            // configures each through the CallbackDispatcher.
                            new TabLayoutMediator(itineraryFragmentBinding4.itineraryTabBar, itineraryFragmentBinding4.itineraryPageView, new CallbackDispatcher(this, 0)).attach();
                            ItineraryFragmentBinding itineraryFragmentBinding5 = this.binding;
                            // Reassigns the local toolbar binding from the field's toolbar; if
                            // either is null the title is simply not set.
                            Toolbar toolbar2 = (itineraryFragmentBinding5 == null || (binding = itineraryFragmentBinding5.navigationToolbarMain) == null) ? null : binding.toolbar;

                            if (toolbar2 != null) {
                                toolbar2.setTitle(getString(R.string.nav_bottom_itinerary_title));
                            }
                            // requireActivity throws IllegalStateException if the fragment is not
                            // attached while its view is created.
                            Window window2 = requireActivity().getWindow();
                            ItineraryFragmentBinding itineraryFragmentBinding6 = this.binding;
                            ConstraintLayout constraintLayout = itineraryFragmentBinding6 == null ? null : itineraryFragmentBinding6.rootView;
                            Objects.requireNonNull(constraintLayout);
                            UtilService.setTransparentStatusBar(window2, constraintLayout);
                            ItineraryFragmentBinding itineraryFragmentBinding7 = this.binding;
                            FrameLayout frameLayout2 = itineraryFragmentBinding7 == null ? null : itineraryFragmentBinding7.addTravelCardView;
                            if (frameLayout2 != null) {
                                // Clicks on the add card go to TaggedClickListener with this
                                // fragment and tag 1; the action is chosen there.
                                frameLayout2.setOnClickListener(new TaggedClickListener(this, 1));
                            }

                            if (this.isFirstLoad) {
                                this.isFirstLoad = false;
                            }

                            ItineraryFragmentBinding itineraryFragmentBinding8 = this.binding;
                            Objects.requireNonNull(itineraryFragmentBinding8);
                            ConstraintLayout constraintLayout2 = itineraryFragmentBinding8.rootView;
                            return constraintLayout2;
                        }
                    }
                }
            }
        }

        // Reached only when a required view is missing; getResourceName turns i into a readable
        // resource name for the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }


    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
    }
}
