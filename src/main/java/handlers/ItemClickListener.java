/*
 * Ties a row index to a click and passes it to the listener unchanged.
 */
package handlers;

import android.view.View;

import app.preview.travel.PositionListener;

/**
 * Stop row of the preview: opens that stop's POI.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final PositionListener listener;
    private final int position;

    public ItemClickListener(PositionListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one captured at bind time, not re-read from the adapter.
        listener.onPositionDeleted(position);
    }
}
