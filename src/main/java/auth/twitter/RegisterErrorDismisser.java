/*
 * Dialog listener for the register activity: accepting and declining both only call the activity's
 * dismissDialog, with no further effect here.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterActivity;

import dialog.ShowDialogListener;

public final class RegisterErrorDismisser implements ShowDialogListener {
	public final RegisterActivity activity;

	public RegisterErrorDismisser(RegisterActivity activity) {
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
