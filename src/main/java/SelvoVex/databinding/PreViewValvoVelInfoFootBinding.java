/*
 * Inflates pre_view_travel_schedule_info_foot and binds its button under a ConstraintLayout root,
 * also exposed as root. inflate checks a divider and then the button and throws naming the first
 * id it cannot find; the divider must exist, but it is not stored.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.torvovik.tripforu.R;

public final class PreViewValvoVelInfoFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From the view with id pre_view_foot_button.
   */
  @NonNull
  public final MaterialButton footButton;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The divider argument is not assigned to any field.
   */
  public PreViewValvoVelInfoFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider materialDivider7, @NonNull MaterialButton footButton) {
    this.rootView = rootView;
    this.footButton = footButton;
    this.root = rootView;
  }

  @NonNull
  public static PreViewValvoVelInfoFootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attaching happens only when attachToParent is true and
    // then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.pre_view_travel_schedule_info_foot, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.materialDivider7;
      MaterialDivider materialDivider7 = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (materialDivider7 == null) {
        break missingId;
      }

      // Checked after the divider, so a layout without both views reports materialDivider7.
      id = R.id.pre_view_foot_button;
      MaterialButton footButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (footButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new PreViewValvoVelInfoFootBinding((ConstraintLayout) rootView,
          materialDivider7, footButton);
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
