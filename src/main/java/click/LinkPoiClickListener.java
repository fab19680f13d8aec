package click;

import android.view.View;

import app.poi.SearchMapResultListener;

import kotlin.jvm.internal.Ref;

/**
 * Row tap in the map's POI list: shows the POI on the map and opens it.
 */
public final class LinkPoiClickListener implements View.OnClickListener {
    private final SearchMapResultListener listener;
    private final int position;
    private final Ref.IntRef poiId;
    private final int dataType;

    public LinkPoiClickListener(SearchMapResultListener listener, int position, Ref.IntRef poiId, int dataType) {
        this.listener = listener;
        this.position = position;
        this.poiId = poiId;
        this.dataType = dataType;
    }

    @Override
    public void onClick(View v) {
        listener.onRangeChanged(position, poiId.element, dataType);
    }
}
