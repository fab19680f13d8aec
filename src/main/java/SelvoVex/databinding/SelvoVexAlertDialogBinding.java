package SelvoVex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Alert dialog binding; the primary text view argument is not stored.
 */
public final class SelvoVexAlertDialogBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton primaryButton;
    public final MaterialTextView messageTextView;
    public final MaterialButton secondaryButton;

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
}
