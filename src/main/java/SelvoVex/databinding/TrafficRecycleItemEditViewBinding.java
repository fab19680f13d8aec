package SelvoVex.databinding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the root layout and the edit text. Both are assigned once in the constructor and never
 * change.
 */
public final class TrafficRecycleItemEditViewBinding {
    public final ConstraintLayout root;

    public final AppCompatEditText editText;

    public TrafficRecycleItemEditViewBinding(ConstraintLayout root, AppCompatEditText editText) {
        this.root = root;
        this.editText = editText;
    }
}
