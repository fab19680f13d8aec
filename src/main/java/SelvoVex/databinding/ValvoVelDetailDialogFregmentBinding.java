/*
 * Binds the travel_schedule_detail_dialog_fregment layout. Its root holds an add-day button, an
 * alert message and title, a CircularRevealLinearLayout, a dismiss button, two dividers and a
 * RecyclerView. inflate checks these eight views in nested ifs, and each level except the first
 * sets id before its lookup. When any check fails, control falls out to the break and the
 * exception reports that view's id. Only the root, the two buttons, the message and the recycler
 * view are kept in fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

/**
 * <p>
 * Generated class from view travel_schedule_detail_dialog_fregment.
 */
public final class ValvoVelDetailDialogFregmentBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final MaterialButton addDayButton;

    public final MaterialTextView alertMessage;

    public final MaterialButton dismissButton;

    public final RecyclerView recyclerView;

    /**
     * alertTitle, circularRevealLinearLayout7 and both dividers are passed in but not stored, so
     * they can only be reached by searching the root view.
     */
    public ValvoVelDetailDialogFregmentBinding(ConstraintLayout root, MaterialButton addDayButton, MaterialTextView alertMessage, MaterialTextView alertTitle, CircularRevealLinearLayout circularRevealLinearLayout7, MaterialButton dismissButton, MaterialDivider materialDivider0, MaterialDivider materialDivider10, RecyclerView recyclerView) {
        this.root = root;
        this.addDayButton = addDayButton;
        this.alertMessage = alertMessage;
        this.dismissButton = dismissButton;
        this.recyclerView = recyclerView;
    }

    public static ValvoVelDetailDialogFregmentBinding inflate(LayoutInflater inflater,
                                                                    ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only sets layout params; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.travel_schedule_detail_dialog_fregment, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        int id;
        MissingId:
        do {
            // add_day_button is the one lookup with no id assignment before it; its id is set in
            // the else branch instead.
            MaterialButton addDayButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.add_day_button);
            if (addDayButton != null) {
                // Trace: if add_day_button is found but alert_message is not, id was just set to
                // alert_message, the nested if is skipped, and the exception names alert_message.
                id = R.id.alert_message;
                MaterialTextView alertMessage = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.alert_message);
                if (alertMessage != null) {
                    id = R.id.alert_title;
                    MaterialTextView alertTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.alert_title);
                    if (alertTitle != null) {
                        id = R.id.circularRevealLinearLayout7;
                        CircularRevealLinearLayout circularRevealLinearLayout7 = (CircularRevealLinearLayout) ViewBindings.findChildViewById(root, R.id.circularRevealLinearLayout7);
                        if (circularRevealLinearLayout7 != null) {
                            id = R.id.dismiss_button;
                            MaterialButton dismissButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.dismiss_button);
                            if (dismissButton != null) {
                                id = R.id.material_divider0;
                                MaterialDivider materialDivider0 = (MaterialDivider) ViewBindings.findChildViewById(root, R.id.material_divider0);
                                if (materialDivider0 != null) {
                                    id = R.id.material_divider10;
                                    MaterialDivider materialDivider10 = (MaterialDivider) ViewBindings.findChildViewById(root, R.id.material_divider10);
                                    if (materialDivider10 != null) {
                                        id = R.id.travel_dialog_fragment_recycler_view;
                                        // The recycler view is the last check, so the binding is
                                        // built only after all eight views are present.
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.travel_dialog_fragment_recycler_view);
                                        if (recyclerView != null) {
                                            // The cast throws ClassCastException when the root is
                                            // not a ConstraintLayout.
                                            return new ValvoVelDetailDialogFregmentBinding((ConstraintLayout) root, addDayButton, alertMessage, alertTitle, circularRevealLinearLayout7, dismissButton, materialDivider0, materialDivider10, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                id = R.id.add_day_button;
            }
            // Reached on any failed lookup; do-while(false) runs its body once and gives the
            // labeled break a target.
            break MissingId;
        } while (false);
        // getResourceName turns the stored id into its package:type/entry name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
