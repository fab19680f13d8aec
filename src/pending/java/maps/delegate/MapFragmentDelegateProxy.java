/*
 * Client-side proxy that relays each map-fragment lifecycle call over binder. Every method obtains
 * a request parcel, writes its arguments in the order the remote side expects and sends it with a
 * fixed transaction code. onCreateView and onSaveInstanceState also read a reply, and each
 * recycles it once done. getMapAsync sends the callback as a strong interface, so the remote map
 * can call back into this process.
 */
package maps.delegate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMapOptions;

import binder.ProxyBase;
import ipc.ParcelCodec;
import wrapper.ObjectWrapper;

public final class MapFragmentDelegateProxy extends ProxyBase implements MapFragmentDelegate {
    public MapFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 1);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        Parcel data = obtainRequest();
        ParcelCodec.writeStrongInterface(data, onMapReadyCallback);
        // No map comes back here; it arrives later through transaction 1 on the callback.
        transactVoid(12, data);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelCodec.writeTyped(data, bundle);
        transactVoid(3, data);
    }

    @Override
    public final void onCreate(ObjectWrapper wrapper, GoogleMapOptions googleMapOptions, Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelCodec.writeStrongInterface(data, wrapper);
        // The options are written typed, so a null options value can still be sent in its slot.
        ParcelCodec.writeTyped(data, googleMapOptions);
        ParcelCodec.writeTyped(data, bundle);
        transactVoid(2, data);
    }

    @Override
    public final ObjectWrapper onCreateView(ObjectWrapper wrapper, ObjectWrapper wrapper2, Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelCodec.writeStrongInterface(data, wrapper);
        ParcelCodec.writeStrongInterface(data, wrapper2);
        ParcelCodec.writeTyped(data, bundle);
        Parcel reply = transactWithReply(4, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void onDestroy() {
        transactVoid(5, obtainRequest());
    }

    @Override
    public final void onDestroyView() {
        transactVoid(7, obtainRequest());
    }

    @Override
    public final void onLowMemory() {
        transactVoid(9, obtainRequest());
    }

    @Override
    public final void onPause() {
        transactVoid(6, obtainRequest());
    }

    @Override
    public final void onResume() {
        // Resume and stop use codes 15 and 16, unlike the street-view fragment proxy's 13 and 14;
        // each set of codes belongs to its own remote interface.
        transactVoid(15, obtainRequest());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelCodec.writeTyped(data, bundle);
        Parcel reply = transactWithReply(10, data);
        // A nonzero int means a bundle follows, and its contents are read back into the caller's
        // bundle, so saved state comes out through the argument. A zero leaves the bundle
        // unchanged.
        if (reply.readInt() != 0) {
            // If a bundle follows, the argument must not be null.
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void onStart() {
        transactVoid(8, obtainRequest());
    }

    @Override
    public final void onStop() {
        transactVoid(16, obtainRequest());
    }
}
