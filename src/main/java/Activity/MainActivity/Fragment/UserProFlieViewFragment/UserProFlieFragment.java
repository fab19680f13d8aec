/*
 * Builds the user profile screen: onCreateView inflates the binding, connects a ViewPager2 to a
 * TabLayout, sets the toolbar title and a tinted settings icon on the first menu item, attaches
 * click listeners, and starts observing member data. The view model comes from the hosting
 * activity's store and factory, so it is shared with the activity. Each step reads the binding
 * field again before using it. onResume launches the member data load only for a logged-in user.
 */
package Activity.MainActivity.Fragment.UserProFlieViewFragment;

import Activity.MainActivity.Fragment.UserProFlieViewFragment.Adapter.UserProFilePageAdapter;

import SelvoVex.databinding.CoutomToolebarBinding;
import SelvoVex.databinding.UserProFlieFragmentBinding;

import UtilService.UtilService;

import app.TaggedClickListener;
import app.UiUpdateObserver;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewpager2.widget.ViewPager2;

import com.torvovik.tripforu.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import background.tasks.CallbackDispatcher;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.userprofile.MemberDataLoaderKt;
import profile.TabConfigStrategy;
import profile.TabSelectedListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserProFlieFragment extends Fragment {
    public static final int defaultTabPosition = 0;
    @Nullable
    public UserProFlieFragmentBinding binding;
    /**
     * Created on the first getValue through the two suppliers, which both call requireActivity;
     * the view model therefore lives in the activity's store and outlives this fragment.
     */
    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserProFileViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must not be called before the fragment is attached, because resolving the lazy value calls
     * requireActivity, which throws in that case.
     */
    public final UserProFileViewModel getViewModel() {
        return (UserProFileViewModel) viewModel$delegate.getValue();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        UserProFlieFragmentBinding viewBinding = UserProFlieFragmentBinding.inflate(inflater, container, false);
        this.binding = viewBinding;
        ViewPager2 pager;
        // inflate returns a non-null binding, so this branch always runs; the adapter gets the
        // child fragment manager and this fragment's lifecycle, so page fragments are nested under
        // this fragment.
        if (viewBinding != null) {
            pager = viewBinding.userProfilePageView;
            pager.setAdapter(new UserProFilePageAdapter(getChildFragmentManager(), getLifecycle()));
        }

        viewBinding = this.binding;
        if (viewBinding != null) {
            pager = viewBinding.userProfilePageView;
            // Keeps two pages on each side of the current page alive, so switching to nearby tabs
            // does not recreate their fragments.
            pager.setOffscreenPageLimit(2);
        }

        viewBinding = this.binding;
        TabSelectedListener tabListener;
        if (viewBinding != null) {
            TabLayout tabLayout = viewBinding.userProfileTabBar;
            if (tabLayout != null) {
                tabListener = new TabSelectedListener();
                tabLayout.addOnTabSelectedListener(tabListener);
            }
        }

        viewBinding = this.binding;
        // Must come after setAdapter: attach throws if the pager has no adapter, and it creates
        // one tab per adapter item, each configured by TabConfigStrategy.DEFAULT.
        new TabLayoutMediator(viewBinding.userProfileTabBar, viewBinding.userProfilePageView, TabConfigStrategy.DEFAULT).attach();

        viewBinding = this.binding;
        CoutomToolebarBinding toolbarBinding;
        Toolbar toolbar;
        if (viewBinding != null && (toolbarBinding = viewBinding.navigationToolbarMain) != null) {
            toolbar = toolbarBinding.getRoot();
        } else {
            toolbar = null;
        }
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.nav_bottom_user_pro_file_title));
        }

        viewBinding = this.binding;
        Menu menu;
        if (viewBinding != null && (toolbarBinding = viewBinding.navigationToolbarMain) != null
                && (toolbar = toolbarBinding.getRoot()) != null) {
            menu = toolbar.getMenu();
        } else {
            menu = null;
        }

        MenuItem item;
        if (menu != null) {
            // Menu.getItem(0) throws when the menu is empty, so the toolbar menu must already hold
            // at least one item.
            item = menu.getItem(0);
        } else {
            item = null;
        }

        if (item != null) {
            item.setIcon((Drawable) null);
        }

        if (menu != null) {
            item = menu.getItem(0);
        } else {
            item = null;
        }

        if (item != null) {
            Context context = this.requireContext();
            item.setIcon(ContextCompat.getDrawable(context, R.drawable.icon_baseline_settings_32));
        }

        if (menu != null) {
            item = menu.getItem(0);
            if (item != null) {
                // The tint applies to the drawable just set; the null check covers getDrawable
                // returning nothing.
                Drawable icon = item.getIcon();
                if (icon != null) {
                    Context context = this.requireContext();
                    icon.setTint(ContextCompat.getColor(context, R.color.goTravel_main_color));
                }
            }
        }

        viewBinding = this.binding;
        if (viewBinding != null) {
            toolbarBinding = viewBinding.navigationToolbarMain;
            if (toolbarBinding != null) {
                toolbar = toolbarBinding.getRoot();
                if (toolbar != null) {
                    // Clicks on any menu item go to CallbackDispatcher with this fragment; the
                    // meaning of the second argument is decided inside that class.
                    toolbar.setOnMenuItemClickListener(new CallbackDispatcher(this, 2));
                }
            }
        }

        viewBinding = this.binding;
        if (viewBinding != null) {
            Button settingButton = viewBinding.userProFileSettingButton;
            if (settingButton != null) {
                // The settings button has its own TaggedClickListener, also built from this
                // fragment and the value 2.
                settingButton.setOnClickListener(new TaggedClickListener(this, 2));
            }
        }

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not leave earlier observers updating an old binding.
        getViewModel().getMemberLiveData().observe(this.getViewLifecycleOwner(), new UiUpdateObserver(this, 4));
        viewBinding = this.binding;
        ConstraintLayout root = viewBinding.getRoot();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Member data is reloaded on every call to onResume, in the view model's scope, so the load is
        // not cancelled with this fragment.
        UserProFileViewModel model = this.getViewModel();
        // requireNonNull throws NullPointerException here if the lazy value is null, instead of
        // the launch failing later.
        Objects.requireNonNull(model);
        // Load the user data in the view model's scope; a guest has no member row to load.
        if (UtilService.isLoggedIn()) {
            // launch returns at once; onResume does not wait for the load to finish.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> MemberDataLoaderKt.getMemberData(model, continuation));
        }
    }
}
