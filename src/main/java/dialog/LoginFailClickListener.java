package dialog;

import Activity.RegisterActivity.RegisterActivity;

/**
 * One-button dialog of the register screen (LINE login failed): OK closes it, as EmailFailClickListener does.
 */
public final class LoginFailClickListener extends EmailFailClickListener {
    public LoginFailClickListener(RegisterActivity activity) {
        super(activity);
    }
}
