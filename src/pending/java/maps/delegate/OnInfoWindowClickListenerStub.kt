package maps.delegate

import Activity.PoiInfoActivity.PoiInfoActivity
import JalraDex.FcmDataObject
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import androidx.fragment.app.FragmentTransaction
import app.poi.SearchMapCallbackHolder
import java.util.Objects

abstract class OnInfoWindowClickListenerStub() :
    l8.g_2("com.google.android.gms.maps.internal.IOnInfoWindowClickListener"),
    InfoWindowClickCallback {
    final override fun b1(code: Int, data: Parcel, reply: Parcel, flags: Int): Boolean {
        // Only transaction code 1 is handled; any other code returns false and writes no reply.
        if (code != 1) {
            return false
        }
        val markerWrapper = l8.m_2.c1(data.readStrongBinder())
        val infoWindowClickListener = (this as w8.o_2).a
        Objects.requireNonNull(markerWrapper, "null reference")
        val searchPoiMapFragment = (infoWindowClickListener as SearchMapCallbackHolder).fragment
        val scope = searchPoiMapFragment
        // A missing argument bundle gives position 0 and day number 1.
        val nbysPosition = searchPoiMapFragment.g?.getInt("position") ?: 0
        val bdyDayNumber = searchPoiMapFragment.g?.getInt("dayNumber") ?: 1
        val bundleToFragment = Bundle()
        val title = try {
            markerWrapper.n()
        } catch (e: RemoteException) {
            throw y8.c_2(e)
        }
        // The marker with this fixed title opens the add dialog; every other marker opens the info
        // screen for its list item.
        when (title) {
            "\u81ea\u8a02\u666f\u9ede" -> {
                // Travel mode 0 always sends travel id 0; otherwise the id comes from the travel
                // point at the stored position, which must be in range.
                if (searchPoiMapFragment.travelMode != 0) {
                    bundleToFragment.putInt("travelId",
                        searchPoiMapFragment.getTravelData().points[nbysPosition].travelId)
                } else {
                    bundleToFragment.putInt("travelId", 0)
                }
                bundleToFragment.putString("poiAddress", try {
                    markerWrapper.h()
                } catch (e: RemoteException) {
                    throw y8.c_2(e)
                })
                // Latitude and longitude come from two separate reads of the marker.
                bundleToFragment.putDouble("customlatitude", (try {
                    markerWrapper.j()
                } catch (e: RemoteException) {
                    throw y8.c_2(e)
                }).latitude)
                bundleToFragment.putDouble("customlongitude", (try {
                    markerWrapper.j()
                } catch (e: RemoteException) {
                    throw y8.c_2(e)
                }).longitude)
                bundleToFragment.putInt("dayNumber", bdyDayNumber)
                // The dialog is stored in the view model before the transaction, which reads it
                // back with a non-null assertion.
                searchPoiMapFragment.getViewModel().melvoBexDialog = MelvoBexDialogFragment()
                searchPoiMapFragment.getViewModel().melvoBexDialog?.apply {
                    K0(bundleToFragment)
                }
                val ft = androidx.fragment.app.a_2(searchPoiMapFragment.requireActivity().supportFragmentManager).apply {
                    f = FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                    b(android.R.id.content, searchPoiMapFragment.getViewModel().melvoBexDialog!!)
                    d(null)
                }
                ft.e()
            }
            else -> {
                with(searchPoiMapFragment.getViewModel()) {
                    // The marker's value is cast to Int, so a marker without an Int there throws
                    // ClassCastException.
                    selectedIndex = (try {
                        w7.d_2.e1(markerWrapper.f())
                    } catch (e: RemoteException) {
                        throw y8.c_2(e)
                    }) as Int
                    // At zoom step 7 the index points into the filtered list, otherwise into the
                    // full list; the poi id must be non-null.
                    val markerPositionId = when(zoomLevelStep){
                        7 -> searchPoiMapFragment.filteredPoiItems[selectedIndex].poiId!!
                        else -> searchPoiMapFragment.poiItems[selectedIndex].poiId!!
                    }
                    val intent = Intent()
                    if(searchPoiMapFragment.travelMode==0) {
                        intent.setClass(scope.H0(), PoiInfoActivity::class.java);
                        intent.putExtra("isMyPoi", false);
                        intent.putExtra("travelId", 0);
                        intent.putExtra("poiId", markerPositionId);
                        intent.putExtra("myPoiImage", "");
                        intent.putExtra("myPoiName", "");
                        FcmDataObject.fcmDataModel.setFcmDisPlay(false);
                        searchPoiMapFragment.Q0(intent);
                    } else {
                        // These are read again with the same defaults as above.
                        val bdyPosition = searchPoiMapFragment.g?.getInt("position") ?: 0
                        val bdyDayNumber = searchPoiMapFragment.g?.getInt("dayNumber") ?: 1
                        intent.setClass(scope.H0(), PoiInfoActivity::class.java);
                        intent.putExtra("isMyPoi", false);
                        intent.putExtra("travelId", searchPoiMapFragment.getTravelData().points[bdyPosition].travelId);
                        intent.putExtra("poiId", markerPositionId);
                        intent.putExtra("myPoiImage", "");
                        intent.putExtra("myPoiName", "");
                        intent.putExtra("dayNumber", bdyDayNumber);
                        FcmDataObject.fcmDataModel.setFcmDisPlay(false);
                        searchPoiMapFragment.Q0(intent);
                    }
                }
            }
        }
        // The no-exception header is written only after the click is handled, so any throw above
        // leaves no reply.
        reply.writeNoException()
        return true
    }
}
