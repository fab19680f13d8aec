/*
 * Inflates multi_edit_item_view and binds a name text view, two check boxes and an image view
 * under a CircularRevealLinearLayout root. The lookups run inside inflate itself, in the order
 * name, read-only box, rw box, image, and the first one that comes back null ends inflation with a
 * NullPointerException naming that id. root and rootView refer to the same object.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class MultiEditItemViewBinding implements ViewBinding {
  @NonNull
  public final CircularRevealLinearLayout rootView;

  /**
   * Bound to the view with id joined_name_text_view.
   */
  @NonNull
  public final MaterialTextView nameTextView;

  @NonNull
  public final MaterialCheckBox readonlyCheckBox;

  @NonNull
  public final MaterialCheckBox rwCheckBox;

  @NonNull
  public final ShapeableImageView toolImageView;

  /**
   * Same object as rootView; the constructor assigns both from one argument.
   */
  @NonNull
  public final CircularRevealLinearLayout root;

  public MultiEditItemViewBinding(@NonNull CircularRevealLinearLayout rootView,
      @NonNull MaterialTextView nameTextView, @NonNull MaterialCheckBox readonlyCheckBox,
      @NonNull MaterialCheckBox rwCheckBox, @NonNull ShapeableImageView toolImageView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.readonlyCheckBox = readonlyCheckBox;
    this.rwCheckBox = rwCheckBox;
    this.toolImageView = toolImageView;
    this.root = rootView;
  }

  /**
   * parent is always passed to the inflater for layout parameters, but the root is added to it
   * only when attachToParent is true.
   */
  @NonNull
  public static MultiEditItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.multi_edit_item_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.joined_name_text_view;
      // The explicit cast throws ClassCastException if the view with this id has another type; a
      // null result passes the cast and is caught by the check below.
      MaterialTextView nameTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.readonly_check_box;
      // readonlyCheckBox and rwCheckBox share a type, so their order in the constructor call must
      // match the constructor's parameters; a swap compiles but binds each field to the other box.
      MaterialCheckBox readonlyCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (readonlyCheckBox == null) {
        break missingId;
      }

      id = R.id.rw_check_box;
      MaterialCheckBox rwCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rwCheckBox == null) {
        break missingId;
      }

      id = R.id.tool_image_view;
      ShapeableImageView toolImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolImageView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a CircularRevealLinearLayout.
      return new MultiEditItemViewBinding((CircularRevealLinearLayout) rootView, nameTextView,
          readonlyCheckBox, rwCheckBox, toolImageView);
    }
    // Turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public CircularRevealLinearLayout getRoot() {
    return rootView;
  }
}
