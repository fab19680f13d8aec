package ui.listeners;

import android.view.View;

import app.poi.SearchMapResultListener;

import refs.ValueHolder;

/**
 * Forwards a click with position and range. poiId.value is read at click time, not when the
 * listener is built.
 */
public final class PoiClickListener implements View.OnClickListener {
    public final int range;
    public final SearchMapResultListener listener;
    public final ValueHolder poiId;
    public final int position;

    public PoiClickListener(final SearchMapResultListener listener, final int position, final ValueHolder poiId, final int range) {
        this.listener = listener;
        this.position = position;
        this.poiId = poiId;
        this.range = range;
    }

    @Override
    public final void onClick(final View view) {
        this.listener.onPoiClick(this.position, this.poiId.value, this.range);
    }
}
