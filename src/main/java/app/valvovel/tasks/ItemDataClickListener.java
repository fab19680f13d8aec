/*
 * Sends every click, whatever its kind, to ValvoVelListener.onItemMenuClicked with the position
 * fixed at construction and the view that was clicked.
 */
package app.valvovel.tasks;

import android.view.View;

/**
 * Click on a stop card (kind 0, ValvoVelDetailAdapter) or on the category row of the edit-stop
 * dialog (kind 1, ValvoVelDetailEditPoiAdapter).
 */
public final class ItemDataClickListener implements View.OnClickListener {
    private final ValvoVelListener listener;
    private final int position;

    public ItemDataClickListener(ValvoVelListener listener, int position, Object data, int kind) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemMenuClicked(position, view);
    }
}
