package maps.delegate

import android.os.Parcel
import android.os.RemoteException
import app.poi.SearchMapCallbackHolder
import com.torvovik.tripforu.R
import java.util.Objects

abstract class OnMarkerClickListenerStub() :
    l8.g_2("com.google.android.gms.maps.internal.IOnMarkerClickListener"),
    MarkerClickCallback {
    final override fun b1(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        // Only transaction code 1 is handled; other codes return false.
        if (code != 1) {
            return false
        }
        val markerWrapper = l8.m_2.c1(data.readStrongBinder())
        val markerClickListener = (this as w8.f_2).a
        Objects.requireNonNull(markerWrapper, "null reference")
        val searchPoiMapFragment = (markerClickListener as SearchMapCallbackHolder).fragment
        val title = try {
            markerWrapper.n()
        } catch (e: RemoteException) {
            throw y8.c_2(e)
        }
        // The fixed-title marker changes nothing but still replies as unconsumed.
        when (title) {
            "\u81ea\u8a02\u666f\u9ede" -> { }
            else -> {
                searchPoiMapFragment.mapPoiMarker?.b()
                with(searchPoiMapFragment.getViewModel()) {
                    selectedIndex = (try {
                        w7.d_2.e1(markerWrapper.f())
                    } catch (e: RemoteException) {
                        throw y8.c_2(e)
                    }) as Int
                }
                val offset = searchPoiMapFragment.a0().getDimensionPixelSize(R.dimen.padding10dp)
                // The margin is the space left on each side of one item plus padding on both
                // sides. Container 1000 px, item 300 px and padding 20 px give (1000 - 300 - 40) /
                // 2 = 330.
                val margin = (searchPoiMapFragment.binding?.poiContainer!!.width - searchPoiMapFragment.a0().getDimensionPixelSize(
                    R.dimen.map_poi_item_size) - offset - offset) / 2

                searchPoiMapFragment.layoutManager?.z1(searchPoiMapFragment.getViewModel().selectedIndex, margin)
            }
        }
        // The no-exception header must come before the result value in the reply.
        reply.writeNoException()
        // Reports the click as not consumed
        reply.writeInt(0)
        return true
    }
}
