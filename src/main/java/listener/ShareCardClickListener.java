/*
 * Passes the row position captured at bind time to openScheduleDetail on each tap.
 */
package listener;

import android.view.View;

import app.itinerary.ItineraryListener;

/**
 * Card tap of a shared itinerary row: opens its detail.
 */
public final class ShareCardClickListener implements View.OnClickListener {
    private final ItineraryListener listener;
    private final int position;

    public ShareCardClickListener(ItineraryListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener.openScheduleDetail(position);
    }
}
