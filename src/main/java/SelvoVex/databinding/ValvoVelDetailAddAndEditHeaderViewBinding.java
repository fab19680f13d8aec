/*
 * Binds the travel_schedule_detail_add_and_edit_header_view layout. inflate creates the view tree,
 * and bind requires both an image view and a card view under the root. The binding keeps only the
 * root and the image. The card must be present for bind to succeed but is not exposed.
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

public final class ValvoVelDetailAddAndEditHeaderViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ShapeableImageView image;

    /**
     * materialCardView2 is received but no field is assigned from it.
     */
    public ValvoVelDetailAddAndEditHeaderViewBinding(ConstraintLayout root, ShapeableImageView image, MaterialCardView materialCardView2) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ValvoVelDetailAddAndEditHeaderViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated against the parent without attaching, then added by hand when
        // attachToParent is true; a null parent on that path throws.
        View root = inflater.inflate(R.layout.travel_schedule_detail_add_and_edit_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static ValvoVelDetailAddAndEditHeaderViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception can name the view that was missing.
        int id;
        missingId:
        {
            // Order decides the message: with both views absent, the exception names
            // add_edit_image_view, and materialCardView9 is never searched.
            id = R.id.add_edit_image_view;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.materialCardView9;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ValvoVelDetailAddAndEditHeaderViewBinding((ConstraintLayout) rootView,
                    image, materialCardView2);
        }
        // The message uses getResourceName, which gives the id in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
