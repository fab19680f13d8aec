/*
 * Inflates my_itinerary_page_item and binds a cover image, a card, date and title text views and a
 * tools button under a ConstraintLayout root. All five lookups run inside inflate in a fixed
 * order, and the first id that cannot be found ends inflation with a NullPointerException naming
 * it. parent is always used for layout parameters and receives the root only when attachToParent
 * is true.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class MyItineraryPageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From the view with id cover_imageView.
   */
  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final MaterialCardView travelCardView;

  @NonNull
  public final MaterialTextView travelDateTextView;

  /**
   * travelDateTextView and travelTitleTextView share a type, so the constructor call must keep
   * date before title; swapping them compiles but binds each field to the other view.
   */
  @NonNull
  public final MaterialTextView travelTitleTextView;

  /**
   * From the view with id travel_tools_button.
   */
  @NonNull
  public final MaterialButton toolsButton;

  public MyItineraryPageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImageView, @NonNull MaterialCardView travelCardView,
      @NonNull MaterialTextView travelDateTextView, @NonNull MaterialTextView travelTitleTextView,
      @NonNull MaterialButton toolsButton) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.travelCardView = travelCardView;
    this.travelDateTextView = travelDateTextView;
    this.travelTitleTextView = travelTitleTextView;
    this.toolsButton = toolsButton;
  }

  @NonNull
  public static MyItineraryPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; when attachToParent is true, parent.addView attaches it, and
    // parent must then be non-null.
    View rootView = inflater.inflate(R.layout.my_itinerary_page_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cover_imageView;
      ShapeableImageView coverImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.travel_card_view;
      MaterialCardView travelCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (travelCardView == null) {
        break missingId;
      }

      // Example: if the cover image and card are found but travel_date_text_view is absent, id
      // holds that id when the block breaks, and the message names it; the title and button are
      // never searched.
      id = R.id.travel_date_text_view;
      MaterialTextView travelDateTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (travelDateTextView == null) {
        break missingId;
      }

      id = R.id.travel_title_text_view;
      MaterialTextView travelTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (travelTitleTextView == null) {
        break missingId;
      }

      id = R.id.travel_tools_button;
      MaterialButton toolsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (toolsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new MyItineraryPageItemBinding((ConstraintLayout) rootView, coverImageView,
          travelCardView, travelDateTextView, travelTitleTextView, toolsButton);
    }
    // Resolves the integer id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
