/*
 * Inflates or binds the map_maker_layout layout and exposes its ConstraintLayout root and one text
 * view. inflate builds the view tree and passes it to bind, which looks up the image view and then
 * the text view and throws naming the first id it cannot find. The image view has to be present
 * for a binding to be built, though no field keeps it.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class MapMakerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView makerTextView;

  /**
   * Only the root and the text view are stored; the image view argument is not assigned to any
   * field.
   */
  public MapMakerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView shapeableImageView,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.makerTextView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMakerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.map_maker_layout, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static MapMakerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched, so
    // the message below names that view.
    missingId:
    {
      id = R.id.maker_image_view;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.maker_text_view;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new MapMakerLayoutBinding((ConstraintLayout) rootView, shapeableImageView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
