package auth.twitter;

import Activity.RegisterActivity.RegisterViewModel;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Facebook profile reply (fields id, name, email): first is the register view model, second the
 * prepared failure result. The profile's e-mail logs in as a Facebook member (type 1); without
 * one the failure result is posted. The kind is not read.
 */
public final class RegisterMultiCallback implements GraphRequest.GraphJSONObjectCallback {
	public final int kind;
	public final Object first, second;

	public RegisterMultiCallback(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public void onCompleted(JSONObject result, GraphResponse response) {
		RegisterViewModel viewModel = (RegisterViewModel) first;
		RegisterDataModel failData = (RegisterDataModel) second;
		String email = result != null ? result.optString("email") : "";
		if (email.length() > 0) {
			viewModel.submitAccount(email, 1);
		} else {
			viewModel.getResultLiveData().postValue(failData);
		}
	}
}
