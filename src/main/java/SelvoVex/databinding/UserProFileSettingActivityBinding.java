/*
 * Binds a settings screen whose ConstraintLayout holds a toolbar, a divider and a RecyclerView.
 * bind finds each view in a fixed order and wraps the toolbar view in its own
 * CoutomToolebarBinding before going on. It throws a NullPointerException naming the first id it
 * cannot find. Only the toolbar binding and the RecyclerView are kept as fields next to the root.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.torvovik.tripforu.R;

public final class UserProFileSettingActivityBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Nested binding built from the view found under navigation_toolbar.
   */
  public final CoutomToolebarBinding toolbar;

  public final RecyclerView recyclerView;

  public UserProFileSettingActivityBinding(
      ConstraintLayout root, CoutomToolebarBinding toolbar, MaterialDivider divider,
      RecyclerView recyclerView) {
    this.root = root;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserProFileSettingActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the view is added by
    // the separate addView call.
    View root = inflater.inflate(R.layout.user_pro_file_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static UserProFileSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The toolbar is found as a plain View and then bound on its own. If
      // CoutomToolebarBinding.bind throws for a child of its own, that exception passes straight
      // out, not through the message below.
      id = R.id.navigation_toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      CoutomToolebarBinding toolbar = CoutomToolebarBinding.bind(toolbarView);

      // Checked only after the toolbar has been found and bound, so a missing toolbar is reported
      // ahead of a missing divider.
      id = R.id.user_pro_file_line;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.user_pro_file_setting_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new UserProFileSettingActivityBinding((ConstraintLayout) rootView, toolbar,
          divider, recyclerView);
    }
    // For example, a missing list view makes the message end with the full resource name of
    // user_pro_file_setting_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
