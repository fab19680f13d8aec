package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only card, divider and text are kept from the views passed in. The button argument is discarded.
 */
public final class TrafficRecycleTwoItemBinding {
    public final ConstraintLayout root;

    public final MaterialCardView card;

    public final MaterialDivider divider;

    public final MaterialTextView text;

    /**
     * The button parameter is never stored, so no field can reach it after construction.
     */
    public TrafficRecycleTwoItemBinding(ConstraintLayout root, MaterialCardView card, MaterialCardView button, MaterialDivider divider, MaterialTextView text) {
        this.root = root;
        this.card = card;
        this.divider = divider;
        this.text = text;
    }
}
