/*
 * Receives the remote street-view-ready callback. Transaction 1 carries the panorama's binder,
 * which is resolved to a StreetViewPanoramaDelegate, wrapped in a StreetViewPanoramaController and
 * passed to the callback held by StreetViewReadyCallbackWrapper. It then writes a no-exception
 * reply.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import ipc.StubBase;
import mapapi.StreetViewReadyCallbackWrapper;
import streetview.StreetViewPanoramaController;

public abstract class OnStreetViewPanoramaReadyCallbackStub extends StubBase implements OnStreetViewPanoramaReadyCallback {
    public OnStreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            StreetViewPanoramaDelegate delegate = null;
            IBinder readStrongBinder = parcel.readStrongBinder();
            // A null binder leaves the delegate null, and the controller is still built around it.
            if (readStrongBinder != null) {
                // A local binder is used as it is; a remote one gets a
                // StreetViewPanoramaDelegateProxy.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
                if (queryLocalInterface instanceof StreetViewPanoramaDelegate) {
                    delegate = (StreetViewPanoramaDelegate) queryLocalInterface;
                } else {
                    delegate = new StreetViewPanoramaDelegateProxy(readStrongBinder);
                }
            }
            ((StreetViewReadyCallbackWrapper) this).callback.onStreetViewPanoramaReady(new StreetViewPanoramaController(delegate));
            parcel2.writeNoException();
            return true;
        }
        // Any other code is reported as not handled.
        return false;
    }
}
