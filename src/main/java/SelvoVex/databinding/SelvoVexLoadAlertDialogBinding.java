/*
 * Binds a loading dialog made of a message and a circular progress indicator. inflate takes no
 * parent or attach arguments: it always inflates detached with a null parent, checks the message
 * before the indicator, and throws naming the first one absent. Only the root and the message text
 * view are kept.
 */
package SelvoVex.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.torvovik.tripforu.R;

public final class SelvoVexLoadAlertDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView messageTextView;

    public SelvoVexLoadAlertDialogBinding(ConstraintLayout rootView,
                                        MaterialTextView messageTextView,
                                        CircularProgressIndicator circularProgressIndicator) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
    }

    public static SelvoVexLoadAlertDialogBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent returns the root unattached, and the layout_ attributes on
        // the XML root are not applied.
        View rootView = inflater.inflate(R.layout.go_tour_load_alert_dialog, null, false);
        int id;
        missingId:
        {
            id = R.id.alert_message;
            MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.circularProgressIndicator;
            CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressIndicator == null) {
                break missingId;
            }

            // The cast requires go_tour_load_alert_dialog's root to be a ConstraintLayout. The
            // indicator is checked but not stored.
            return new SelvoVexLoadAlertDialogBinding((ConstraintLayout) rootView, messageTextView, circularProgressIndicator);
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
