/*
 * Reports a click to a SearchMapResultListener through onPoiSelected, passing the stored position
 * and extra together with four values held in Ref holders.
 */
package ui.listeners;

import android.view.View;

import app.poi.SearchMapResultListener;

import kotlin.jvm.internal.Ref;

public final class PoiDetailClickListener implements View.OnClickListener {
    public final Ref.ObjectRef imageUrl;
    public final Ref.IntRef poiId;
    public final int extra;
    public final Ref.IntRef poiCategory;
    public final SearchMapResultListener listener;
    public final int position;
    public final Ref.ObjectRef poiName;

    public PoiDetailClickListener(final SearchMapResultListener listener, final int position, final Ref.IntRef poiId, final Ref.ObjectRef imageUrl, final Ref.ObjectRef poiName, final Ref.IntRef poiCategory, final int extra) {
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
        // The Ref holders are read when the click happens, so the listener receives whatever was
        // last written to poiId, imageUrl, poiName and poiCategory; imageUrl and poiName must hold
        // Strings or the cast throws.
        this.listener.onPoiSelected(this.position, this.poiId.element, (String) this.imageUrl.element, (String) this.poiName.element, this.poiCategory.element, this.extra);
    }
}
