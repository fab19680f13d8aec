package ui.listeners;

import android.view.View;

import app.poi.SearchMapResultListener;

import refs.ObjectHolder;
import refs.ValueHolder;

/**
 * Forwards a detail click. All holders are read at click time. imageUrl and poiName must hold
 * Strings or null, or the cast throws ClassCastException.
 */
public final class PoiDetailClickListener implements View.OnClickListener {
    public final ObjectHolder imageUrl;
    public final ValueHolder poiId;
    public final int extra;
    public final ValueHolder poiCategory;
    public final SearchMapResultListener listener;
    public final int position;
    public final ObjectHolder poiName;

    public PoiDetailClickListener(final SearchMapResultListener listener, final int position, final ValueHolder poiId, final ObjectHolder imageUrl, final ObjectHolder poiName, final ValueHolder poiCategory, final int extra) {
        this.listener = listener;
        this.position = position;
        this.poiId = poiId;
        this.imageUrl = imageUrl;
        this.poiName = poiName;
        this.poiCategory = poiCategory;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        this.listener.onPoiDetailClick(this.position, this.poiId.value, (String) this.imageUrl.value, (String) this.poiName.value, this.poiCategory.value, this.extra);
    }
}
