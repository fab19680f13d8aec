/*
 * One click-listener class shared by several list adapters. The kind given at construction decides
 * which listener type target is cast to and which callback receives the stored position: text
 * clearing, itinerary sharing, POI focusing or clearing a MelvoBex field. Each helper null-checks
 * its listener before calling it.
 */
package app;

import Activity.MainActivity.Fragment.ItineraryFragment.Adapter.MyShareRecyclerViewAdapter;
import Activity.MainActivity.Fragment.SearchPoiMapFragment.Adapter.MapPoiItemAdapter;

import app.melvobex.MelvoBexListener;
import app.itinerary.ItineraryListener;
import app.poi.SearchMapResultListener;

import Fragment.MelvoBexDialogFragment.MelvoBexAdapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final int position;
    /**
     * Held as Object and cast only inside onClick, so a target that does not match kind fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    /**
     * target must match kind: 0 OnItemTextListener, 1 ItineraryListener, 2
     * SearchMapResultListener, anything else MelvoBexListener.
     */
    public ItemClickListener(Object obj, int position, int kind) {
        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // position is the value captured at construction, so the callback gets that index even if
        // the list has changed since.
        switch (this.kind) {
            case 0: {
                clearAddPoiText((OnItemTextListener) this.target, this.position, v);
                return;
            }

            case 1: {
                openSharedItinerary((ItineraryListener) this.target, this.position, v);
                return;
            }

            case 2: {
                openPoiItem((SearchMapResultListener) this.target, this.position, v);
                return;
            }

            // Every kind outside 0 to 2, including negatives, lands here.
            default: {
                clearCustomPoiText((MelvoBexListener) this.target, this.position, v);
            }
        }
    }

    private static void clearAddPoiText(OnItemTextListener onItemTextListener, int position, View view) {
        Intrinsics.checkNotNullParameter(onItemTextListener, "$addPoiListener");
        // An empty string clears the item's text.
        onItemTextListener.onItemTextChange(position, "");
    }

    private static void openPoiItem(SearchMapResultListener searchMapResultListener, int position, View view) {
        int viewType = MapPoiItemAdapter.LinkViewHolder.viewType;
        Intrinsics.checkNotNullParameter(searchMapResultListener, "$searchPoiMapAdapterListener");
        // Only the position is passed; the clicked view is ignored.
        searchMapResultListener.onPoiFocused(position);
    }

    private static void clearCustomPoiText(MelvoBexListener melvoBexListener, int position, View view) {
        int viewType = MelvoBexAdapter.ItemViewHolder.defaultType;
        Intrinsics.checkNotNullParameter(melvoBexListener, "$melvoBexListener");
        // Same clearing as kind 0, but through MelvoBexListener.onFieldChanged.
        melvoBexListener.onFieldChanged(position, "");
    }

    private static void openSharedItinerary(ItineraryListener itineraryListener, int position, View view) {

        int viewType = MyShareRecyclerViewAdapter.ViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(itineraryListener, "$itineraryListener");
        // The share callback gets only the position.
        itineraryListener.onShareClick(position);
    }
}
