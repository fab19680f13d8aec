/*
 * Binds one map category cell: a card, an image and a title. inflate creates the view, optionally
 * attaches it, and hands it to bind. bind checks the three children in order and throws naming the
 * first one absent; otherwise it stores all three with the root.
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

public final class MapCategoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView mapCategoryCardView;
    /**
     * Found by serach_category_poi_image_view.
     */
    public final ShapeableImageView serachCategoryPoiImageView;
    /**
     * Found by serach_category_poi_text_view and passed in as titleTextView.
     */
    public final MaterialTextView serachCategoryPoiTextView;

    public MapCategoryItemBinding(ConstraintLayout rootView,
                                  MaterialCardView cardView,
                                  ShapeableImageView imageView,
                                  MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.mapCategoryCardView = cardView;
        this.serachCategoryPoiImageView = imageView;
        this.serachCategoryPoiTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapCategoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_category_item, parent, false);
        // The view is attached before bind checks it, so if bind fails, the view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static MapCategoryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Resource ids are case-sensitive, so map_category_CardView must match the layout
            // exactly, mixed case included.
            id = R.id.map_category_CardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.serach_category_poi_image_view;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.serach_category_poi_text_view;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires map_category_item's root to be a ConstraintLayout.
            return new MapCategoryItemBinding((ConstraintLayout) rootView, cardView, imageView,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
