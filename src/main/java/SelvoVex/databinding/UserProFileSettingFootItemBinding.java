/*
 * Binds a settings footer row whose ConstraintLayout holds two dividers, an image, an editable
 * text field and two text views. inflate builds the view and passes it to bind. bind checks all
 * six children in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Of the six, the binding stores only the edit text and the first title text view.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class UserProFileSettingFootItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The AppCompatEditText found under user_setting_body_text_view.
   */
  public final AppCompatEditText editText;

  /**
   * The view found under user_setting_title_text_view. The view under
   * user_setting_title_text_view3 is looked up by bind but stored in no field.
   */
  public final MaterialTextView textView;

  /**
   * Receives all six views found by bind but assigns only root, editText and textView.
   */
  public UserProFileSettingFootItemBinding(
      ConstraintLayout root, MaterialDivider firstDivider, MaterialDivider secondDivider,
      ShapeableImageView imageView, AppCompatEditText editText, MaterialTextView textView,
      MaterialTextView secondTextView) {
    this.root = root;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProFileSettingFootItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params; attachment is done only by the addView call below.
    View root = inflater.inflate(R.layout.user_pro_file_setting_foot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static UserProFileSettingFootItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps to the throw after the block, and id then names the view that was not found.
    missingId:
    {
      // The divider ids are resolved only among the descendants of this rootView, so the same ids
      // in other layouts do not interfere.
      id = R.id.material_divider;
      MaterialDivider firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.material_divider2;
      MaterialDivider secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.user_setting_back_image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.user_setting_body_text_view;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.user_setting_title_text_view;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is the last check. If every earlier view is present but this one is absent, the
      // message names user_setting_title_text_view3.
      id = R.id.user_setting_title_text_view3;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new UserProFileSettingFootItemBinding((ConstraintLayout) rootView, firstDivider,
          secondDivider, imageView, editText, textView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
