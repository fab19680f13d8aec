/*
 * Sends the stored position to ValvoVelListener.onItemRemoved on every click, whatever kind was
 * given.
 */
package app.valvovel.tasks;

import android.view.View;

/**
 * Click on the traffic part below a stop (kind 0: ValvoVelDetailAdapter).
 */
public final class TapClickListener implements View.OnClickListener {
    private final ValvoVelListener listener;
    private final int position;

    public TapClickListener(ValvoVelListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is made, so a row bound to a new position needs
        // a new listener.
        listener.onItemRemoved(position);
    }
}
