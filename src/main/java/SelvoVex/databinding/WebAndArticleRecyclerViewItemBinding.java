/*
 * Binds a list item for a web or article entry: a ConstraintLayout holding a card, a name text
 * view and an image. inflate creates the view and passes it to bind. bind looks up the three
 * children in order and builds the binding only if all exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class WebAndArticleRecyclerViewItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The MaterialCardView found under web_card_view.
   */
  public final MaterialCardView card;

  /**
   * The MaterialTextView found under web_poi_name.
   */
  public final MaterialTextView titleText;

  /**
   * The ShapeableImageView found under web_search_image_view.
   */
  public final ShapeableImageView image;

  public WebAndArticleRecyclerViewItemBinding(
      ConstraintLayout root, MaterialCardView cardView, MaterialTextView textView,
      ShapeableImageView imageView) {
    this.rootView = root;
    this.card = cardView;
    this.titleText = textView;
    this.image = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAndArticleRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params; the item is attached only by the addView call when
    // asked.
    View root = inflater.inflate(R.layout.web_and_article_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws for the first required view that the layout lacks.
   */
  @NonNull
  public static WebAndArticleRecyclerViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // The card is checked first, so its absence is reported even if the text and image are also
      // missing.
      id = R.id.web_card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.web_poi_name;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The last lookup. If only the image is missing, the message names web_search_image_view.
      id = R.id.web_search_image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new WebAndArticleRecyclerViewItemBinding((ConstraintLayout) rootView, cardView,
          textView, imageView);
    }
    // Reached only after a null lookup; id still holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
