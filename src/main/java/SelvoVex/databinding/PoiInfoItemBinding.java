/*
 * Holds the four child views of one poi_info_item tree: a card, a text line, and the two image
 * views poiItemImageView and poiItem2ImageView. inflate creates the tree and hands it to bind.
 * bind looks the views up in a fixed order and either builds the binding or throws, naming the
 * first view missing.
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
 * Binding for poi_info_item, one line of place information with its icon.
 */
public final class PoiInfoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind checks poi_item_2_image_view first. So when several views are missing, this is the id
     * the exception names.
     */
    @NonNull
    public final ShapeableImageView poiItem2ImageView;

    @NonNull
    public final MaterialCardView poiItemCardView;

    @NonNull
    public final ShapeableImageView poiItemImageView;

    @NonNull
    public final MaterialTextView poiItemTextView;

    public PoiInfoItemBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ShapeableImageView poiItem2ImageView,
                              @NonNull MaterialCardView poiItemCardView,
                              @NonNull ShapeableImageView poiItemImageView,
                              @NonNull MaterialTextView poiItemTextView) {
        this.rootView = rootView;
        this.poiItem2ImageView = poiItem2ImageView;
        this.poiItemCardView = poiItemCardView;
        this.poiItemImageView = poiItemImageView;
        this.poiItemTextView = poiItemTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PoiInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoiInfoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while false defers attaching, so the returned view is
        // the item's own root. bind relies on that.
        View root = inflater.inflate(R.layout.poi_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static PoiInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // bind only reads the tree. Views found before a failing lookup are simply discarded and
        // nothing on rootView changes, so bind can be called again on a corrected tree.
        missingId:
        {
            id = R.id.poi_item_2_image_view;
            ShapeableImageView poiItem2ImageView = ViewBindings.findChildViewById(rootView, id);
            if (poiItem2ImageView == null) {
                break missingId;
            }

            id = R.id.poi_item_card_view;
            MaterialCardView poiItemCardView = ViewBindings.findChildViewById(rootView, id);
            if (poiItemCardView == null) {
                break missingId;
            }

            id = R.id.poi_item_image_view;
            ShapeableImageView poiItemImageView = ViewBindings.findChildViewById(rootView, id);
            if (poiItemImageView == null) {
                break missingId;
            }

            id = R.id.poi_item_text_view;
            MaterialTextView poiItemTextView = ViewBindings.findChildViewById(rootView, id);
            if (poiItemTextView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast throws if poi_info_item's root
            // is not a ConstraintLayout.
            return new PoiInfoItemBinding((ConstraintLayout) rootView, poiItem2ImageView,
                    poiItemCardView, poiItemImageView, poiItemTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message gives the missing id's full resource name, for example ending in
        // id/poi_item_text_view when only the text view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
