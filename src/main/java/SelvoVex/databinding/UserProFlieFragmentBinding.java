/*
 * Connects the user_pro_flie_fragment layout to typed fields for the profile screen: an included
 * toolbar, a settings button, a tab bar and a ViewPager2 of pages. inflate builds the tree and
 * calls bind. bind finds the toolbar's root and binds it through CoutomToolebarBinding, then finds
 * the remaining three views in order and throws if any is missing. The stored fields never change,
 * and getRoot returns the ConstraintLayout root.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.torvovik.tripforu.R;

/**
 * Binding for user_pro_flie_fragment, the profile tab with its settings button and pages.
 */
public final class UserProFlieFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding rather than a single view, so the toolbar's own children are reached
     * through this object's fields.
     */
    @NonNull
    public final CoutomToolebarBinding navigationToolbarMain;

    @NonNull
    public final MaterialButton userProFileSettingButton;

    @NonNull
    public final ViewPager2 userProfilePageView;

    @NonNull
    public final TabLayout userProfileTabBar;

    public UserProFlieFragmentBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull CoutomToolebarBinding navigationToolbarMain,
                                      @NonNull MaterialButton userProFileSettingButton,
                                      @NonNull ViewPager2 userProfilePageView,
                                      @NonNull TabLayout userProfileTabBar) {
        this.rootView = rootView;
        this.navigationToolbarMain = navigationToolbarMain;
        this.userProFileSettingButton = userProFileSettingButton;
        this.userProfilePageView = userProfilePageView;
        this.userProfileTabBar = userProfileTabBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProFlieFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from the XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProFlieFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached afterwards and only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.user_pro_flie_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static UserProFlieFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.navigation_toolbar_main;
            // Found as a plain View, since only its ID is checked here and its children are bound
            // by the nested binding.
            View navigationToolbarMainView = ViewBindings.findChildViewById(rootView, id);
            if (navigationToolbarMainView == null) {
                break missingId;
            }
            // Runs before the later lookups, so anything CoutomToolebarBinding.bind throws for the
            // toolbar surfaces before a missing settings button, pager or tab bar is reported.
            CoutomToolebarBinding navigationToolbarMain = CoutomToolebarBinding.bind(navigationToolbarMainView);

            id = R.id.user_pro_file_setting_button;
            MaterialButton userProFileSettingButton = ViewBindings.findChildViewById(rootView, id);
            if (userProFileSettingButton == null) {
                break missingId;
            }

            id = R.id.user_profile_page_view;
            ViewPager2 userProfilePageView = ViewBindings.findChildViewById(rootView, id);
            if (userProfilePageView == null) {
                break missingId;
            }

            id = R.id.user_profile_tab_bar;
            TabLayout userProfileTabBar = ViewBindings.findChildViewById(rootView, id);
            if (userProfileTabBar == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
            return new UserProFlieFragmentBinding((ConstraintLayout) rootView,
                    navigationToolbarMain, userProFileSettingButton, userProfilePageView,
                    userProfileTabBar);
        }
        // id holds the last ID tried, which is the one that failed; its full resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
