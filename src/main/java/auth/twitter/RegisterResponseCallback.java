/*
 * Handles the server reply for the view model's requestActiveSecondApi call. Both the success path
 * and the failure path post a RegisterDataModel tagged with that API type to the view model's
 * result live data, carrying the status code.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterViewModel;

import UtilService.UtilService;

import app.selvovex.api.ResponseListener;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterResponseCallback implements ResponseListener {
	public final RegisterViewModel model;

	public RegisterResponseCallback(RegisterViewModel model) {
		this.model = model;
	}

	@Override
	public void onSuccess(Object data, int type) {
		try {
			// A reply that is not a JSONObject throws ClassCastException, and a missing or
			// non-integer "status" throws JSONException; the catch rethrows both unchanged.
			JSONObject jsonObject = (JSONObject) data;
			Intrinsics.checkNotNullParameter(jsonObject, "data");

			int status = jsonObject.getInt("status");
			String tag = model.tag;
			String.valueOf(status);
			UtilService utilService = UtilService.INSTANCE;
			boolean success = UtilService.isSuccessCode(status);
			// Both branches post this same model, so the status code alone carries the outcome;
			// message stays null and resString is 0.
			RegisterDataModel registerDataModel = new RegisterDataModel(status, model.requestActiveSecondApi, (String) null, 0);

			if (!success) {
				model.getResultLiveData().postValue(registerDataModel);
			} else {
				model.getResultLiveData().postValue(registerDataModel);
				String successTag = model.tag;
				jsonObject.toString();
			}
		} catch (Throwable error) {
			throw sneakyThrow(error);
		}
	}

	@Override
	public void onFailure(@NotNull String message, int status) {
		Intrinsics.checkNotNullParameter(message, "message");
		RegisterDataModel registerDataModel = new RegisterDataModel(status, model.requestActiveSecondApi, message, 0);
		model.getResultLiveData().postValue(registerDataModel);
		String tag = model.tag;
		String.valueOf(status);
	}

	/**
	 * Rethrows checked exceptions such as JSONException without declaring them.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable leaves as it is; the return type
		// lets callers write throw.
		throw (T) thrown;
	}
}
