/*
 * Inflates pre_view_travel_schedule_info_day_item and binds a card view and a text view under a
 * ConstraintLayout root. inflate looks up the card and then the text and throws naming the first
 * id it cannot find. Two pairs of fields alias: root with rootView, and dayItemView with
 * dayCardView.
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
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class PreViewValvoVelInfoDayItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView dayCardView;

  @NonNull
  public final MaterialTextView dayTextView;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as dayCardView; both come from pre_view_day_card_view.
   */
  @NonNull
  public final MaterialCardView dayItemView;

  public PreViewValvoVelInfoDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView dayCardView, @NonNull MaterialTextView dayTextView) {
    this.rootView = rootView;
    this.dayCardView = dayCardView;
    this.dayTextView = dayTextView;
    this.root = rootView;
    this.dayItemView = dayCardView;
  }

  @NonNull
  public static PreViewValvoVelInfoDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; the root is added to it only when attachToParent is true.
    View rootView = inflater.inflate(R.layout.pre_view_travel_schedule_info_day_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.pre_view_day_card_view;
      MaterialCardView dayCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (dayCardView == null) {
        break missingId;
      }

      // Reached only after the card is found; if the text view is absent, the message names
      // pre_view_day_text_view.
      id = R.id.pre_view_day_text_view;
      MaterialTextView dayTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new PreViewValvoVelInfoDayItemBinding((ConstraintLayout) rootView, dayCardView,
          dayTextView);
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
