package dialog;

import Activity.RegisterActivity.RegisterActivity;

/**
 * One-button dialog of the register screen (LINE account without an e-mail address): OK closes it.
 */
public class EmailFailClickListener implements ShowDialogListener {
    public final RegisterActivity activity;

    public EmailFailClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceAccepted() {
        activity.dismissDialog();
    }
}
