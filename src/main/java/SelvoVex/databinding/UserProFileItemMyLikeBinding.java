/*
 * Holds typed references to the views of a liked-place card whose root is a MaterialCardView. The
 * static inflate method inflates the layout, optionally adds it to a parent, then looks up twelve
 * children by id in a fixed order inside nested null checks, and calls the constructor only when
 * every lookup succeeds. The local id is reassigned before each lookup, so on the first miss it
 * still holds the failing id, whose resource name goes into a NullPointerException. Several public
 * fields come in pairs that point at the very same view object.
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

public final class UserProFileItemMyLikeBinding implements ViewBinding {
  /**
   * The inflated card itself, which getRoot returns.
   */
  public final MaterialCardView rootView;

  /**
   * Bound to the view found under user_pro_like_down_image_view, which is typed as a
   * MaterialTextView.
   */
  public final MaterialTextView poiDownText;

  public final ShapeableImageView poiImage;

  /**
   * Same MaterialButton object as actionView; both come from user_pro_like_poi_LatLng_image_view.
   */
  public final MaterialButton poiInfoButton;

  /**
   * Same MaterialTextView object as poiNameText.
   */
  public final MaterialTextView poiName;

  /**
   * star1 to star5 refer to the same five image views as start1Image to start5Image, in the same
   * order.
   */
  public final ShapeableImageView star1;

  public final ShapeableImageView star2;

  public final ShapeableImageView star3;

  public final ShapeableImageView star4;

  public final ShapeableImageView star5;

  /**
   * Same MaterialTextView object as startText.
   */
  public final MaterialTextView ratingText;

  public final MaterialButton actionView;

  public final MaterialTextView poiNameText;

  public final MaterialTextView startText;

  public final ShapeableImageView start1Image;

  public final ShapeableImageView start2Image;

  public final ShapeableImageView start3Image;

  public final ShapeableImageView start4Image;

  public final ShapeableImageView start5Image;

  /**
   * Assigns each incoming view to one or two public fields. For example, poiInfoButton and
   * actionView both receive userProLikePoiLatLngImageView, so a change made through either name
   * shows on the one button.
   */
  public UserProFileItemMyLikeBinding(
      MaterialCardView root, ConstraintLayout constraintLayout3,
      MaterialTextView userProLikeDownImageView, ShapeableImageView userProLikeLocationImageView,
      ShapeableImageView userProLikePoiImageView, MaterialButton userProLikePoiLatLngImageView,
      MaterialTextView userProLikePoiTextView, ShapeableImageView userProLikeStart1ImageView,
      ShapeableImageView userProLikeStart2ImageView, ShapeableImageView userProLikeStart3ImageView,
      ShapeableImageView userProLikeStart4ImageView, ShapeableImageView userProLikeStart5ImageView,
      MaterialTextView userProLikeStartTextView) {
    this.rootView = root;
    this.poiDownText = userProLikeDownImageView;
    this.poiImage = userProLikePoiImageView;
    this.poiInfoButton = userProLikePoiLatLngImageView;
    this.poiName = userProLikePoiTextView;
    this.star1 = userProLikeStart1ImageView;
    this.star2 = userProLikeStart2ImageView;
    this.star3 = userProLikeStart3ImageView;
    this.star4 = userProLikeStart4ImageView;
    this.star5 = userProLikeStart5ImageView;
    this.ratingText = userProLikeStartTextView;
    // The assignments from here on repeat the sources used above under a second name. Pointing
    // only one field of a pair at a different argument would split the pair.
    this.actionView = userProLikePoiLatLngImageView;
    this.poiNameText = userProLikePoiTextView;
    this.startText = userProLikeStartTextView;
    this.start1Image = userProLikeStart1ImageView;
    this.start2Image = userProLikeStart2ImageView;
    this.start3Image = userProLikeStart3ImageView;
    this.start4Image = userProLikeStart4ImageView;
    this.start5Image = userProLikeStart5ImageView;
  }

  /**
   * The layout is inflated with attachToRoot false and added by hand when attachToParent is set.
   * That keeps the inflated card, not the parent, as the value used for the binding's root.
   */
  public static UserProFileItemMyLikeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the card from it even though the
    // card is not attached here.
    View view = inflater.inflate(R.layout.user_pro_file_item_my_like, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Holds the id being searched for. Each nesting level overwrites it before its lookup, so
    // after a miss it names the first view that was not found.
    int id;
    id = R.id.constraintLayout3;
    // findChildViewById searches the descendants of view, so the child need not sit directly under
    // the card.
    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
    if (constraintLayout3 != null) {
      id = R.id.user_pro_like_down_image_view;
      MaterialTextView downView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (downView != null) {
        id = R.id.user_pro_like_location_image_view;
        ShapeableImageView locationView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (locationView != null) {
          id = R.id.user_pro_like_poi_image_view;
          ShapeableImageView poiImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
          if (poiImageView != null) {
            id = R.id.user_pro_like_poi_LatLng_image_view;
            MaterialButton latLngButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (latLngButton != null) {
              id = R.id.user_pro_like_poi_text_view;
              MaterialTextView poiTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
              if (poiTextView != null) {
                id = R.id.user_pro_like_start_1_image_view;
                ShapeableImageView start1View = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                if (start1View != null) {
                  id = R.id.user_pro_like_start_2_image_view;
                  ShapeableImageView start2View = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                  if (start2View != null) {
                    id = R.id.user_pro_like_start_3_image_view;
                    ShapeableImageView start3View = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (start3View != null) {
                      id = R.id.user_pro_like_start_4_image_view;
                      ShapeableImageView start4View = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                      if (start4View != null) {
                        id = R.id.user_pro_like_start_5_image_view;
                        ShapeableImageView start5View = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (start5View != null) {
                          id = R.id.user_pro_like_start_text_view;
                          MaterialTextView startTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                          if (startTextView != null) {
                            // The root cast requires the layout's top element to be a
                            // MaterialCardView; any other type fails here with ClassCastException.
                            return new UserProFileItemMyLikeBinding((MaterialCardView) view, constraintLayout3,
                                downView, locationView, poiImageView, latLngButton, poiTextView, start1View,
                                start2View, start3View, start4View, start5View, startTextView);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. For example, if the third star view is absent,
    // id was last set to user_pro_like_start_3_image_view, and that full resource name follows the
    // message prefix.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Returns the inflated card root, the view a caller displays.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
