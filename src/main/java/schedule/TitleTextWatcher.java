/*
 * Passes the schedule title to ScheduleListener.itemAction on every edit, with the row position as
 * the action and the full current text as the value.
 */
package schedule;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes every change of the schedule title to the listener, with the row position as the action.
 */
public final class TitleTextWatcher implements TextWatcher {
    public final ScheduleListener listener;
    public final int position;

    public TitleTextWatcher(ScheduleListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Sends the whole text after each change, not just the changed part. For example, typing
        // "ab" calls itemAction twice, first with "a" and then with "ab"; clearing the field sends
        // an empty string.
        this.listener.itemAction(this.position, String.valueOf(s));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
