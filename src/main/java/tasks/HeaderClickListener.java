package tasks;

import android.view.View;

import app.valvovel.tasks.ValvoVelListener;

/**
 * Click on the photo at the top of the edit-stop dialog (kind 1).
 */
public final class HeaderClickListener implements View.OnClickListener {
    private final ValvoVelListener listener;
    private final int position;

    public HeaderClickListener(ValvoVelListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
