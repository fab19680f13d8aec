package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Wraps only the root layout. This layout has no child views that need binding.
 */
public final class TravelBookFragmentBinding {
    public final ConstraintLayout root;

    public TravelBookFragmentBinding(ConstraintLayout root) {
        this.root = root;
    }
}
