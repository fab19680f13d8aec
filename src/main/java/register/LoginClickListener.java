/*
 * Handles two register-screen buttons, chosen by the kind given at construction. Kind 0 checks the
 * typed e-mail against UtilService.EMAIL_PATTERN and shows either an error dialog or a
 * confirmation dialog whose handler submits it. Any other kind opens the terms page in a Custom
 * Tab. The activity owns the binding, the dialogs and the strings read here.
 */
package register;

import Activity.RegisterActivity.RegisterActivity;

import UtilService.UtilService;

import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import auth.twitter.RegisterErrorDismisser;
import auth.twitter.RegisterSubmitClickHandler;

import com.torvovik.tripforu.R;

/**
 * Register screen buttons: kind 0 sends the typed e-mail (after a valid-address check and a
 * confirmation), kind 1 opens the usage terms.
 */
public final class LoginClickListener implements View.OnClickListener {
    private final RegisterActivity activity;
    private final int kind;

    public LoginClickListener(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            // String.valueOf turns a null Editable into a string instead of throwing, so the
            // pattern check always gets text.
            String email = String.valueOf(activity.binding.inputEditText.getText());
            // matches() needs the whole text to fit the pattern, not just a part of it.
            if (!UtilService.EMAIL_PATTERN.matcher(email).matches()) {
                // Dialog type 0, with a null left title and only the OK title on the right.
                // Judging by the argument order at the confirmation dialog below, the fourth
                // argument is the left title and the fifth is the right one.
                activity.showDialog(new RegisterErrorDismisser(activity), 0, activity.getString(R.string.email_fail_message), null,
                        activity.getString(R.string.ok_title));
                return;
            }
            // The message puts the typed address on its own line above the check text, so the user
            // confirms exactly what will be sent. RegisterSubmitClickHandler is given the activity
            // so it can act on the answer.
            activity.showDialog(new RegisterSubmitClickHandler(activity), activity.getDialogType(),
                    email + "\n" + activity.getString(R.string.register_login_check_email_message),
                    activity.getString(R.string.register_login_check_email_left_button_title),
                    activity.getString(R.string.register_login_check_email_Right_button_title));
        } else {
            // Every kind other than 0 comes here. setShowTitle asks the tab bar to show the page
            // title.
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            builder.build().launchUrl(activity, Uri.parse("https://www.travel-app.example/condition.html"));
        }
    }
}
