/*
 * Handles taps on a map marker's info window by reaching the hosting fragment through the
 * wrapper's listener and branching on the marker title. For the fixed title string, it packs the
 * marker's snippet, coordinates, day number and a travel id into a Bundle and adds a new
 * MelvoBexDialogFragment over the activity content with a back-stack entry. Any other marker's Int
 * tag picks an entry in favorDataList or mapDataList, and that entry's poiId is sent to
 * PoiInfoActivity. The concrete instance must be an OnInfoWindowWrapper, or the opening cast
 * throws.
 */
package maps.delegate

import Activity.PoiInfoActivity.PoiInfoActivity
import JalraDex.FcmDataObject
import Fragment.MelvoBexDialogFragment.MelvoBexDialogFragment
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import maps.OnInfoWindowWrapper

abstract class OnInfoWindowClickListenerStub() : GoogleMap.OnInfoWindowClickListener {
    final override fun onInfoWindowClick(markerWrapper: Marker) {
        val infoWindowClickListener = (this as OnInfoWindowWrapper).listener
        val searchPoiMapFragment = infoWindowClickListener.fragment
        val scope = searchPoiMapFragment
        // If the fragment has no arguments Bundle, position falls back to 0 and day number to 1; a
        // Bundle that lacks a key yields 0 from getInt.
        val nbysPosition = searchPoiMapFragment.arguments?.getInt("position") ?: 0
        val bdyDayNumber = searchPoiMapFragment.arguments?.getInt("dayNumber") ?: 1
        val bundleToFragment = Bundle()
        val title = markerWrapper.title
        when (title) {
            "\u81ea\u8a02\u666f\u9ede" -> {
                // A displayType of 0 sends travel id 0, and any other value reads the id from
                // valvoVelInfos at the argument position.
                if (searchPoiMapFragment.displayType != 0) {
                    bundleToFragment.putInt("travelId",
                        searchPoiMapFragment.travelDetailViewModelDelegate.valvoVelInfos[nbysPosition].valvoVelId)
                } else {
                    bundleToFragment.putInt("travelId", 0)
                }
                bundleToFragment.putString("poiAddress", markerWrapper.snippet)
                bundleToFragment.putDouble("customlatitude", markerWrapper.position.latitude)
                bundleToFragment.putDouble("customlongitude", markerWrapper.position.longitude)
                bundleToFragment.putInt("dayNumber", bdyDayNumber)
                // The new dialog is stored on the view model delegate, and the later !! relies on
                // this assignment having just happened.
                searchPoiMapFragment.viewModelDelegate.melvoBexDialog = MelvoBexDialogFragment()
                searchPoiMapFragment.viewModelDelegate.melvoBexDialog?.apply {
                    arguments = bundleToFragment
                }
                val ft = searchPoiMapFragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // The fragment is placed into the activity's android.R.id.content view, and
                    // the back-stack entry lets Back pop it.
                    add(android.R.id.content, searchPoiMapFragment.viewModelDelegate.melvoBexDialog!!)
                    addToBackStack(null)
                }
                ft.commit()
            }
            else -> {
                with(searchPoiMapFragment.viewModelDelegate) {
                    // The marker's tag is cast to Int, so a marker without an Int there throws
                    // ClassCastException.
                    selectedIndex = markerWrapper.tag as Int
                    // A zoomLevelStep of 7 indexes favorDataList, and every other step indexes
                    // mapDataList; for example, step 5 with tag 2 reads mapDataList[2].poiId, and
                    // a null poiId throws.
                    val markerPositionId = when(zoomLevelStep){
                        7 -> searchPoiMapFragment.favorDataList[selectedIndex].poiId!!
                        else -> searchPoiMapFragment.mapDataList[selectedIndex].poiId!!
                    }
                    val intent = Intent()
                    // A displayType of 0 opens PoiInfoActivity with travel id 0 and no day number;
                    // otherwise both come from the fragment arguments and valvoVelInfos.
                    if(searchPoiMapFragment.displayType==0) {
                        intent.setClass(scope.requireContext(), PoiInfoActivity::class.java);
                        intent.putExtra("isMyPoi", false);
                        intent.putExtra("travelId", 0);
                        intent.putExtra("poiId", markerPositionId);
                        intent.putExtra("myPoiImage", "");
                        intent.putExtra("myPoiName", "");
                        // Both branches clear the FCM display flag just before launching.
                        FcmDataObject.fcmDataModel.isFcmDisPlay = false;
                        searchPoiMapFragment.startActivity(intent);
                    } else {
                        val bdyPosition = searchPoiMapFragment.arguments?.getInt("position") ?: 0
                        val bdyDayNumber = searchPoiMapFragment.arguments?.getInt("dayNumber") ?: 1
                        intent.setClass(scope.requireContext(), PoiInfoActivity::class.java);
                        intent.putExtra("isMyPoi", false);
                        intent.putExtra("travelId", searchPoiMapFragment.travelDetailViewModelDelegate.valvoVelInfos[bdyPosition].valvoVelId);
                        intent.putExtra("poiId", markerPositionId);
                        intent.putExtra("myPoiImage", "");
                        intent.putExtra("myPoiName", "");
                        intent.putExtra("dayNumber", bdyDayNumber);
                        FcmDataObject.fcmDataModel.isFcmDisPlay = false;
                        searchPoiMapFragment.startActivity(intent);
                    }
                }
            }
        }
    }
}
