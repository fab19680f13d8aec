package SelvoVex.databinding;

import ad.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvovik.tripforu.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds typed references to the views of one liked-place card row, so callers avoid repeated
 * lookups by ID.
 */
public final class UserProFileItemMyLikeBinding {
  public final MaterialCardView root;

  public final MaterialTextView userProLikeDownImageView;

  public final ShapeableImageView userProLikePoiImageView;

  public final MaterialButton userProLikePoiLatLngImageView;

  public final MaterialTextView userProLikePoiTextView;

  public final ShapeableImageView userProLikeStart1ImageView;

  public final ShapeableImageView userProLikeStart2ImageView;

  public final ShapeableImageView userProLikeStart3ImageView;

  public final ShapeableImageView userProLikeStart4ImageView;

  public final ShapeableImageView userProLikeStart5ImageView;

  public final MaterialTextView userProLikeStartTextView;

  /**
   * constraintLayout3 and userProLikeLocationImageView are taken but not stored; they only have to
   * exist for inflate to succeed.
   */
  public UserProFileItemMyLikeBinding(
      MaterialCardView root, ConstraintLayout constraintLayout3,
      MaterialTextView userProLikeDownImageView, ShapeableImageView userProLikeLocationImageView,
      ShapeableImageView userProLikePoiImageView, MaterialButton userProLikePoiLatLngImageView,
      MaterialTextView userProLikePoiTextView, ShapeableImageView userProLikeStart1ImageView,
      ShapeableImageView userProLikeStart2ImageView, ShapeableImageView userProLikeStart3ImageView,
      ShapeableImageView userProLikeStart4ImageView, ShapeableImageView userProLikeStart5ImageView,
      MaterialTextView userProLikeStartTextView) {
    this.root = root;
    this.userProLikeDownImageView = userProLikeDownImageView;
    this.userProLikePoiImageView = userProLikePoiImageView;
    this.userProLikePoiLatLngImageView = userProLikePoiLatLngImageView;
    this.userProLikePoiTextView = userProLikePoiTextView;
    this.userProLikeStart1ImageView = userProLikeStart1ImageView;
    this.userProLikeStart2ImageView = userProLikeStart2ImageView;
    this.userProLikeStart3ImageView = userProLikeStart3ImageView;
    this.userProLikeStart4ImageView = userProLikeStart4ImageView;
    this.userProLikeStart5ImageView = userProLikeStart5ImageView;
    this.userProLikeStartTextView = userProLikeStartTextView;
  }

  /**
   * Inflates the row and resolves every required child, throwing if any is absent from the layout.
   */
  public static UserProFileItemMyLikeBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout params from parent but returns the row
    // itself rather than the parent, so the root cast below holds.
    View view = inflater.inflate(R.layout.user_pro_file_item_my_like, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(view);
    }
    // id always holds the last ID looked up, so on failure it names the first child that was
    // missing.
    int id;
    id = R.id.constraintLayout3;
    // Lookups run in a fixed order and stop at the first null; views after that point are never
    // looked up.
    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewLookup.findChildViewById(view, id);
    if (constraintLayout3 != null) {
      id = R.id.user_pro_like_down_image_view;
      MaterialTextView downView = (MaterialTextView) ViewLookup.findChildViewById(view, id);
      if (downView != null) {
        id = R.id.user_pro_like_location_image_view;
        ShapeableImageView locationView = (ShapeableImageView) ViewLookup.findChildViewById(view, id);
        if (locationView != null) {
          id = R.id.user_pro_like_poi_image_view;
          ShapeableImageView poiImageView = (ShapeableImageView) ViewLookup.findChildViewById(view, id);
          if (poiImageView != null) {
            id = R.id.user_pro_like_poi_LatLng_image_view;
            MaterialButton latLngButton = (MaterialButton) ViewLookup.findChildViewById(view, id);
            if (latLngButton != null) {
              id = R.id.user_pro_like_poi_text_view;
              MaterialTextView poiTextView = (MaterialTextView) ViewLookup.findChildViewById(view, id);
              if (poiTextView != null) {
                id = R.id.user_pro_like_start_1_image_view;
                ShapeableImageView start1View = (ShapeableImageView) ViewLookup.findChildViewById(view, id);
                if (start1View != null) {
                  id = R.id.user_pro_like_start_2_image_view;
                  ShapeableImageView start2View = (ShapeableImageView) ViewLookup.findChildViewById(view, id);
                  if (start2View != null) {
                    id = R.id.user_pro_like_start_3_image_view;
                    ShapeableImageView start3View = (ShapeableImageView) ViewLookup.findChildViewById(view, id);
                    if (start3View != null) {
                      id = R.id.user_pro_like_start_4_image_view;
                      ShapeableImageView start4View = (ShapeableImageView) ViewLookup.findChildViewById(view, id);
                      if (start4View != null) {
                        id = R.id.user_pro_like_start_5_image_view;
                        ShapeableImageView start5View = (ShapeableImageView) ViewLookup.findChildViewById(view, id);
                        if (start5View != null) {
                          id = R.id.user_pro_like_start_text_view;
                          MaterialTextView startTextView = (MaterialTextView) ViewLookup.findChildViewById(view, id);
                          if (startTextView != null) {
                            // The root cast requires the layout's top-level element to be a
                            // MaterialCardView, or a ClassCastException is thrown here.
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
    // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
    // readable name for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
