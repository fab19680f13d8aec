/*
 * Subclass of AppCompatEditText that overrides onKeyPreIme, the call a view gets before the input
 * method sees a key, in order to report the Back key.
 */
package com.torvovik.tripforu.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that tells its listener when the back key is pressed while it has the keyboard
 * (the key that closes the keyboard), before the keyboard handles it.
 */
public class ForuEditText extends AppCompatEditText {

    public interface OnEditTextKeyBackListener {
        void onKeyBack();
    }

    private OnEditTextKeyBackListener onEditTextKeyBackListener;

    public ForuEditText(Context context) {
        super(context);
    }

    public ForuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnEditTextKeyBackListener(OnEditTextKeyBackListener listener) {
        onEditTextKeyBackListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back arrives as a down event and an up event; acting only on ACTION_UP means one press
        // calls the listener once, and with no listener set nothing is called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onEditTextKeyBackListener != null) {
            onEditTextKeyBackListener.onKeyBack();
        }
        // The key still goes to super and its result is returned unchanged, so the keyboard closes
        // as usual; the listener is told about the key but cannot consume it.
        return super.onKeyPreIme(keyCode, event);
    }
}
