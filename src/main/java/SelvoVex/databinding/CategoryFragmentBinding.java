/*
 * Binds the category screen, which holds a RecyclerView and an included toolbar; the toolbar is
 * wrapped in its own CoutomToolebarBinding. inflate only inflates the layout and optionally
 * attaches it, then delegates to bind. This lets bind also wrap a view that was inflated
 * elsewhere.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;

public final class CategoryFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * A nested binding for the included toolbar layout. Its getRoot returns the toolbar, not this
     * screen's root.
     */
    public final CoutomToolebarBinding toolbarBinding;

    public CategoryFragmentBinding(ConstraintLayout rootView,
                                   RecyclerView recyclerView,
                                   CoutomToolebarBinding coutomToolebarBinding) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarBinding = coutomToolebarBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_fragment, parent, false);
        // The view is attached before bind runs, so if bind throws, the view stays added to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static CategoryFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.category_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The include is found by navigation_toolbar. CoutomToolebarBinding.bind then looks
            // for a toolbar with that same id among this view's descendants, not in the view
            // itself.
            id = R.id.navigation_toolbar;
            View coutomToolebarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (coutomToolebarBindingView == null) {
                break missingId;
            }
            // If the included layout lacks a required child, this throws its own missing-view
            // exception, which passes through this method unchanged.
            CoutomToolebarBinding coutomToolebarBinding = CoutomToolebarBinding.bind(coutomToolebarBindingView);

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
            return new CategoryFragmentBinding((ConstraintLayout) rootView, recyclerView,
                    coutomToolebarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
