package maps.delegate;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import maps.OnMapClickWrapper;

/**
 * A map tap replaces the single custom marker with a new one at the tapped point, titled with its
 * address.
 */
public abstract class OnMapClickListenerStub implements GoogleMap.OnMapClickListener {

    @Override
    public final void onMapClick(LatLng latLng) {
        // A failed Geocoder lookup falls back to the fixed text; other exceptions are rethrown unchecked.
        try {
            SearchPoiMapFragment this$0 = ((OnMapClickWrapper) this).listener.fragment;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(latLng, "it");
            // The previous marker is removed first, so at most one custom marker is on the
            // map.
            Marker mapPoiMarker = this$0.getLastMarker();
            if (mapPoiMarker != null) {
                mapPoiMarker.remove();
            }
            // This geocoder lookup blocks and asks for at most 1 result.
            // A null or empty list, or a failed lookup, falls back to the fixed text below.
            List<Address> fromLocation;
            try {
                fromLocation = new Geocoder(this$0.requireContext()).getFromLocation(latLng.latitude, latLng.longitude, 1);
            } catch (IOException e) {
                fromLocation = null;
            }
            String addressLine;
            if (fromLocation != null && fromLocation.size() > 0) {
                addressLine = fromLocation.get(0).getAddressLine(0);
                Intrinsics.checkNotNullExpressionValue(addressLine, "addressList.get(0).getAddressLine(0)");
            } else {
                addressLine = "此處無地址資訊";
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("自訂景點");
            markerOptions.snippet(addressLine);
            GoogleMap mapController = this$0.getMapController();
            Marker mapPoiMarker2 = null;
            if (mapController != null) {
                mapPoiMarker2 = mapController.addMarker(markerOptions);
            }
            // The field is overwritten even with null when there is no map, which drops the
            // old reference.
            this$0.setLastMarker(mapPoiMarker2);
            if (mapPoiMarker2 != null) {
                mapPoiMarker2.showInfoWindow();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception (e.g. from the Geocoder) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
