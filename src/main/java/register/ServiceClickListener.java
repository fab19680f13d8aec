/*
 * Handles two register-screen controls by kind. Kind 0 shows the loading dialog and starts a
 * Facebook login asking for email and public_profile. RegisterProfileCallback gets the outcome,
 * together with the view model and a prepared failure record. Any other kind acts as the back key.
 */
package register;

import Activity.RegisterActivity.RegisterActivity;
import Activity.RegisterActivity.RegisterViewModel;

import android.view.View;

import auth.twitter.RegisterDataModel;
import auth.twitter.RegisterProfileCallback;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.torvovik.tripforu.R;

import java.util.Arrays;

/**
 * Register screen: kind 0 logs in with Facebook (the profile's e-mail, or a failure result when it
 * has none), kind 1 is the toolbar's back button.
 */
public final class ServiceClickListener implements View.OnClickListener {
    private final RegisterActivity activity;
    private final int kind;

    public ServiceClickListener(RegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.showLoadingDialog(activity.getString(R.string.dialog_loading_message));
            RegisterViewModel viewModel = activity.getViewModel();
            // Built before the login starts, so the callback holds a ready failure result. It
            // carries the view model's thirdPartyLoginFail, an empty string and the
            // facebook_email_fail_message resource.
            RegisterDataModel failData = new RegisterDataModel(0, viewModel.thirdPartyLoginFail, "", R.string.facebook_email_fail_message);
            // Each click gets a fresh CallbackManager. registerCallback binds the callback to it
            // on the LoginManager singleton before logIn uses the same manager.
            CallbackManager callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new RegisterProfileCallback(viewModel, failData));
            LoginManager.getInstance().logIn(activity, callbackManager, Arrays.asList("email", "public_profile"));
        } else {
            activity.onBackPressed();
        }
    }
}
