/*
 * Forwards a click to ValvoVelListener.onItemClick with the position fixed at construction and the
 * view that was clicked. The listener can therefore tell the rows apart and reach the tapped view.
 */
package tasks;

import android.view.View;

import app.valvovel.tasks.ValvoVelListener;

/**
 * Click on a day button of ValvoVelDetailDialogFragment's list (kind 1).
 */
public class DaySelectClickListener implements View.OnClickListener {
    private final ValvoVelListener listener;
    private final int position;

    public DaySelectClickListener(ValvoVelListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
