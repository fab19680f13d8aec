package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ValvoVelDetailAddAndEditHeaderViewBinding {
    public final ConstraintLayout root;

    public final ShapeableImageView image;

    /**
     * materialCardView2 is accepted but not stored. Only the root and the image stay reachable.
     */
    public ValvoVelDetailAddAndEditHeaderViewBinding(ConstraintLayout root, ShapeableImageView image, MaterialCardView materialCardView2) {
        this.root = root;
        this.image = image;
    }
}
