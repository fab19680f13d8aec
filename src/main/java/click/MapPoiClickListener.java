package click;

import android.view.View;

import app.poi.SearchMapResultListener;

import kotlin.jvm.internal.Ref;

/**
 * Card tap of a map POI row: opens the POI (its id is held in poiId).
 */
public final class MapPoiClickListener implements View.OnClickListener {
    private final SearchMapResultListener listener;
    private final int position;
    private final Ref.IntRef poiId;
    private final int dataType;

    public MapPoiClickListener(SearchMapResultListener listener, int position, Ref.IntRef poiId, int dataType) {
        this.listener = listener;
        this.position = position;
        this.poiId = poiId;
        this.dataType = dataType;
    }

    @Override
    public void onClick(View v) {
        listener.onCategoryChanged(position, poiId.element, dataType);
    }
}
