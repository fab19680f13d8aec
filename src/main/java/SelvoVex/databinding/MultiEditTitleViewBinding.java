/*
 * Inflates multi_edit_title_view and binds its wait text view, with root and rootView naming the
 * same ConstraintLayout. inflate checks the text view and then two dividers in that order,
 * throwing naming the first id it cannot find. The dividers must exist for the binding to be
 * built, but the constructor keeps neither.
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

public final class MultiEditTitleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the id join_wait_text_view.
   */
  @NonNull
  public final MaterialTextView waitTextView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The two divider arguments are not stored; only the text view and the root are kept.
   */
  public MultiEditTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView waitTextView, @NonNull MaterialDivider materialDivider10,
      @NonNull MaterialDivider materialDivider9) {
    this.rootView = rootView;
    this.waitTextView = waitTextView;
    this.root = rootView;
  }

  @NonNull
  public static MultiEditTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; the root is added to it only when attachToParent is true,
    // which then requires parent to be non-null.
    View rootView = inflater.inflate(R.layout.multi_edit_title_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.join_wait_text_view;
      MaterialTextView waitTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (waitTextView == null) {
        break missingId;
      }

      // Example: with the text view present and materialDivider10 absent, the block breaks here,
      // the message names materialDivider10, and materialDivider9 is never looked up.
      id = R.id.materialDivider10;
      MaterialDivider materialDivider10 = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (materialDivider10 == null) {
        break missingId;
      }

      id = R.id.materialDivider9;
      MaterialDivider materialDivider9 = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (materialDivider9 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new MultiEditTitleViewBinding((ConstraintLayout) rootView, waitTextView,
          materialDivider10, materialDivider9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
