/*
 * While the camera moves, copies its zoom and target into the fragment's state, but only when the
 * view model delegate reports isEnabled() as false. The zoom goes to the view model through
 * setZoomLevel, and the latitude and longitude are written into the Location returned by
 * getCurrentLocation. The camera position is read again from the map controller for each of the
 * three values.
 */
package maps.delegate;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import maps.OnCameraMoveWrapper;

public abstract class OnCameraMoveListenerStub implements GoogleMap.OnCameraMoveListener {

    @Override
    public final void onCameraMove() {
        SearchPoiMapFragment this$0 = ((OnCameraMoveWrapper) this).listener.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Nothing is recorded while isEnabled() is true.
        if (!this$0.getViewModelDelegate().isEnabled()) {
            SearchPoiMapViewModel viewModel = this$0.getViewModelDelegate();
            GoogleMap mapController = this$0.getMapController();
            Float f = null;
            CameraPosition cameraPosition = mapController == null ? null : mapController.getCameraPosition();
            if (cameraPosition != null) {
                f = cameraPosition.zoom;
            }
            // A null map controller or camera position leaves f null, and checkNotNull then throws
            // a NullPointerException instead of storing a missing zoom.
            Intrinsics.checkNotNull(f);
            viewModel.setZoomLevel(f);
            // setLatitude is called directly on the returned Location, so getCurrentLocation must
            // not return null here.
            Location location = this$0.getCurrentLocation();
            GoogleMap mapController2 = this$0.getMapController();
            CameraPosition cameraPosition2 = mapController2 == null ? null : mapController2.getCameraPosition();
            LatLng latLng = cameraPosition2 == null ? null : cameraPosition2.target;
            Double d = null;
            Double d2 = latLng == null ? null : latLng.latitude;
            // As with the zoom, a missing camera target makes this check throw before any latitude
            // is written.
            Intrinsics.checkNotNull(d2);
            location.setLatitude(d2.doubleValue());
            Location location2 = this$0.getCurrentLocation();
            GoogleMap mapController3 = this$0.getMapController();
            CameraPosition cameraPosition3 = mapController3 == null ? null : mapController3.getCameraPosition();
            LatLng latLng2 = cameraPosition3 != null ? cameraPosition3.target : null;
            if (latLng2 != null) {
                d = latLng2.longitude;
            }
            // A missing target at this point throws after the latitude has already been set,
            // leaving the location half updated.
            Intrinsics.checkNotNull(d);
            location2.setLongitude(d.doubleValue());
        }
    }
}
