package maps.delegate;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;
import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.poi.PoiLocationCallback;

import checks.NullChecks;
import ipc.StubBase;
import mapapi.CameraMoveListenerWrapper;
import mapapi.MapController;

/**
 * On every camera move, the current zoom and target are copied into the view model and into
 * cameraLocation.
 */
public abstract class OnCameraMoveListenerStub extends StubBase implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            SearchPoiMapFragment this$0 = ((PoiLocationCallback) ((CameraMoveListenerWrapper) this).listener).fragment;
            int i3 = SearchPoiMapFragment.STATIC_INIT;
            NullChecks.checkParameterNotNull(this$0, "this$0");
            // Tracking is skipped while the view model's isEnabled flag is set.
            if (!this$0.getViewModel().isEnabled) {
                SearchPoiMapViewModel viewModel = this$0.getViewModel();
                MapController mapController = this$0.map;
                Float f = null;
                CameraPosition cameraPosition = mapController == null ? null : mapController.getCameraPosition();
                if (cameraPosition != null) {
                    f = cameraPosition.zoom;
                }
                // If the map or camera position is null, this check throws rather than storing a
                // null zoom.
                NullChecks.checkNotNull(f);
                viewModel.zoomLevel = f;
                Location location = this$0.cameraLocation;
                MapController mapController2 = this$0.map;
                // The camera position is fetched again for each field. Latitude and longitude may
                // therefore come from different moments while the camera is moving.
                CameraPosition cameraPosition2 = mapController2 == null ? null : mapController2.getCameraPosition();
                LatLng latLng = cameraPosition2 == null ? null : cameraPosition2.target;
                Double d = null;
                Double d2 = latLng == null ? null : latLng.latitude;
                NullChecks.checkNotNull(d2);
                // cameraLocation is changed in place and must already be non-null.
                location.setLatitude(d2.doubleValue());
                Location location2 = this$0.cameraLocation;
                MapController mapController3 = this$0.map;
                CameraPosition cameraPosition3 = mapController3 == null ? null : mapController3.getCameraPosition();
                LatLng latLng2 = cameraPosition3 != null ? cameraPosition3.target : null;
                if (latLng2 != null) {
                    d = latLng2.longitude;
                }
                NullChecks.checkNotNull(d);
                location2.setLongitude(d.doubleValue());
            }
            // The acknowledgement is written whether or not tracking ran.
            parcel2.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
