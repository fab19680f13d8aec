/*
 * Finds and holds the sixteen child views of one poi_info_header_item tree: the place image and QR
 * code, the name, the rating text with five star images, poiDownTextView, the favourite icon and
 * label, and four action cards. The inflate overloads build the tree and pass it to bind. bind
 * looks up every view in field order and throws on the first one missing. Otherwise it builds the
 * instance, whose fields are final and never change afterwards.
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

/**
 * Binding for poi_info_header_item: the place's picture, name, rating, QR code and the add,
 * directions, share and favourite actions.
 */
public final class PoiInfoHeaderItemBinding implements ViewBinding {
    /**
     * This is the same object bind received, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView addTravelCardView;

    @NonNull
    public final MaterialCardView favorCardView;

    @NonNull
    public final ShapeableImageView favorImageView;

    @NonNull
    public final MaterialTextView favorTextView;

    /**
     * This is the first of five star images held as separate fields, each with its own id. bind
     * requires all five, so a layout with fewer star views makes bind throw.
     */
    @NonNull
    public final ShapeableImageView mapPoiStart1ImageView;

    @NonNull
    public final ShapeableImageView mapPoiStart2ImageView;

    @NonNull
    public final ShapeableImageView mapPoiStart3ImageView;

    @NonNull
    public final ShapeableImageView mapPoiStart4ImageView;

    @NonNull
    public final ShapeableImageView mapPoiStart5ImageView;

    @NonNull
    public final MaterialCardView navigationCardView;

    @NonNull
    public final MaterialTextView poiDownTextView;

    @NonNull
    public final ShapeableImageView poiImageView;

    @NonNull
    public final MaterialTextView poiNameTextView;

    /**
     * Its id, poi_qr_code_Image_View, has capital letters where the other ids here are all lower
     * case. The reference in bind must keep that exact spelling, or the lookup finds nothing.
     */
    @NonNull
    public final ShapeableImageView poiQrCodeImageView;

    @NonNull
    public final MaterialTextView poiStarTextView;

    @NonNull
    public final MaterialCardView shareCardView;

    public PoiInfoHeaderItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull MaterialCardView addTravelCardView,
                                    @NonNull MaterialCardView favorCardView,
                                    @NonNull ShapeableImageView favorImageView,
                                    @NonNull MaterialTextView favorTextView,
                                    @NonNull ShapeableImageView mapPoiStart1ImageView,
                                    @NonNull ShapeableImageView mapPoiStart2ImageView,
                                    @NonNull ShapeableImageView mapPoiStart3ImageView,
                                    @NonNull ShapeableImageView mapPoiStart4ImageView,
                                    @NonNull ShapeableImageView mapPoiStart5ImageView,
                                    @NonNull MaterialCardView navigationCardView,
                                    @NonNull MaterialTextView poiDownTextView,
                                    @NonNull ShapeableImageView poiImageView,
                                    @NonNull MaterialTextView poiNameTextView,
                                    @NonNull ShapeableImageView poiQrCodeImageView,
                                    @NonNull MaterialTextView poiStarTextView,
                                    @NonNull MaterialCardView shareCardView) {
        this.rootView = rootView;
        this.addTravelCardView = addTravelCardView;
        this.favorCardView = favorCardView;
        this.favorImageView = favorImageView;
        this.favorTextView = favorTextView;
        this.mapPoiStart1ImageView = mapPoiStart1ImageView;
        this.mapPoiStart2ImageView = mapPoiStart2ImageView;
        this.mapPoiStart3ImageView = mapPoiStart3ImageView;
        this.mapPoiStart4ImageView = mapPoiStart4ImageView;
        this.mapPoiStart5ImageView = mapPoiStart5ImageView;
        this.navigationCardView = navigationCardView;
        this.poiDownTextView = poiDownTextView;
        this.poiImageView = poiImageView;
        this.poiNameTextView = poiNameTextView;
        this.poiQrCodeImageView = poiQrCodeImageView;
        this.poiStarTextView = poiStarTextView;
        this.shareCardView = shareCardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PoiInfoHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoiInfoHeaderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root; false
        // keeps the inflater from attaching it. That way inflate returns the root of
        // poi_info_header_item itself rather than the parent.
        View root = inflater.inflate(R.layout.poi_info_header_item, parent, false);
        // Precondition: attachToParent may be true only with a non-null parent, since addView is
        // called on it directly. The one-argument overload passes null with false, so it never
        // reaches this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static PoiInfoHeaderItemBinding bind(@NonNull View rootView) {
        int id;
        // Example: if favor_card_view is absent, id still holds that id when the break runs. The
        // add_travel_card_view found just before is dropped, and the remaining fourteen ids are
        // never searched.
        missingId:
        {
            id = R.id.add_travel_card_view;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns null when nothing has the id. A view that has the id but is of
            // another class gets past the null check. It then fails on this typed assignment with
            // ClassCastException instead of the missing-view message.
            MaterialCardView addTravelCardView = ViewBindings.findChildViewById(rootView, id);
            if (addTravelCardView == null) {
                break missingId;
            }

            id = R.id.favor_card_view;
            MaterialCardView favorCardView = ViewBindings.findChildViewById(rootView, id);
            if (favorCardView == null) {
                break missingId;
            }

            id = R.id.favor_image_view;
            ShapeableImageView favorImageView = ViewBindings.findChildViewById(rootView, id);
            if (favorImageView == null) {
                break missingId;
            }

            id = R.id.favor_text_view;
            MaterialTextView favorTextView = ViewBindings.findChildViewById(rootView, id);
            if (favorTextView == null) {
                break missingId;
            }

            id = R.id.map_poi_start_1_image_view;
            ShapeableImageView mapPoiStart1ImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiStart1ImageView == null) {
                break missingId;
            }

            id = R.id.map_poi_start_2_image_view;
            ShapeableImageView mapPoiStart2ImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiStart2ImageView == null) {
                break missingId;
            }

            id = R.id.map_poi_start_3_image_view;
            ShapeableImageView mapPoiStart3ImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiStart3ImageView == null) {
                break missingId;
            }

            id = R.id.map_poi_start_4_image_view;
            ShapeableImageView mapPoiStart4ImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiStart4ImageView == null) {
                break missingId;
            }

            id = R.id.map_poi_start_5_image_view;
            ShapeableImageView mapPoiStart5ImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiStart5ImageView == null) {
                break missingId;
            }

            id = R.id.navigation_card_view;
            MaterialCardView navigationCardView = ViewBindings.findChildViewById(rootView, id);
            if (navigationCardView == null) {
                break missingId;
            }

            id = R.id.poi_down_text_view;
            MaterialTextView poiDownTextView = ViewBindings.findChildViewById(rootView, id);
            if (poiDownTextView == null) {
                break missingId;
            }

            id = R.id.poi_image_view;
            ShapeableImageView poiImageView = ViewBindings.findChildViewById(rootView, id);
            if (poiImageView == null) {
                break missingId;
            }

            id = R.id.poi_name_text_view;
            MaterialTextView poiNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (poiNameTextView == null) {
                break missingId;
            }

            id = R.id.poi_qr_code_Image_View;
            ShapeableImageView poiQrCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (poiQrCodeImageView == null) {
                break missingId;
            }

            id = R.id.poi_star_text_view;
            MaterialTextView poiStarTextView = ViewBindings.findChildViewById(rootView, id);
            if (poiStarTextView == null) {
                break missingId;
            }

            id = R.id.share_card_view;
            MaterialCardView shareCardView = ViewBindings.findChildViewById(rootView, id);
            if (shareCardView == null) {
                break missingId;
            }

            // This is reached only when all sixteen lookups succeed. The cast still throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new PoiInfoHeaderItemBinding((ConstraintLayout) rootView, addTravelCardView,
                    favorCardView, favorImageView, favorTextView, mapPoiStart1ImageView,
                    mapPoiStart2ImageView, mapPoiStart3ImageView, mapPoiStart4ImageView,
                    mapPoiStart5ImageView, navigationCardView, poiDownTextView, poiImageView,
                    poiNameTextView, poiQrCodeImageView, poiStarTextView, shareCardView);
        }
        // getResourceName turns the int id back into its package:id/name form, which the message
        // uses. For an id the resources do not know, it throws instead of returning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
