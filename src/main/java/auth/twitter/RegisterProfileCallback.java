/*
 * Facebook login callback for registering. A successful login starts an asynchronous Graph "me"
 * request whose reply goes to RegisterMultiCallback, while cancel and error post the prepared
 * failure result at once.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterViewModel;

import android.os.Bundle;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

import org.jetbrains.annotations.NotNull;

public final class RegisterProfileCallback implements FacebookCallback<LoginResult> {
	public final RegisterViewModel model;
	/**
	 * Prepared failure result, posted unchanged on cancel or error and handed on for a profile
	 * reply that has no e-mail.
	 */
	public final RegisterDataModel data;

	public RegisterProfileCallback(RegisterViewModel model, RegisterDataModel data) {
		this.model = model;
		this.data = data;
	}

	@Override
	public void onSuccess(LoginResult loginResult) {
		RegisterViewModel viewModel = model;
		String tag = viewModel.tag;
		GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new RegisterMultiCallback(viewModel, data, 0));
		Bundle bundle = new Bundle();
		// Only the e-mail is read from the reply; without it no account is submitted.
		bundle.putString("fields", "id, name, email");
		graphRequest.setParameters(bundle);
		graphRequest.executeAsync();
	}

	@Override
	public void onCancel() {
		model.getResultLiveData().postValue(data);
		String tag = model.tag;
	}

	@Override
	public void onError(@NotNull FacebookException error) {
		model.getResultLiveData().postValue(data);
		String tag = model.tag;
	}
}
