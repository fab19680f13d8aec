/*
 * Passes the row position captured at bind time to showItemMenu on each tap.
 */
package listener;

import android.view.View;

import app.itinerary.ItineraryListener;

/**
 * Tools button of an itinerary row: opens the row's menu.
 */
public final class ToolsClickListener implements View.OnClickListener {
    private final ItineraryListener listener;
    private final int position;

    public ToolsClickListener(ItineraryListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.showItemMenu(position);
    }
}
