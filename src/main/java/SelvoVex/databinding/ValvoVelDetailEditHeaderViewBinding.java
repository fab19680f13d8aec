/*
 * Binds the travel_schedule_detail_edit_header_view layout, a ConstraintLayout root holding one
 * ShapeableImageView. inflate looks the image up and returns the binding, or throws a
 * NullPointerException naming travel_detail_header_image_view when it is absent.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.torvovik.tripforu.R;

/**
 * <p>
 * Generated class from view travel_schedule_detail_edit_header_view.
 */
public final class ValvoVelDetailEditHeaderViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ShapeableImageView image;

    public final ShapeableImageView headerImageView;

    /**
     * image and headerImageView receive the same argument, so both fields always hold one image
     * view.
     */
    public ValvoVelDetailEditHeaderViewBinding(ConstraintLayout root, ShapeableImageView image) {
        this.root = root;
        this.image = image;
        this.headerImageView = image;
    }

    public static ValvoVelDetailEditHeaderViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent shapes layout params without attaching; the view is added afterwards only on
        // request.
        View root = inflater.inflate(R.layout.travel_schedule_detail_edit_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        MissingId:
        do {
            // Only one lookup, so id is assigned just in the else branch that leads to the
            // exception.
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.travel_detail_header_image_view);
            if (image != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout.
                return new ValvoVelDetailEditHeaderViewBinding((ConstraintLayout) root, image);
            } else {
                id = R.id.travel_detail_header_image_view;
            }
            break MissingId;
        } while (false);
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
