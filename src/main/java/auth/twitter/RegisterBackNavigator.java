/*
 * Dialog listener for the register activity: accepting and declining both just call the activity's
 * dismissDialog, with no other effect here.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterActivity;

import dialog.ShowDialogListener;

public final class RegisterBackNavigator implements ShowDialogListener {
	public final RegisterActivity activity;

	public RegisterBackNavigator(RegisterActivity activity) {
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
