package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Gallery photo row binding; the layout argument is accepted but not stored.
 */
public final class GalleryPhotoItemBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView cardView;
    public final ShapeableImageView imageView;

    public GalleryPhotoItemBinding(ConstraintLayout rootView,
                                   MaterialCardView cardView,
                                   ShapeableImageView imageView,
                                   ConstraintLayout layout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
