/*
 * Wraps an included toolbar layout for the screen bindings, which find the include's view and pass
 * it to bind. bind checks three descendants in order (app bar, divider, toolbar) and throws naming
 * the first one absent. This class has no inflate method, so its view always comes from a parent
 * layout.
 */
package SelvoVex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;
import com.torvovik.tripforu.R;

/**
 * Keeps the toolbar, which the screens use as this binding's root, and the layout around it as
 * toolbarLayout (hidden on the tabs that have no toolbar); the app bar and divider are checked for
 * presence and then dropped.
 */
public final class CoutomToolebarBinding implements ViewBinding {
    /**
     * Found by navigation_toolbar among the descendants of the view given to bind.
     */
    public final MaterialToolbar toolbar;

    public final ConstraintLayout toolbarLayout;

    public CoutomToolebarBinding(ConstraintLayout rootView,
                                 AppBarLayout appBarLayout,
                                 MaterialDivider materialDivider,
                                 MaterialToolbar toolbar) {
        this.toolbar = toolbar;
        this.toolbarLayout = rootView;
    }

    /**
     * rootView is the view of the include itself. Only its descendants are searched, never the
     * view itself.
     */
    public static CoutomToolebarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.appBarLayout2;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.material_divider;
            MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
            if (materialDivider == null) {
                break missingId;
            }

            id = R.id.navigation_toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the included layout's root to be a ConstraintLayout, since it is
            // stored as toolbarLayout.
            return new CoutomToolebarBinding((ConstraintLayout) rootView, appBarLayout, materialDivider, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public MaterialToolbar getRoot() {
        return toolbar;
    }
}
