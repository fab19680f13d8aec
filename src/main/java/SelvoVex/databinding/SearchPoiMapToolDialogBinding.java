/*
 * Inflates or binds search_poi_map_tool_dialog and wraps its ConstraintLayout root without looking
 * up any child views.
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
 * Holds only its root; the tool dialog's views are looked up where the dialog is built.
 */
public final class SearchPoiMapToolDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SearchPoiMapToolDialogBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchPoiMapToolDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_poi_map_tool_dialog, parent, false);
        // Attaching requires a non-null parent; otherwise parent only supplies layout parameters.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchPoiMapToolDialogBinding bind(@NonNull View rootView) {
        // With no lookups, the only failure here is a ClassCastException when rootView is not a
        // ConstraintLayout.
        return new SearchPoiMapToolDialogBinding((ConstraintLayout) rootView);
    }
}
