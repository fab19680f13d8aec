/*
 * Completion listener for the Firebase sign-in on the register screen. On success it submits the
 * current user's e-mail to the view model with the number 2. On failure it posts a status-0 result
 * to the view model's result live data, tagged thirdPartyLoginFail and carrying the login-fail
 * string resource.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterViewModel;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torvovik.tripforu.R;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of the Firebase sign-in with a Google credential: first is the FirebaseAuth, second the
 * register view model.
 */
public final class RegisterAuthHandler implements OnCompleteListener<AuthResult> {
	/**
	 * Both fields are untyped and cast in onComplete, so wrong types fail with ClassCastException
	 * only once the task completes.
	 */
	public final Object first, second;

	public RegisterAuthHandler(Object first, Object second) {
		this.first = first;
		this.second = second;
	}



	@Override
	public void onComplete(@NonNull Task<AuthResult> task) {
		FirebaseAuth firebaseAuth = (FirebaseAuth) first;
		RegisterViewModel registerViewModel = (RegisterViewModel) second;
		Intrinsics.checkNotNullParameter(firebaseAuth, "$auth");
		Intrinsics.checkNotNullParameter(registerViewModel, "this$0");
		Intrinsics.checkNotNullParameter(task, "task");
		if (task.isSuccessful()) {
			FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
			// String.valueOf turns a missing user or a missing e-mail into the text "null", and
			// that text is what gets submitted.
			registerViewModel.submitAccount(String.valueOf(firebaseUser != null ? firebaseUser.getEmail() : null), 2);
			if (firebaseUser != null) {
				firebaseUser.getEmail();
			}
		} else {
			RegisterDataModel registerDataModel = new RegisterDataModel(0, registerViewModel.thirdPartyLoginFail, "", Integer.valueOf(R.string.login_fail_message));
			registerViewModel.getResultLiveData().postValue(registerDataModel);
			task.getException();
		}
	}

}
