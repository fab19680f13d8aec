/*
 * Binds the gallery page: a back image, a close card and a RecyclerView of photos. inflate
 * inflates the page, optionally attaches it, checks the three children in order, and throws with
 * the resource name of the first missing id. The back image is checked but not kept.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.torvovik.tripforu.R;

public final class GalleryPhotoPageFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView closerCard;
    public final RecyclerView recyclerView;

    /**
     * The same object as rootView, exposed under a second name.
     */
    public final ConstraintLayout root;

    /**
     * backImageView is required by inflate but is not stored.
     */
    public GalleryPhotoPageFragmentBinding(ConstraintLayout rootView,
                                           ShapeableImageView backImageView,
                                           MaterialCardView closerCard,
                                           RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closerCard = closerCard;
        this.recyclerView = recyclerView;
        this.root = rootView;
    }

    public static GalleryPhotoPageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.gallery_photo_page_fragment, parent, false);
        // The page is attached before its children are checked, so a failed lookup leaves it in
        // parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId:
        {
            // This is the same camera_back id the camera screen binding checks, but the lookup
            // searches only within this page's root.
            id = R.id.camera_back;
            ShapeableImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.closer_card_view;
            MaterialCardView closerCard = ViewBindings.findChildViewById(rootView, id);
            if (closerCard == null) {
                break missingId;
            }

            id = R.id.gallery_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires gallery_photo_page_fragment's root to be a ConstraintLayout.
            return new GalleryPhotoPageFragmentBinding((ConstraintLayout) rootView, backImageView, closerCard, recyclerView);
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
