/*
 * Routes a foot-button click to the callback that kind selects, passing the row position the
 * listener was built with.
 */
package app.valvovel.tasks;

import android.view.View;

import schedule.ScheduleListener;

/**
 * Click on the foot button of a list. kind 0: a day's "add" button (ValvoVelDetailAdapter);
 * kind 1: save in the edit-stop dialog; kind 3: ValvoVelAddAndEditAdapter, whose foot position
 * is its action (3 save, 4 create).
 */
public final class FootClickListener implements View.OnClickListener {
    private final Object listener;
    private final int position;
    private final int kind;

    public FootClickListener(Object listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast follows kind, so the listener given to the constructor must be a
        // ValvoVelListener for kinds 0 and 1 and a ScheduleListener for any other kind, or the
        // click throws ClassCastException; every kind other than 0 and 1 takes the last branch
        // with an empty string.
        if (kind == 0) {
            ((ValvoVelListener) listener).onItemDeleted(position);
        } else if (kind == 1) {
            ((ValvoVelListener) listener).onItemChecked(position);
        } else {
            ((ScheduleListener) listener).itemAction(position, "");
        }
    }
}
