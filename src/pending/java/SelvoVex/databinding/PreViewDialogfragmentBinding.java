package SelvoVex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The card view and text view are required constructor arguments but are not stored; only the two
 * images and the crop view are reachable.
 */
public final class PreViewDialogfragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView firstImageView;

  @NonNull
  public final ShapeableImageView secondImageView;

  @NonNull
  public final CropImageView cropImageView;

  public PreViewDialogfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView firstImageView, @NonNull ShapeableImageView secondImageView,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialTextView textView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.cropImageView = cropImageView;
  }
}
