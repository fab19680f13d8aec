/*
 * Binds a system settings footer row whose ConstraintLayout holds two dividers and a title text
 * view. inflate builds the view and hands it to bind. bind checks the three children in order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException naming
 * the first id it cannot find. Only the title text view is stored next to the root.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class UserProFileSystemSettingFootItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The MaterialTextView found under user_setting_title_text_view.
   */
  public final MaterialTextView userSettingTitleTextView;

  /**
   * Receives both dividers and the title, but assigns only root and the title view.
   */
  public UserProFileSystemSettingFootItemBinding(
      ConstraintLayout root, MaterialDivider firstDivider, MaterialDivider secondDivider,
      MaterialTextView textView) {
    this.root = root;
    this.userSettingTitleTextView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProFileSystemSettingFootItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params; attachment happens only through addView below.
    View root = inflater.inflate(R.layout.user_pro_file_system_setting_foot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static UserProFileSystemSettingFootItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Checked first. If this divider and the title are both missing, the message names only
      // material_divider.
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

      // The ids are resolved among this rootView's descendants only, so the same ids in other row
      // layouts do not clash.
      id = R.id.user_setting_title_text_view;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new UserProFileSystemSettingFootItemBinding((ConstraintLayout) rootView,
          firstDivider, secondDivider, textView);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
