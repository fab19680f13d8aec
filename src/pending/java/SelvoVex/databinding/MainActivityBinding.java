package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Only the root and bottom navigation are kept; the container and toolbar arguments are dropped.
 */
public final class MainActivityBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigationView;

    public MainActivityBinding(ConstraintLayout rootView,
                               FragmentContainerView containerView,
                               BottomNavigationView bottomNavigationView,
                               CoutomToolebarBinding coutomToolebar) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
    }
}
