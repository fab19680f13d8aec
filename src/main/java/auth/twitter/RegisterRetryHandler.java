/*
 * Dialog listener for the register activity: either choice, accept or decline, only calls the
 * activity's dismissDialog and nothing else.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterActivity;

import dialog.ShowDialogListener;

public final class RegisterRetryHandler implements ShowDialogListener {
	public final RegisterActivity activity;

	public RegisterRetryHandler(RegisterActivity activity) {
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
