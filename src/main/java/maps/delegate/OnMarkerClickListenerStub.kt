/*
 * Handles marker taps by ignoring markers with the fixed title and, for others, removing
 * lastMarker, storing the Int tag as the selected index and scrolling the POI list to that item.
 */
package maps.delegate

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.torvovik.tripforu.R
import maps.OnMarkerClickWrapper

abstract class OnMarkerClickListenerStub() : GoogleMap.OnMarkerClickListener {
    final override fun onMarkerClick(marker: Marker): Boolean {
        val markerClickListener = (this as OnMarkerClickWrapper).listener
        val searchPoiMapFragment = markerClickListener.fragment
        val title = marker.title
        when (title) {
            "\u81ea\u8a02\u666f\u9ede" -> { }
            else -> {
                searchPoiMapFragment.lastMarker?.remove()
                with(searchPoiMapFragment.viewModelDelegate) {
                    selectedIndex = marker.tag as Int
                }
                val offset = searchPoiMapFragment.resources.getDimensionPixelSize(R.dimen.padding10dp)
                // This margin centers the item: a 1000 px container, a 300 px item and a 20 px
                // offset give (1000 - 300 - 20 - 20) / 2 = 330.
                val margin = (searchPoiMapFragment.binding?.poiContainer!!.width - searchPoiMapFragment.resources.getDimensionPixelSize(
                    R.dimen.map_poi_item_size) - offset - offset) / 2

                searchPoiMapFragment.listLayoutManager?.scrollToPositionWithOffset(searchPoiMapFragment.viewModelDelegate.selectedIndex, margin)
            }
        }
        // Reports the click as not consumed
        return false
    }
}
