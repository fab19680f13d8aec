package ui.listeners;

import android.view.View;

import app.poi.SearchMapResultListener;

import refs.ValueHolder;

/**
 * Forwards a link click with position and range. poiId is read from its holder at click time, so
 * the value held then is the one sent.
 */
public final class PoiLinkClickListener implements View.OnClickListener {
    public final int position;
    public final SearchMapResultListener listener;
    public final int range;
    public final ValueHolder poiId;

    public PoiLinkClickListener(final SearchMapResultListener listener, final int position, final ValueHolder poiId, final int range) {
        this.listener = listener;
        this.position = position;
        this.poiId = poiId;
        this.range = range;
    }

    @Override
    public final void onClick(final View view) {
        this.listener.onPoiLinkClick(this.position, this.poiId.value, this.range);
    }
}
