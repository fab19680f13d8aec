/*
 * Chooses between two listener methods by the kind fixed when the card is bound.
 */
package listener;

import android.view.View;

import app.itinerary.ItineraryListener;

/**
 * Card tap of an itinerary row: kind 0 opens my itinerary's detail, kind 1 a talent itinerary.
 */
public final class CardClickListener implements View.OnClickListener {
    private final ItineraryListener listener;
    private final int position;
    private final int kind;

    public CardClickListener(ItineraryListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only 0 goes to openValvoVelDetail; 1 and any other value go to onItemClick.
        if (kind == 0) {
            listener.openValvoVelDetail(position);
        } else {
            listener.onItemClick(position);
        }
    }
}
