package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The constructor takes four extra divider and card views and does not keep them. Only root,
 * title, image and subtitle can be reached afterwards.
 */
public final class TrafficRecycleItemTwoBinding {
    public final ConstraintLayout root;

    public final MaterialTextView title;

    public final ShapeableImageView image;

    public final MaterialTextView subtitle;

    /**
     * boardingDivider, divider0 and the four foreach cards are accepted but dropped. Callers still
     * have to supply them to match this signature.
     */
    public TrafficRecycleItemTwoBinding(ConstraintLayout root, MaterialDivider boardingDivider, MaterialDivider divider0, MaterialCardView foreachAdd, MaterialCardView foreachCheck, MaterialCardView foreachDelete, MaterialCardView foreachEdit, MaterialTextView title, ShapeableImageView image, MaterialTextView subtitle) {
        this.root = root;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
    }
}
