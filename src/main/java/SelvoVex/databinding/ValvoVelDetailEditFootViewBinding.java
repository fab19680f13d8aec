/*
 * Binds the travel_schedule_detail_edit_foot_view layout, a ConstraintLayout root with a single
 * MaterialButton. inflate finds the button and builds the binding, or throws a
 * NullPointerException naming the button id when it is absent.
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
import com.torvovik.tripforu.R;

/**
 * <p>
 * Generated class from view travel_schedule_detail_edit_foot_view.
 */
public final class ValvoVelDetailEditFootViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton editButton;

    public final MaterialButton footButton;

    /**
     * editButton and footButton are set from the same argument and always refer to one button.
     */
    public ValvoVelDetailEditFootViewBinding(ConstraintLayout root, MaterialButton editButton) {
        this.root = root;
        this.editButton = editButton;
        this.footButton = editButton;
    }

    public static ValvoVelDetailEditFootViewBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params, and the view is added to it only when attachToParent
        // is true; a null parent then throws.
        View root = inflater.inflate(R.layout.travel_schedule_detail_edit_foot_view, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        int id;
        MissingId:
        do {
            // With a single lookup, id is set only on the failing branch, just before the break.
            MaterialButton editButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.edit_foot_button);
            if (editButton != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout.
                return new ValvoVelDetailEditFootViewBinding((ConstraintLayout) root, editButton);
            } else {
                id = R.id.edit_foot_button;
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
