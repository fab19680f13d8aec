package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a second category row style with a single label.
 */
public final class CategoryItemTwoRecyclerViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView textView;

    public CategoryItemTwoRecyclerViewBinding(ConstraintLayout rootView,
                                              MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }
}
