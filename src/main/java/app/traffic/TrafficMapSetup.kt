/*
 * Prepares the route map in the traffic dialog. setup finds the SupportMapFragment in the map
 * container, suspends until its GoogleMap is ready and stores it in the fragment's mapHelper. It
 * then sets the display options, draws the route and centers the camera on the selected entry's
 * point.
 */
package app.traffic

import Fragment.TrafficFragment.TrafficDialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class TrafficMapSetup(
    private val fragment: TrafficDialogFragment
) {

    suspend fun setup() {
        val supportMapFragment: SupportMapFragment =
            fragment.childFragmentManager.findFragmentById(fragment.mBinding.mapContainer.id) as SupportMapFragment

        // Wait until the map is ready
        fragment.mapHelper = suspendCancellableCoroutine<GoogleMap> {
            // The callback resumes the suspended coroutine with the ready map.
            supportMapFragment.getMapAsync { mapController -> it.resume(mapController) }
        }

        fragment.mapHelper?.setTrafficEnabled(false)
        fragment.mapHelper?.setBuildingsEnabled(true)
        fragment.mapHelper?.setIndoorEnabled(true)
        fragment.mapHelper?.uiSettings?.setCompassEnabled(false)
        fragment.mapHelper?.uiSettings?.setMapToolbarEnabled(false)
        // drawRoute runs only once mapHelper holds the map.
        fragment.drawRoute()
        val latLng = LatLng(
            fragment.viewModel.valvoVelInfos[fragment.position].poiLatitude,
            fragment.viewModel.valvoVelInfos[fragment.position].poiLongitude
        )
        // Zoom 10 with tilt 0 and bearing 0 gives a flat, north-up view.
        val position = CameraPosition(latLng, 10.0f, 0.0f, 0.0f)

        // moveCamera jumps to the position without animation.
        fragment.mapHelper?.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }
}
