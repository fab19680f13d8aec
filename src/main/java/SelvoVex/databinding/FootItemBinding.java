/*
 * Binds a footer row and exposes only its root. inflate checks that the alert message, the
 * circular progress indicator and the foot layout all exist, and throws naming the first one that
 * does not. Otherwise it passes all three to the constructor, which keeps none of them. The
 * binding thus combines a presence check with access to the root.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealLinearLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class FootItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Three of the four parameters are not stored.
     */
    public FootItemBinding(ConstraintLayout rootView,
                           MaterialTextView alertMessage,
                           CircularProgressIndicator circularProgressIndicator,
                           CircularRevealLinearLayout myFootView) {
        this.rootView = rootView;
    }

    public static FootItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.foot_item, parent, false);
        // The row is attached before the checks run, so a failed lookup leaves it in parent.
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        missingId:
        {
            // alert_message and circularProgressIndicator are the same ids the loading dialog
            // binding checks, but each lookup searches only below this row's root.
            id = R.id.alert_message;
            MaterialTextView alertMessage = ViewBindings.findChildViewById(rootView, id);
            if (alertMessage == null) {
                break missingId;
            }

            id = R.id.circularProgressIndicator;
            CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressIndicator == null) {
                break missingId;
            }

            id = R.id.my_foot_view;
            CircularRevealLinearLayout myFootView = ViewBindings.findChildViewById(rootView, id);
            if (myFootView == null) {
                break missingId;
            }

            // The cast requires foot_item's root to be a ConstraintLayout.
            return new FootItemBinding((ConstraintLayout) rootView, alertMessage, circularProgressIndicator, myFootView);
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
