package dialog;

import Activity.RegisterActivity.RegisterActivity;

/**
 * One-button dialog of the register screen (LINE login failed): OK closes it.
 */
public final class LoginFailClickListener implements ShowDialogListener {
    public final RegisterActivity activity;

    public LoginFailClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceAccepted() {
        activity.dismissDialog();
    }
}
