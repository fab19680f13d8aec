package SelvoVex.databinding;

import util.ViewLookup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvovik.tripforu.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * <p>
 * Generated class from view travel_schedule_detail_edit_header_view.
 */
public final class ValvoVelDetailEditHeaderViewBinding {
    public final ConstraintLayout root;

    public final ShapeableImageView image;

    public ValvoVelDetailEditHeaderViewBinding(ConstraintLayout root, ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }

    /**
     * Inflates the edit header and binds its image view. It throws NullPointerException naming the
     * ID if the image is missing.
     */
    public static ValvoVelDetailEditHeaderViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // false here keeps the inflater from returning the parent. The cast to ConstraintLayout
        // below relies on getting the inflated view.
        View root = inflater.inflate(R.layout.travel_schedule_detail_edit_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Runs once. The break lands on the error path, and success returns from inside the loop.
        MissingId:
        do {
            ShapeableImageView image = (ShapeableImageView) ViewLookup.findChildView(root, R.id.travel_detail_header_image_view);
            if (image != null) {
                return new ValvoVelDetailEditHeaderViewBinding((ConstraintLayout) root, image);
            } else {
                id = R.id.travel_detail_header_image_view;
            }
            break MissingId;
        } while (false);
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
