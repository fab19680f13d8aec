package maps.delegate;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import android.location.Address;
import android.location.Geocoder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import callbacks.CapturedCallback;
import checks.NullChecks;
import ipc.ParcelCodec;
import ipc.StubBase;
import mapapi.MapClickListenerWrapper;
import mapapi.MapController;
import mapmodel.MapPoiMarker;

/**
 * A map tap replaces the single custom marker with a new one at the tapped point, titled with its
 * address.
 */
public abstract class OnMapClickListenerStub extends StubBase implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Checked exceptions from the Geocoder are rethrown unchecked.
        try {
            if (i == 1) {
                LatLng latLng = ParcelCodec.readTyped(parcel, LatLng.CREATOR);
                SearchPoiMapFragment this$0 = (SearchPoiMapFragment) ((CapturedCallback) ((MapClickListenerWrapper) this).listener).captured;
                int i3 = SearchPoiMapFragment.STATIC_INIT;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                NullChecks.checkParameterNotNull(latLng, "it");
                // The previous marker is removed first, so at most one custom marker is on the
                // map.
                MapPoiMarker mapPoiMarker = this$0.customMarker;
                if (mapPoiMarker != null) {
                    mapPoiMarker.remove();
                }
                // This geocoder lookup blocks on the binder thread and asks for at most 1 result.
                // A null or empty list falls back to the fixed text below.
                List<Address> fromLocation = new Geocoder(this$0.requireContext()).getFromLocation(latLng.latitude, latLng.longitude, 1);
                String addressLine;
                if (fromLocation != null && fromLocation.size() > 0) {
                    addressLine = fromLocation.get(0).getAddressLine(0);
                    NullChecks.checkExpressionNotNull(addressLine, "addressList.get(0).getAddressLine(0)");
                } else {
                    addressLine = "此處無地址資訊";
                }
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.title = "自訂景點";
                markerOptions.snippet = addressLine;
                MapController mapController = this$0.map;
                MapPoiMarker mapPoiMarker2 = null;
                if (mapController != null) {
                    mapPoiMarker2 = mapController.addMarker(markerOptions);
                }
                // The field is overwritten even with null when there is no map, which drops the
                // old reference.
                this$0.customMarker = mapPoiMarker2;
                if (mapPoiMarker2 != null) {
                    mapPoiMarker2.showInfoWindow();
                }
                parcel2.writeNoException();
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception (e.g. from the Geocoder) without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
