package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Map category row binding holding the card, icon and title.
 */
public final class MapCategoryItemBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView cardView;
    public final ShapeableImageView iconImageView;
    public final MaterialTextView titleTextView;

    public MapCategoryItemBinding(ConstraintLayout rootView,
                                  MaterialCardView cardView,
                                  ShapeableImageView imageView,
                                  MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconImageView = imageView;
        this.titleTextView = titleTextView;
    }
}
