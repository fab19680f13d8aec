package click;

import android.view.View;

import app.poi.SearchMapResultListener;

import kotlin.jvm.internal.Ref;

/**
 * Add button of a map POI row: adds the POI (id, image, name, category) to a trip.
 */
public final class MapPoiButtonClickListener implements View.OnClickListener {
    private final SearchMapResultListener listener;
    private final int position;
    private final Ref.IntRef poiId;
    private final Ref.ObjectRef<String> imageUrl;
    private final Ref.ObjectRef<String> name;
    private final Ref.IntRef category;
    private final int dataType;

    public MapPoiButtonClickListener(SearchMapResultListener listener, int position, Ref.IntRef poiId, Ref.ObjectRef<String> imageUrl,
                                     Ref.ObjectRef<String> name, Ref.IntRef category, int dataType) {
        this.listener = listener;
        this.position = position;
        this.poiId = poiId;
        this.imageUrl = imageUrl;
        this.name = name;
        this.category = category;
        this.dataType = dataType;
    }

    @Override
    public void onClick(View v) {
        listener.onPoiSelected(position, poiId.element, imageUrl.element, name.element, category.element, dataType);
    }
}
