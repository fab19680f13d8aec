/*
 * Wraps the traffic_recycle_item_two layout and exposes its root, a message text, a shapeable
 * image and a start text. inflate creates the view tree and passes it to bind. bind searches under
 * the root for nine child views in a fixed order: two dividers, four cards, then the three exposed
 * views. It builds the binding only when all nine exist and throws on the first one that is
 * absent.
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
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * The constructor takes four extra divider and card views and does not keep them. Only the root,
 * the message, the travel-mode image and the start text can be reached afterwards.
 */
public final class TrafficRecycleItemTwoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialTextView messageTextView;

    public final ShapeableImageView shapeableImageView;

    public final MaterialTextView startButton;

    /**
     * Parameters follow the order in which bind finds the views; title becomes messageTextView and
     * subtitle becomes startButton, so the field names, not the parameter names, line up with the
     * layout ids.
     */
    public TrafficRecycleItemTwoBinding(ConstraintLayout root, MaterialDivider boardingDivider, MaterialDivider divider0, MaterialCardView foreachAdd, MaterialCardView foreachCheck, MaterialCardView foreachDelete, MaterialCardView foreachEdit, MaterialTextView title, ShapeableImageView image, MaterialTextView subtitle) {
        this.rootView = root;
        this.messageTextView = title;
        this.shapeableImageView = image;
        this.startButton = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrafficRecycleItemTwoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets the parent only for layout params, with attachToRoot false, and the
        // view is added to the parent here instead; a null parent with attachToParent true throws
        // at addView.
        View root = inflater.inflate(R.layout.traffic_recycle_item_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static TrafficRecycleItemTwoBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it holds the id of the lookup
        // that returned null.
        int id;
        missingId:
        {
            // The block exits at the first miss. If both material02 and materialCardView13 are
            // absent, the exception names material02, and the later lookups never run.
            id = R.id.material02;
            MaterialDivider boardingDivider = ViewBindings.findChildViewById(rootView, id);
            if (boardingDivider == null) {
                break missingId;
            }

            id = R.id.material04;
            MaterialDivider divider0 = ViewBindings.findChildViewById(rootView, id);
            if (divider0 == null) {
                break missingId;
            }

            id = R.id.materialCardView12;
            MaterialCardView foreachAdd = ViewBindings.findChildViewById(rootView, id);
            if (foreachAdd == null) {
                break missingId;
            }

            id = R.id.materialCardView13;
            MaterialCardView foreachCheck = ViewBindings.findChildViewById(rootView, id);
            if (foreachCheck == null) {
                break missingId;
            }

            id = R.id.materialCardView14;
            MaterialCardView foreachDelete = ViewBindings.findChildViewById(rootView, id);
            if (foreachDelete == null) {
                break missingId;
            }

            id = R.id.materialCardView15;
            MaterialCardView foreachEdit = ViewBindings.findChildViewById(rootView, id);
            if (foreachEdit == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.shapeable_image_view;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.start_button;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new TrafficRecycleItemTwoBinding((ConstraintLayout) rootView, boardingDivider,
                    divider0, foreachAdd, foreachCheck, foreachDelete, foreachEdit, title, image,
                    subtitle);
        }
        // getResourceName returns the id in its full package:type/entry form, and that string
        // becomes the tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
