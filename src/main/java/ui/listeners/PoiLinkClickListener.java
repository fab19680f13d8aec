/*
 * Forwards a click to onCategoryChanged with the stored position and range plus the current poiId
 * value.
 */
package ui.listeners;

import android.view.View;

import app.poi.SearchMapResultListener;

import kotlin.jvm.internal.Ref;

public final class PoiLinkClickListener implements View.OnClickListener {
    public final int position;
    public final SearchMapResultListener listener;
    public final int range;
    public final Ref.IntRef poiId;

    public PoiLinkClickListener(final SearchMapResultListener listener, final int position, final Ref.IntRef poiId, final int range) {
        this.listener = listener;
        this.position = position;
        this.poiId = poiId;
        this.range = range;
    }

    @Override
    public final void onClick(final View view) {
        // poiId.element is read at click time, so the id sent is the Ref's value when the view is
        // tapped.
        this.listener.onCategoryChanged(this.position, this.poiId.element, this.range);
    }
}
