/*
 * Dialog listener for the register activity. Accepting just closes the dialog. Declining closes
 * it, shows the loading dialog and hands the input field's text to the view model's submitInput.
 */
package auth.twitter;

import Activity.RegisterActivity.RegisterActivity;
import Activity.RegisterActivity.RegisterViewModel;

import SelvoVex.databinding.RegisterActivityBinding;

import com.torvovik.tripforu.R;

import dialog.ShowDialogListener;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterSubmitTaskHandler implements ShowDialogListener {
	public final RegisterActivity activity;

	public RegisterSubmitTaskHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceAccepted() {
		activity.dismissDialog();
	}

	/**
	 * Closes the dialog, shows the loading dialog and submits the entered text.
	 */
	@Override
	public void onServiceDeclined() {
		this.activity.dismissDialog();
		RegisterActivity activity = this.activity;
		// The loading dialog is shown before submitInput, so it is already visible while the input
		// is handled.
		String string = activity.getString(R.string.dialog_loading_message);
		Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_loading_message)");
		activity.showLoadingDialog(string);
		RegisterViewModel viewModel = this.activity.getViewModel();
		RegisterActivityBinding registerActivityBinding = this.activity.binding;

		// A binding that is still unset throws UninitializedPropertyAccessException, and the throw
		// null below it is never reached.
		if (registerActivityBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		viewModel.submitInput(String.valueOf(registerActivityBinding.inputEditText.getText()));
	}
}
