/*
 * Forwards a row click, with the position fixed at construction, to the callback that kind
 * selects.
 */
package app.valvovel.tasks;

import android.view.View;

import app.poiinfo.ModeChangeListener;

/**
 * Click on a row at a position. kind 0: a schedule of the schedule picker (TravelDetailCountAdapter,
 * ValvoVelListener); kind 3: a place of PoiInfoAdapter (ModeChangeListener).
 */
public final class PositionClickListener implements View.OnClickListener {
    private final Object listener;
    private final int position;
    private final int kind;

    public PositionClickListener(Object listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 3 casts to ModeChangeListener and calls onSelectionCleared; every other kind
        // casts to ValvoVelListener and also sends the clicked view, so the listener passed in
        // must match the kind or the cast throws ClassCastException.
        if (kind == 3) {
            ((ModeChangeListener) listener).onSelectionCleared(position);
        } else {
            ((ValvoVelListener) listener).onItemMenuClicked(position, view);
        }
    }
}
