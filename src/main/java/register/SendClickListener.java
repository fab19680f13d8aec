/*
 * Handles two register-screen controls by kind. Kind 0 shows the loading dialog, then starts
 * twitterAuthCoroutine with the activity on a new scope on the IO dispatcher. Any other kind
 * copies the state of the terms check box into the send button.
 */
package register;

import Activity.RegisterActivity.RegisterActivity;

import android.view.View;

import auth.twitter.TwitterAuthCoroutineKt;

import com.torvovik.tripforu.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Register screen: kind 0 logs in with Twitter (its sign-in page opens in a dialog), kind 1 is
 * the terms check box, which the send button follows.
 */
public final class SendClickListener implements View.OnClickListener {
    private final RegisterActivity activity;
    private final int kind;

    public SendClickListener(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.showLoadingDialog(activity.getString(R.string.dialog_loading_message));
            // A new CoroutineScope is built on every click, so the job is tied to no lifecycle.
            // The lambda is the suspend block in its Java form and passes on the continuation it
            // receives.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> TwitterAuthCoroutineKt.twitterAuthCoroutine(activity, continuation));
        } else {
            // Runs after the box has toggled, so the button ends up enabled exactly when the box
            // is now checked.
            activity.binding.sendButton.setEnabled(activity.binding.serviceCheckBox.isChecked());
        }
    }
}
