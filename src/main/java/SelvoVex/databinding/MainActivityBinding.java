/*
 * Binds the main activity layout: a fragment container, a bottom navigation bar and an included
 * toolbar, checked in that order. The single-argument inflate creates the view detached. Both
 * inflate forms delegate to bind, which throws with the resource name of the first missing id and
 * wraps the include with CoutomToolebarBinding.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvovik.tripforu.R;

/**
 * The root, the bottom navigation and the included toolbar are kept; the fragment container is
 * only checked for presence.
 */
public final class MainActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView navigationBottomBar;

    /**
     * A nested binding for the include found by navigation_toolbar_main; its getRoot returns the
     * toolbar inside.
     */
    public final CoutomToolebarBinding navigationToolbarMain;

    public MainActivityBinding(ConstraintLayout rootView,
                               FragmentContainerView containerView,
                               BottomNavigationView bottomNavigationView,
                               CoutomToolebarBinding coutomToolebar) {
        this.rootView = rootView;
        this.navigationBottomBar = bottomNavigationView;
        this.navigationToolbarMain = coutomToolebar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // false is required here, because with a null parent, attaching would call addView on
        // null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_activity, parent, false);
        // The view is attached before bind runs, so if bind fails, the view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.main_fragment_layout;
            FragmentContainerView containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.navigation_bottom_bar;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.navigation_toolbar_main;
            // Fetched as a plain View. CoutomToolebarBinding.bind then casts it, which requires it
            // to be a ConstraintLayout.
            View coutomToolebarView = ViewBindings.findChildViewById(rootView, id);
            if (coutomToolebarView == null) {
                break missingId;
            }
            // The nested bind can throw with an id from inside the include, such as appBarLayout2,
            // rather than one of this layout's own ids.
            CoutomToolebarBinding coutomToolebar = CoutomToolebarBinding.bind(coutomToolebarView);

            // The cast requires main_activity's root to be a ConstraintLayout.
            return new MainActivityBinding((ConstraintLayout) rootView, containerView,
                    bottomNavigationView, coutomToolebar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
