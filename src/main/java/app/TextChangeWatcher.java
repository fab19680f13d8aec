/*
 * Forwards every edit of a text field to an OnItemTextListener, tagged with the fixed position
 * given at construction; the before and after hooks do nothing.
 */
package app;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class TextChangeWatcher implements TextWatcher {
    public final OnItemTextListener listener;
    public final int position;

    public TextChangeWatcher(OnItemTextListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void afterTextChanged(@Nullable Editable s) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // String.valueOf turns a null CharSequence into the text "null", so the listener never
        // gets a null reference.
        this.listener.onItemTextChange(this.position, String.valueOf(s));
    }
}
