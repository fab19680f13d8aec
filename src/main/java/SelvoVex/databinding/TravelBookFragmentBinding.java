/*
 * Wraps the travel_book_fragment layout, and the binding holds nothing but its ConstraintLayout
 * root.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvovik.tripforu.R;

public final class TravelBookFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public TravelBookFragmentBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TravelBookFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params during inflation, and attaching happens afterwards only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.travel_book_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TravelBookFragmentBinding bind(@NonNull View rootView) {
        // No child lookups happen here, so the only failure is the cast, which throws
        // ClassCastException when the root view is not a ConstraintLayout.
        return new TravelBookFragmentBinding((ConstraintLayout) rootView);
    }
}
