/*
 * Inflates or binds recycler_item_foot_load_view and wraps its ConstraintLayout root, with no
 * child views looked up or checked.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvovik.tripforu.R;

/**
 * Holds only its root: the loading row at the foot of a list.
 */
public final class RecyclerItemFootLoadViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public RecyclerItemFootLoadViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerItemFootLoadViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.recycler_item_foot_load_view, parent, false);
        // Attaching requires a non-null parent; otherwise parent only supplies layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerItemFootLoadViewBinding bind(@NonNull View rootView) {
        // No lookups are made, so this cannot throw the missing-view exception; it fails only with
        // ClassCastException when rootView is not a ConstraintLayout.
        return new RecyclerItemFootLoadViewBinding((ConstraintLayout) rootView);
    }
}
