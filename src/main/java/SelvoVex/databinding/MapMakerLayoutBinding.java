package SelvoVex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Keeps the root and text view; the image view is accepted by the constructor but not stored, so
 * callers cannot reach it.
 */
public final class MapMakerLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textView;

  public MapMakerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeableImageView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }
}
