/*
 * Inflates or binds pre_view_dialogfragment, exposing two image views and a CropImageView under a
 * ConstraintLayout root that is also exposed as root. bind looks up five children in a fixed order
 * and throws naming the first id it cannot find. A card view and a text view must be present for
 * the binding to be built, but only the two image views, the crop view and the root are kept.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.torvovik.tripforu.R;

public final class PreViewDialogfragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From the view with id camera_back.
   */
  @NonNull
  public final ShapeableImageView firstImageView;

  /**
   * From the view with id camera_send.
   */
  @NonNull
  public final ShapeableImageView secondImageView;

  /**
   * From pre_view_image_view, typed as the cropper library's CropImageView.
   */
  @NonNull
  public final CropImageView cropImageView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The card view and text view arguments are not stored.
   */
  public PreViewDialogfragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView firstImageView, @NonNull ShapeableImageView secondImageView,
      @NonNull MaterialCardView materialCardView, @NonNull MaterialTextView textView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.cropImageView = cropImageView;
    this.root = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreViewDialogfragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_view_dialogfragment, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static PreViewDialogfragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.camera_back;
      ShapeableImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.camera_send;
      ShapeableImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // Example: with both image views found and this card absent, the message names
      // materialCardView8, and pre_view_image_view is never looked up.
      id = R.id.materialCardView8;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialTextView5;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.pre_view_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new PreViewDialogfragmentBinding((ConstraintLayout) rootView, firstImageView,
          secondImageView, materialCardView, textView, cropImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
