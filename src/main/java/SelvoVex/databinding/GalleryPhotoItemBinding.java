/*
 * Binds one gallery photo cell: a card and an image inside a ConstraintLayout root. inflate
 * creates the view, optionally attaches it, and hands it to bind. bind checks the card before the
 * image and throws with the resource name of the first missing id.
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
import com.torvovik.tripforu.R;

public final class GalleryPhotoItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView cardView;
    public final ShapeableImageView imageView;

    /**
     * layout is not stored; bind passes the root again as this argument.
     */
    public GalleryPhotoItemBinding(ConstraintLayout rootView,
                                   MaterialCardView cardView,
                                   ShapeableImageView imageView,
                                   ConstraintLayout layout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_photo_item, parent, false);
        // The view is attached before bind runs, so if bind fails, the view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static GalleryPhotoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A missing card is reported before the image is looked up.
            id = R.id.gallery_item_card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.gallery_item_image_view;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The same cast root is passed twice, as rootView and as layout. A root of any other
            // type throws ClassCastException.
            return new GalleryPhotoItemBinding((ConstraintLayout) rootView, cardView, imageView,
                    (ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
