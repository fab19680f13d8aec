package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the category screen's list and its embedded toolbar binding.
 */
public final class CategoryFragmentBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final CoutomToolebarBinding toolbarBinding;

    public CategoryFragmentBinding(ConstraintLayout rootView,
                                   RecyclerView recyclerView,
                                   CoutomToolebarBinding coutomToolebarBinding) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbarBinding = coutomToolebarBinding;
    }
}
