package ui.listeners;

import android.view.View;

import app.poi.SearchMapResultListener;

import kotlin.jvm.internal.Ref;

/**
 * Forwards a click with position and range. poiId.element is read at click time, not when the
 * listener is built.
 */
public final class PoiClickListener implements View.OnClickListener {
    public final int range;
    public final SearchMapResultListener listener;
    public final Ref.IntRef poiId;
    public final int position;

    public PoiClickListener(final SearchMapResultListener listener, final int position, final Ref.IntRef poiId, final int range) {
        this.listener = listener;
        this.position = position;
        this.poiId = poiId;
        this.range = range;
    }

    @Override
    public final void onClick(final View view) {
        this.listener.onRangeChanged(this.position, this.poiId.element, this.range);
    }
}
