/*
 * Receives the remote map-ready callback. Transaction 1 carries the map's binder, which is
 * resolved to a GoogleMapDelegate, wrapped in a MapController and passed to the callback held by
 * MapReadyCallbackWrapper. It then writes a no-exception reply.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.StubBase;
import mapapi.MapController;
import mapapi.MapReadyCallbackWrapper;

public abstract class OnMapReadyCallbackStub extends StubBase implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            GoogleMapDelegate googleMapDelegate = null;
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder leaves the delegate null, and the MapController is still built around
            // it.
            if (readStrongBinder != null) {
                // A binder in this process answers with its own object, which is used directly;
                // otherwise a GoogleMapDelegateProxy is built to make cross-process calls.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if (queryLocalInterface instanceof GoogleMapDelegate) {
                    googleMapDelegate = (GoogleMapDelegate) queryLocalInterface;
                } else {
                    googleMapDelegate = new GoogleMapDelegateProxy(readStrongBinder);
                }
            }
            ((MapReadyCallbackWrapper) this).callback.onMapReady(new MapController(googleMapDelegate));
            parcel2.writeNoException();
            return true;
        }
        // Any other code is reported as not handled, and nothing is written to the reply.
        return false;
    }
}
