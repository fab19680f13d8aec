/*
 * Dialog listener for the register activity: both the accept and the decline callback just call
 * the activity's dismissDialog and nothing more.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterActivity;

import dialog.ShowDialogListener;

public final class RegisterDialogDismisser implements ShowDialogListener {
	public final RegisterActivity activity;

	public RegisterDialogDismisser(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceAccepted() {
		activity.dismissDialog();
	}

	@Override
	public void onServiceDeclined() {
		activity.dismissDialog();
	}
}
