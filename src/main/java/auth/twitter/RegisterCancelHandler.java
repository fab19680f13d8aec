/*
 * Dialog listener for the register activity: either button, accept or decline, only calls the
 * activity's dismissDialog and does nothing else.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterActivity;

import dialog.ShowDialogListener;

public final class RegisterCancelHandler implements ShowDialogListener {
	public final RegisterActivity activity;

	public RegisterCancelHandler(RegisterActivity activity) {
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
