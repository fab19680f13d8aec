package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.actions.FragmentMapActionListener
import maps.OnCameraIdleWrapper
import maps.OnCameraMoveCanceledWrapper
import maps.OnCameraMoveStartedWrapper
import maps.OnCameraMoveWrapper
import maps.OnInfoWindowWrapper
import maps.OnMapClickWrapper
import maps.OnMarkerClickWrapper

/**
 * Waits for the map, stores it on the owner, then applies settings and listeners in order.
 */
class MapViewInitCoroutine(
    private val owner: SearchPoiMapFragment
){
    suspend fun run() {
        //MapView
        val mapFragment = owner.childFragmentManager.findFragmentById(owner.binding?.container?.id!!) as SupportMapFragment
        // Suspends until the map-ready callback resumes with the controller; cancelling the
        // coroutine abandons the wait and leaves mapController unset.
        owner.mapController = suspendCancellableCoroutine {
            mapFragment.getMapAsync(MapReadyCallback(it))
        }
        //地圖介面調整

        //地圖上是否顯示我的位置
        owner.mapController?.apply {
            // The blue my-location layer stays off here; the location callback turns it on.
            isMyLocationEnabled = false
        }
        //地圖上是否啟用所有手勢
        owner.mapController?.apply {
            // All gestures are turned on before the per-gesture settings, so the later zoom
            // calls decide zoom on their own.
            uiSettings.setAllGesturesEnabled(true)
        }

        //地圖上縮放手勢
        owner.mapController?.apply {
            // Zoom gestures are set here and again below with the opposite value; the later call
            // runs last.
            uiSettings.isZoomGesturesEnabled = true
        }

        //地圖上指北針手勢
        owner.mapController?.uiSettings?.let {
            it.isCompassEnabled = false
        }

        //地圖上縮放手勢
        owner.mapController?.uiSettings?.let {
            it.isZoomGesturesEnabled = false
        }

        //地圖事件監聽器
        //鏡頭移動時
        owner.mapController?.apply {
            // Camera start, cancel, marker and info-window events each get a new
            // SearchMapCallbackHolder, so no state is shared between those listeners.
            setOnCameraMoveStartedListener(OnCameraMoveStartedWrapper(SearchMapCallbackHolder(owner)))
        }
        owner.mapController?.apply {
            setOnCameraMoveCanceledListener(OnCameraMoveCanceledWrapper(SearchMapCallbackHolder(owner)))
        }

        //地圖元件事件監聽器
        //地圖點擊

        owner.mapController?.apply {
            // The 1 passed here is the only thing that tells this action listener which map event
            // it serves.
            val mapAction = FragmentMapActionListener(owner, 1)
            setOnMapClickListener(OnMapClickWrapper(mapAction))
        }

        //鏡頭停止時
        owner.mapController?.apply {
            setOnCameraIdleListener(OnCameraIdleWrapper(PoiPermissionListener(owner)))
        }

        //鏡頭移動中，記下位置
        owner.mapController?.apply {
            setOnCameraMoveListener(OnCameraMoveWrapper(PoiLocationCallback(owner)))
        }

        //點擊marker時
        owner.mapController?.apply {
            setOnMarkerClickListener(OnMarkerClickWrapper(SearchMapCallbackHolder(owner)))
        }
        owner.mapController?.apply {
            setOnInfoWindowClickListener(OnInfoWindowWrapper(SearchMapCallbackHolder(owner)))
        }
    }
    /**
     * Bridges the callback-based map-ready listener to the suspended coroutine; it must resume at
     * most once, since a second resume on the same continuation throws.
     */
    class MapReadyCallback(
        private val continuation: CancellableContinuation<GoogleMap>
    ): OnMapReadyCallback {
        override fun onMapReady(map: GoogleMap) {
            continuation.resume(map)
        }
    }
}
