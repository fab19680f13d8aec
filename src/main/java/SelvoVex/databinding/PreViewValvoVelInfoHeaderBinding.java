/*
 * Inflates pre_view_travel_schedule_info_header and binds date and day-number text views under a
 * ConstraintLayout root, also exposed as root. inflate checks a divider, the date view and the
 * day-number view in that order and throws naming the first id it cannot find. The divider has to
 * be present, but the constructor does not keep it.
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

public final class PreViewValvoVelInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateTextView;

  /**
   * From the view with id pre_view_header_day_number.
   */
  @NonNull
  public final MaterialTextView dayNumberTextView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Both text views share a type, so the argument order (date, then day number) must match the
   * call in inflate; a swap compiles but exchanges the fields.
   */
  public PreViewValvoVelInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider materialDivider7, @NonNull MaterialTextView dateTextView,
      @NonNull MaterialTextView dayNumberTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.dayNumberTextView = dayNumberTextView;
    this.root = rootView;
  }

  @NonNull
  public static PreViewValvoVelInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attaching happens only when attachToParent is true and
    // then needs a non-null parent.
    View rootView = inflater.inflate(R.layout.pre_view_travel_schedule_info_header, parent, false);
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

      // Example: divider present and pre_view_header_date absent gives a message naming
      // pre_view_header_date, and the day-number lookup never runs.
      id = R.id.pre_view_header_date;
      MaterialTextView dateTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.pre_view_header_day_number;
      MaterialTextView dayNumberTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dayNumberTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new PreViewValvoVelInfoHeaderBinding((ConstraintLayout) rootView,
          materialDivider7, dateTextView, dayNumberTextView);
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
