package app.poi

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment
import android.os.RemoteException
import com.google.android.gms.maps.SupportMapFragment
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import maps.MapController
import maps.MapReadyListener
import maps.delegate.UiSettingsDelegate
import exceptions.MapRemoteWrapperException
import app.actions.FragmentMapActionListener
import maps.OnCameraMoveWrapper
import maps.OnCameraIdleWrapper
import maps.OnMapClickWrapper
import maps.OnMapLongClickWrapper
import maps.OnMyLocationWrapper
import maps.OnMarkerClickWrapper
import maps.OnInfoWindowWrapper

/**
 * Waits for the map, stores it on the owner, then applies settings and listeners in order; each
 * RemoteException is rethrown as MapRemoteWrapperException, so a failure stops the remaining
 * setup.
 */
class MapViewInitCoroutine(
    private val owner: SearchPoiMapFragment
){
    suspend fun run() {
        //MapView
        val mapFragment = owner.Q().findFragmentById(owner.binding?.container?.id!!) as SupportMapFragment
        // Suspends until the map-ready callback resumes with the controller; cancelling the
        // coroutine abandons the wait and leaves mapController unset.
        owner.mapController = suspendCancellableCoroutine {
            mapFragment.R0(MapReadyCallback(it))
        }
        //地圖介面調整

        //地圖上是否顯示我的位置
        owner.mapController?.apply {
            try {
                // The blue my-location layer stays off here even though a my-location listener is
                // registered further down.
                delegate.setMyLocationEnabled(false)
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }
        //地圖上是否啟用所有手勢
        owner.mapController?.apply {
            try {
                // All gestures are turned on before the per-gesture settings, so the later zoom
                // calls decide zoom on their own.
                delegate.setAllGesturesEnabled(true)
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }

        //地圖上縮放手勢
        owner.mapController?.apply {
            try {
                // Zoom gestures are set through the controller delegate here and through the UI
                // settings delegate below, with opposite values; the later call runs last.
                delegate.setZoomGesturesEnabled(true)
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }

        //地圖上指北針手勢
        owner.mapController?.uiSettings?.let {
            // The cast throws ClassCastException if the UI settings delegate is not a
            // UiSettingsDelegate, and that exception is not wrapped.
            try {
                (it.delegate as UiSettingsDelegate).setCompassEnabled(false)
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }

        //地圖上縮放手勢
        owner.mapController?.uiSettings?.let {
            try {
                (it.delegate as UiSettingsDelegate).setZoomGesturesEnabled(false)
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }

        //地圖事件監聽器
        //鏡頭移動時
        owner.mapController?.apply {
            try {
                // Camera move, idle, marker and info-window events each get a new
                // SearchMapCallbackHolder, so no state is shared between those listeners.
                delegate.setOnCameraMoveListener(OnCameraMoveWrapper(SearchMapCallbackHolder(owner)))
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }
        owner.mapController?.apply {
            try {
                delegate.setOnCameraIdleListener(OnCameraIdleWrapper(SearchMapCallbackHolder(owner)))
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }

        //地圖元件事件監聽器
        //地圖點擊

        owner.mapController?.apply {
            // The 1 passed here is the only thing that tells this action listener which map event
            // it serves.
            val mapAction = FragmentMapActionListener(owner, 1)
            try {
                delegate.setOnMapClickListener(OnMapClickWrapper(mapAction))
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }

        //地圖長按
        owner.mapController?.apply {
            try {
                delegate.setOnMapLongClickListener(OnMapLongClickWrapper(PoiPermissionListener(owner)))
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }

        //取得位置
        owner.mapController?.apply {
            try {
                delegate.setOnMyLocationListener(OnMyLocationWrapper(PoiLocationCallback(owner)))
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }

        //點擊marker時
        owner.mapController?.apply {
            try {
                delegate.setOnMarkerClickListener(OnMarkerClickWrapper(SearchMapCallbackHolder(owner)))
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }
        owner.mapController?.apply {
            try {
                delegate.setOnInfoWindowListener(OnInfoWindowWrapper(SearchMapCallbackHolder(owner)))
            } catch (e: RemoteException) {
                throw MapRemoteWrapperException(e)
            }
        }
    }
    /**
     * Bridges the callback-based map-ready listener to the suspended coroutine; it must resume at
     * most once, since a second resume on the same continuation throws.
     */
    class MapReadyCallback(
        private val continuation: CancellableContinuation<MapController>
    ): MapReadyListener {
        override fun onMapReady(map: MapController) {
            continuation.resume(map)
        }
    }
}
