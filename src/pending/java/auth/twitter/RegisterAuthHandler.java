package auth.twitter;

import Activity.RegisterActivity.RegisterViewModel;

import camera.ZoomRatioTask;

import com.torvovik.tripforu.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import futures.FutureAdapter;

import inject.DeferredValue;
import inject.ValueProvider;

import messaging.RequestRegistry;

import optional.OptionalValue;

import runtime.Intrinsics;

import tasks.ActionCallback;
import tasks.AsyncTask;
import tasks.ResultCallback;

import zoom.ZoomValue;

/**
 * Shared callback whose meaning depends on which interface method is called; first and second hold
 * different types for each.
 */
public final class RegisterAuthHandler implements ActionCallback, FutureAdapter.Resolver, DeferredValue.Handler, ResultCallback {
	public final Object first, second;

	public RegisterAuthHandler(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public Object attachCompleter(FutureAdapter.Completer completer) {
		androidx.camera.camera2.internal.r_2 zoomControl = (androidx.camera.camera2.internal.r_2) first;
		ZoomValue zoomState = (ZoomValue) second;
		// The zoom change runs on the control's executor; the returned string only labels the
		// future.
		zoomControl.b.execute(new ZoomRatioTask(zoomControl, completer, zoomState, 0));
		return "setZoomRatio";
	}

	@Override
	public void handle(ValueProvider provider) {
		DeferredValue.Handler firstHandler = (DeferredValue.Handler) first;
		DeferredValue.Handler secondHandler = (DeferredValue.Handler) second;
		DeferredValue.Handler<Object> defaultHandler = OptionalValue.DEFAULT_HANDLER;
		// The first handler always runs before the second with the same provider.
		firstHandler.handle(provider);
		secondHandler.handle(provider);
	}

	@Override
	public void onComplete(AsyncTask task) {
		FirebaseAuth firebaseAuth = (FirebaseAuth) first;
		RegisterViewModel registerViewModel = (RegisterViewModel) second;
		Intrinsics.checkNotNullParameter(firebaseAuth, "$auth");
		Intrinsics.checkNotNullParameter(registerViewModel, "this$0");
		Intrinsics.checkNotNullParameter(task, "task");
		// On success the account email is submitted with type 2; a null user submits the text
		// "null".
		if (task.isSuccessful()) {
			FirebaseUser firebaseUser = firebaseAuth.f;
			registerViewModel.submitAccount(String.valueOf(firebaseUser != null ? firebaseUser.getEmail() : null), 2);
			if (firebaseUser != null) {
				firebaseUser.getEmail();
			}
		} else {
			// On failure a status-0 result with the login-fail string resource is posted for the
			// login API type.
			RegisterDataModel registerDataModel = new RegisterDataModel(0, registerViewModel.loginApiType, "", Integer.valueOf(R.string.login_fail_message));
			registerViewModel.getResultLiveData().postValue(registerDataModel);
			task.getException();
		}
	}

	@Override
	public Object then(AsyncTask task) {
		RequestRegistry registry = (RequestRegistry) first;
		String key = (String) second;
		// Removing the key under the registry lock lets a later request with the same key start
		// fresh.
		synchronized (registry) {
			registry.pending.remove(key);
			return task;
		}
	}
}
