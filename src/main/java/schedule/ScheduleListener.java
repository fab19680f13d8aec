/*
 * The one callback that both ItemClickListener and TitleTextWatcher report to, keyed by row
 * position.
 */
package schedule;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the actions of the add and edit schedule form; the action is the row position and value
 * the text typed there, empty for taps.
 */
public interface ScheduleListener {
    void itemAction(int action, @NotNull String value);
}
