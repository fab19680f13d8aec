package app.traffic

import Fragment.TrafficFragment.TrafficDialogFragment
import ad.d_2
import android.os.RemoteException
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import w8.a_2
import w8.c_2

class TrafficMapSetup(
    private val fragment: TrafficDialogFragment
) {

    /**
     * Suspends until the map is ready, applies map and UI settings, draws the route and moves the
     * camera.
     */
    suspend fun setup() {
        val supportMapFragment: SupportMapFragment =
            fragment.Q().findFragmentById(fragment.mBinding.mapContainer.id) as SupportMapFragment

        // Wait until the map is ready
        fragment.mapHelper = suspendCancellableCoroutine<a_2> {
            // The callback resumes the coroutine exactly once with the ready controller;
            // cancelling the coroutine does not remove the callback.
            supportMapFragment.R0(object : c_2 {
                override fun a(mapController: a_2) {
                    it.resume(mapController)
                }
            })
        }

        val mapController = fragment.mapHelper
        if (mapController != null) {
            // Each setting call can fail with RemoteException, which is rewrapped as y8.c_2 so
            // callers see an unchecked exception.
            try {
                mapController.a.o0(false)
            } catch (e: RemoteException) {
                throw y8.c_2(e)
            }
        }
        val mapController2 = fragment.mapHelper
        if (mapController2 != null) {
            try {
                mapController2.a.z(true)
            } catch (e: RemoteException) {
                throw y8.c_2(e)
            }
        }
        val mapController3 = fragment.mapHelper
        if (mapController3 != null) {
            try {
                mapController3.a.J(true)
            } catch (e: RemoteException) {
                throw y8.c_2(e)
            }
        }
        val mapController4 = fragment.mapHelper
        val uiSettings = mapController4?.f()
        if (uiSettings != null) {
            try {
                (uiSettings.b as x8.g_2).L(false)
            } catch (e: RemoteException) {
                throw y8.c_2(e)
            }
        }
        val mapController5 = fragment.mapHelper
        val uiSettings2 = mapController5?.f()
        if (uiSettings2 != null) {
            try {
                (uiSettings2.b as x8.g_2).y0(false)
            } catch (e: RemoteException) {
                throw y8.c_2(e)
            }
        }
        // The route is drawn before the camera moves so it is present when the view settles.
        fragment.drawRoute()
        val latLng = LatLng(
            fragment.viewModel.trafficList[fragment.position].latitude,
            fragment.viewModel.trafficList[fragment.position].longitude
        )
        // Zoom 10 with zero tilt and bearing, centred on the selected entry's coordinates.
        val position = CameraPosition(latLng, 10.0f, 0.0f, 0.0f)

        fragment.mapHelper?.c(d_2.D(position))
    }
}
