/*
 * Binds a category row that holds a nested RecyclerView and a title text view. inflate inflates
 * the row, optionally attaches it, then looks up both views by id, throwing with the name of the
 * first one missing. The lookups are inline rather than in a separate bind method, so only a view
 * inflated here can be wrapped.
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

import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class CategoryItemRecyclerViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Found by category_recycler_view, the same id the category screen binding uses for its list.
     * Each lookup searches only below its own root.
     */
    public final RecyclerView categoryRecyclerView;
    public final MaterialTextView categoryTextView;

    public CategoryItemRecyclerViewBinding(ConstraintLayout rootView,
                                           RecyclerView recyclerView,
                                           MaterialTextView textView) {
        this.rootView = rootView;
        this.categoryRecyclerView = recyclerView;
        this.categoryTextView = textView;
    }

    public static CategoryItemRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.category_item_recycler_view, parent, false);
        // The row is attached before its children are checked, so if a lookup fails, the view
        // remains in parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId:
        {
            id = R.id.category_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.category_text_view;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the row layout's root to be a ConstraintLayout.
            return new CategoryItemRecyclerViewBinding((ConstraintLayout) rootView, recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
