/*
 * Binds a row layout whose only required child is the category name text view. inflate creates the
 * view, optionally attaches it, and hands it to bind. bind looks up category_name below the root
 * and either wraps it with the root or throws with that id's resource name.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class CategoryItemTwoRecyclerViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Found by category_name; it is the only child the row exposes.
     */
    public final MaterialTextView categoryName;

    public CategoryItemTwoRecyclerViewBinding(ConstraintLayout rootView,
                                              MaterialTextView textView) {
        this.rootView = rootView;
        this.categoryName = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryItemTwoRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_item_two_recycler_view, parent, false);
        // The view is attached before bind checks it, so if bind fails, the view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static CategoryItemTwoRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.category_name;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // A view passed to bind whose root is not a ConstraintLayout fails here with
            // ClassCastException.
            return new CategoryItemTwoRecyclerViewBinding((ConstraintLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
