/*
 * Shows a fixed-size dialog that asks for one line of text and passes it to a listener when the
 * user confirms. The title and initial content travel in the fragment arguments, while newInstance
 * sets the hint and the back-key choice straight on the instance. onCreate reads the arguments and
 * works out the window size, and onCreateView inflates the layout and wires up the field and the
 * button. onStart then applies the size, raises the keyboard and takes over the back key. The
 * confirm button always ends in confirmInput, and so does the back key unless dismissOnBack is
 * set.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.activity.ForuEditText;
import com.torvovik.tripforu.fragment.TripForUBaseDialogFragment;
import com.torvovik.tripforu.utility.Cal_tools;
import com.torvovik.tripforu.utility.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SingleCustomDialogFragment extends TripForUBaseDialogFragment {

    private static String titleKey = "title";
    private static String contentKey = "content";

    View rootView;
    TextView titleTextView;
    ForuEditText contentEditText;
    Button confirmButton;

    /**
     * Receives the field's text on confirm; confirmInput calls it without a null check, so a
     * listener must be set before the user can confirm.
     */
    public interface OnConfirmListener {
        void onConfirm(String content);
    }

    public OnConfirmListener confirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
    }

    private String title, content, hint;
    private int dialogWidth, dialogHeight;
    /**
     * While false, Back confirms the input instead of closing the dialog; only the four-argument
     * newInstance can set it.
     */
    private boolean dismissOnBack = false;

    public SingleCustomDialogFragment() {
    }

    public static SingleCustomDialogFragment newInstance(String title, String content, String hint) {

        SingleCustomDialogFragment fragment = new SingleCustomDialogFragment();
        Bundle args = new Bundle();
        args.putString(titleKey, title);
        args.putString(contentKey, content);
        fragment.setArguments(args);
        // A null or empty hint makes initViews build a prompt from the title.
        fragment.hint = hint;
        return fragment;
    }

    public static SingleCustomDialogFragment newInstance(String title, String content, String hint, boolean dismissOnBack) {

        SingleCustomDialogFragment fragment = new SingleCustomDialogFragment();
        Bundle args = new Bundle();
        args.putString(titleKey, title);
        args.putString(contentKey, content);
        fragment.setArguments(args);
        fragment.hint = hint;
        fragment.dismissOnBack = dismissOnBack;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(titleKey);
            content = getArguments().getString(contentKey);
        }
        // The window is 80% of the screen width and 38% of its height, rounded; a 1080 by 1920
        // screen gives 864 and round(729.6) = 730 pixels, applied in onStart.
        dialogWidth = (int) Math.round(Cal_tools.readScreenWidth(getContext()) * 0.8);
        dialogHeight = (int) Math.round(Cal_tools.getScreenHeight(getContext()) * 0.38);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_single_custom, container, false);
        initViews();
        setupConfirmButton();
        return rootView;
    }

    private void initViews() {
        titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
        contentEditText = (ForuEditText) rootView.findViewById(R.id.customEditText);
        confirmButton = (Button) rootView.findViewById(R.id.confirmButton);

        // The heading is the please_input string followed by the title from the arguments.
        titleTextView.setText(getActivity().getResources().getString(R.string.please_input) + title);

        if (hint == null || hint.equals(""))
            contentEditText.setHint(getActivity().getResources().getString(R.string.please_input_spot) + title + getActivity().getResources().getString(R.string.input_here));
        else
            contentEditText.setHint(hint);

        // Prefills the field with the content passed in, so the user edits the earlier value.
        contentEditText.setText(content);

        // Enter on key-down clears focus, keeps the typed text in content and hides the keyboard,
        // and it consumes the event so the field's own handling of that key does not run. The text
        // reaches the listener only through confirmInput.
        contentEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    contentEditText.clearFocus();
                    content = contentEditText.getText().toString();
                    ViewUtils.hideKeyboard(getContext(), contentEditText);
                    return true;
                }
                return false;
            }
        });
    }

    private void setupConfirmButton() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmInput();
            }
        });
    }

    /**
     * Reads the field again rather than trusting the value saved on Enter, and hands it to the
     * listener before hiding the keyboard; it never calls dismiss itself.
     */
    private void confirmInput() {
        content = contentEditText.getText().toString();
        confirmListener.onConfirm(content);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        // The keyboard is hidden from the dialog's own window, through the edit field's token.
        if (imm.isActive() && contentEditText.getWindowToken() != null)
            imm.hideSoftInputFromWindow(contentEditText.getWindowToken(), imm.HIDE_NOT_ALWAYS);
    }

    /**
     * Called only from the back-key handler when dismissOnBack is true.
     */
    private void dismissDialog() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, and then no sizing, focus
        // or back handling is set up.
        Dialog d = getDialog();
        if (d != null) {
            d.getWindow().setLayout(dialogWidth, dialogHeight);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The timer fires on its own background thread 200 ms after onStart, so the focus and
            // keyboard work is posted to the UI thread; the cast requires the context to be an
            // Activity.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            contentEditText.setFocusable(true);
                            contentEditText.setFocusableInTouchMode(true);
                            contentEditText.requestFocus();
                            InputMethodManager imm = (InputMethodManager) contentEditText.getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
                            imm.showSoftInput(contentEditText, 0);
                        }
                    });
                }
            }, 200);
            // Only the key-down of Back is handled and consumed, which keeps the dialog's default
            // back handling from cancelling it. The key-up and all other keys pass on with false.
            d.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (!dismissOnBack)
                            confirmInput();
                        else
                            dismissDialog();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

}
