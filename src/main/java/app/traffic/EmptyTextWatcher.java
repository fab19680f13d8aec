/*
 * Supplies a TextWatcher whose before, on and after callbacks all do nothing, for code that must
 * register a watcher but needs no reaction to edits.
 */
package app.traffic;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class EmptyTextWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(@Nullable Editable s) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }

}
