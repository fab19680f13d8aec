package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Card item for the web and article lists; the card is exposed separately from the root, so it can
 * be clicked or styled on its own.
 */
public final class WebAndArticleRecyclerViewItemBinding {
  public final ConstraintLayout root;

  public final MaterialCardView cardView;

  public final MaterialTextView textView;

  public final ShapeableImageView imageView;

  public WebAndArticleRecyclerViewItemBinding(
      ConstraintLayout root, MaterialCardView cardView, MaterialTextView textView,
      ShapeableImageView imageView) {
    this.root = root;
    this.cardView = cardView;
    this.textView = textView;
    this.imageView = imageView;
  }
}
