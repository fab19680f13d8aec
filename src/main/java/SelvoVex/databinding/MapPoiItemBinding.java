/*
 * Binds one map place item layout, giving typed access to its card, main image, name text, button,
 * two more text views and five numbered image views. inflate builds the item and hands its root to
 * bind. bind looks up twelve required views, starting with the inner constraintLayout4, before
 * building the binding. Because bind is static and accepts any root view, one item layout can be
 * inflated once and bound again later from the same view tree.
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

/**
 * Binding for map_poi_item, one place card in the map's horizontal list.
 */
public final class MapPoiItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton mapPoiButton;

    @NonNull
    public final MaterialCardView mapPoiCardView;

    @NonNull
    public final MaterialTextView mapPoiDownTextView;

    @NonNull
    public final ShapeableImageView mapPoiImageView;

    @NonNull
    public final MaterialTextView mapPoiNameTextView;

    /**
     * The five numbered image views are separate fields, not an array, so code that treats them as
     * a group must name each of the five in turn.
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
    public final MaterialTextView mapPoiStartTextView;

    /**
     * The constructor takes each view exactly as bind found it. Many neighbours share a type, such
     * as the five numbered images and the text views, so their mapping to fields depends on
     * argument order alone.
     */
    public MapPoiItemBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout constraintLayout4,
                             @NonNull MaterialButton mapPoiButton,
                             @NonNull MaterialCardView mapPoiCardView,
                             @NonNull MaterialTextView mapPoiDownTextView,
                             @NonNull ShapeableImageView mapPoiImageView,
                             @NonNull MaterialTextView mapPoiNameTextView,
                             @NonNull ShapeableImageView mapPoiStart1ImageView,
                             @NonNull ShapeableImageView mapPoiStart2ImageView,
                             @NonNull ShapeableImageView mapPoiStart3ImageView,
                             @NonNull ShapeableImageView mapPoiStart4ImageView,
                             @NonNull ShapeableImageView mapPoiStart5ImageView,
                             @NonNull MaterialTextView mapPoiStartTextView) {
        this.rootView = rootView;
        this.mapPoiButton = mapPoiButton;
        this.mapPoiCardView = mapPoiCardView;
        this.mapPoiDownTextView = mapPoiDownTextView;
        this.mapPoiImageView = mapPoiImageView;
        this.mapPoiNameTextView = mapPoiNameTextView;
        this.mapPoiStart1ImageView = mapPoiStart1ImageView;
        this.mapPoiStart2ImageView = mapPoiStart2ImageView;
        this.mapPoiStart3ImageView = mapPoiStart3ImageView;
        this.mapPoiStart4ImageView = mapPoiStart4ImageView;
        this.mapPoiStart5ImageView = mapPoiStart5ImageView;
        this.mapPoiStartTextView = mapPoiStartTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached item with no parent layout parameters; the caller must place getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapPoiItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater give the root layout parameters suited to that
        // container. Passing false keeps the root out of parent, so whoever owns parent decides
        // when it is added.
        View root = inflater.inflate(R.layout.map_poi_item, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static MapPoiItemBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still names the view that was missing.
        int id;
        missingId:
        {
            // The inner layout comes first, so a layout lacking it reports constraintLayout4 ahead
            // of any other absent view.
            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.map_poi_button;
            MaterialButton mapPoiButton = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiButton == null) {
                break missingId;
            }

            id = R.id.map_poi_card_view;
            MaterialCardView mapPoiCardView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiCardView == null) {
                break missingId;
            }

            id = R.id.map_poi_down_text_view;
            MaterialTextView mapPoiDownTextView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiDownTextView == null) {
                break missingId;
            }

            // The ID entry is spelled with capitals, map_poi_Image_View, and the lookup must use
            // that exact resource name.
            id = R.id.map_poi_Image_View;
            ShapeableImageView mapPoiImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiImageView == null) {
                break missingId;
            }

            id = R.id.map_poi_name_text_view;
            MaterialTextView mapPoiNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiNameTextView == null) {
                break missingId;
            }

            // The five lookups that follow differ only in their number. Each must succeed, so a
            // bound item always carries all five images.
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

            id = R.id.map_poi_start_text_view;
            MaterialTextView mapPoiStartTextView = ViewBindings.findChildViewById(rootView, id);
            if (mapPoiStartTextView == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The root cast requires the item's
            // root to be a ConstraintLayout.
            return new MapPoiItemBinding((ConstraintLayout) rootView, constraintLayout4,
                    mapPoiButton, mapPoiCardView, mapPoiDownTextView, mapPoiImageView,
                    mapPoiNameTextView, mapPoiStart1ImageView, mapPoiStart2ImageView,
                    mapPoiStart3ImageView, mapPoiStart4ImageView, mapPoiStart5ImageView,
                    mapPoiStartTextView);
        }
        // For example, a missing third numbered image gives a message ending in
        // id/map_poi_start_3_image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
