/*
 * Binds a two-button alert dialog layout with a title and a message. bind checks the left button,
 * the message, the right button and the title in that order, and throws with the resource name of
 * the first missing id. The title is checked but not stored. inflate reads the layout
 * go_tour_alert_dialog, and its single-argument form creates the view detached.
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
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class SelvoVexAlertDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The button found by alert_left_button.
     */
    public final MaterialButton primaryButton;
    public final MaterialTextView messageTextView;
    /**
     * The button found by alert_right_button.
     */
    public final MaterialButton secondaryButton;

    /**
     * primaryTextView, the view found by alert_title, is not stored.
     */
    public SelvoVexAlertDialogBinding(ConstraintLayout rootView,
                                    MaterialButton button,
                                    MaterialTextView messageTextView,
                                    MaterialButton button2,
                                    MaterialTextView primaryTextView) {
        this.rootView = rootView;
        this.primaryButton = button;
        this.messageTextView = messageTextView;
        this.secondaryButton = button2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelvoVexAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // false is required here, because with a null parent, attaching would call addView on
        // null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelvoVexAlertDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.go_tour_alert_dialog, parent, false);
        // The view is attached before bind runs, so if bind throws, the view stays in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws for the first required view that the layout lacks.
     */
    @NonNull
    public static SelvoVexAlertDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.alert_left_button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.alert_message;
            MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.alert_right_button;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.alert_title;
            MaterialTextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
            if (primaryTextView == null) {
                break missingId;
            }

            // The cast requires go_tour_alert_dialog's root to be a ConstraintLayout.
            return new SelvoVexAlertDialogBinding((ConstraintLayout) rootView, button,
                    messageTextView, button2, primaryTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
