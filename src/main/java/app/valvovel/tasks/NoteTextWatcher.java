/*
 * Copies the text of the alias field into the edited stop's poiName as the user types.
 */
package app.valvovel.tasks;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.preview.travel.ValvoVelInfo;

/**
 * Keeps the alias typed in the edit-stop dialog in the edited stop.
 */
public final class NoteTextWatcher implements TextWatcher {
    private final ValvoVelInfo item;

    public NoteTextWatcher(ValvoVelListener listener, int position, ValvoVelInfo item, RecyclerView.ViewHolder holder) {
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged acts, and it stores the whole current text, so poiName always
        // holds what the field shows, and "" when the field is cleared.
        item.poiName = s.toString();
    }
}
