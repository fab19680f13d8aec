/*
 * Shows a message with an optional image and confirm and cancel buttons, and reports button taps
 * through two listener interfaces. The two factories store a dialog type, the message, and either
 * an image resource or the two button labels in the arguments Bundle. onCreate reads every key
 * back, and onCreateView fills the layout and hides views according to the type. Callers attach
 * listeners with the setters after creating the instance. Taps do not dismiss the dialog, so each
 * listener decides what happens next.
 */
package com.torvovik.tripforu.utility;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;

public class ForuAlertDialogFragment extends DialogFragment {

	TextView      messageTextView;
	ImageView     messageImageView;

	private int    dialogType;
	private int    imageResId;
	private String message;
	private String cancelText;
	private String confirmText;
	private OnCancelClickListener  cancelClickListener;
	private OnConfirmClickListener confirmClickListener;

	public void setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
		this.confirmClickListener = confirmClickListener;
	}

	public void setOnCancelClickListener(OnCancelClickListener cancelClickListener) {
		this.cancelClickListener = cancelClickListener;
	}

	/**
	 * No button labels are stored here, so the layout's own button text stays in place.
	 */
	public static ForuAlertDialogFragment newInstance(int dialogType, String message, int imageResId) {
		ForuAlertDialogFragment fragment = new ForuAlertDialogFragment();
		Bundle args = new Bundle();
		args.putInt("dialog_type", dialogType);
		args.putString("message", message);
		args.putInt("image", imageResId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * No image key is stored, so onCreate reads imageResId as 0 and the image view gets no
	 * background resource.
	 */
	public static ForuAlertDialogFragment newInstanceWithButtons(int dialogType, String message, String confirmString, String cancelString) {
		ForuAlertDialogFragment fragment = new ForuAlertDialogFragment();
		Bundle args = new Bundle();
		args.putInt("dialog_type", dialogType);
		args.putString("message", message);
		args.putString("confirm_string", confirmString);
		args.putString("cancel_string", cancelString);
		fragment.setArguments(args);
		return fragment;
	}

	public ForuAlertDialogFragment() {
		// Required empty public constructor
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// getInt returns 0 for a missing key, so a dialog type or image that was never
			// supplied becomes 0.
			dialogType    = getArguments().getInt("dialog_type");
			message       = getArguments().getString("message");
			imageResId    = getArguments().getInt("image");
			confirmText   = getArguments().getString("confirm_string");
			cancelText    = getArguments().getString("cancel_string");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Remove the default dialog title bar
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Make the window background transparent
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		View view = inflater.inflate(R.layout.dialog_foru_alert,container,false);

		messageTextView  = (TextView)  view.findViewById(R.id.messageText);
		messageImageView = (ImageView) view.findViewById(R.id.messageImage);

		Button cancelButton  = (Button) view.findViewById(R.id.DialogForuAlertCancelButton);
		Button confirmButton = (Button) view.findViewById(R.id.DialogForuAlertConfirmButton);

		messageTextView.setText(message);
		messageImageView.setBackgroundResource(imageResId);

		// Labels replace the layout text only when both are given; if either one is null, both
		// buttons keep their layout text.
		if (confirmText != null && cancelText != null) {
			confirmButton.setText(confirmText);
			cancelButton.setText(cancelText);
		}

		// Any type other than 1, 2 or 3, including 0, leaves the image and both buttons visible.
		switch (dialogType){
			// dialog without image and cancel button
			case 1:

				cancelButton.setVisibility(View.GONE);
				messageImageView.setVisibility(View.GONE);

				break;

			// dialog without image
			case 2:

				messageImageView.setVisibility(View.GONE);

				break;

			// dialog without cancel button
			case 3:

				cancelButton.setVisibility(View.GONE);

				break;
		}

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The matching listener must be set before the user can tap, because it is called
				// here without a null check.
				cancelClickListener.onCancel();
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				confirmClickListener.onConfirm();
			}
		});

		return view;
	}

	public interface OnConfirmClickListener {
		void onConfirm();
	}

	public interface OnCancelClickListener {
		void onCancel();
	}
}
