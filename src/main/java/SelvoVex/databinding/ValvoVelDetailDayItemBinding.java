/*
 * Binds the travel_schedule_detail_day_item layout, a ConstraintLayout root holding one
 * MaterialButton. inflate looks up that button itself and either returns the binding or throws a
 * NullPointerException naming the button's id.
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
 * Generated class from view travel_schedule_detail_day_item.
 */
public final class ValvoVelDetailDayItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton deleteButton;

    public final MaterialButton dayButton;

    /**
     * deleteButton and dayButton are the same MaterialButton, so a listener or text set through
     * one name is seen through the other.
     */
    public ValvoVelDetailDayItemBinding(ConstraintLayout root, MaterialButton deleteButton) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.dayButton = deleteButton;
    }

    public static ValvoVelDetailDayItemBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params, and the view is attached here only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.travel_schedule_detail_day_item, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        int id;
        MissingId:
        do {
            // With only one lookup, id is assigned only in the else branch, which is the one path
            // that reaches the exception.
            MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.pre_view_delete_button);
            if (deleteButton != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout.
                return new ValvoVelDetailDayItemBinding((ConstraintLayout) root, deleteButton);
            } else {
                id = R.id.pre_view_delete_button;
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
