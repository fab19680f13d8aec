/*
 * Client-side proxy that relays each street-view fragment lifecycle call over binder. Every method
 * obtains a request parcel, writes its arguments in the order the remote side reads them and sends
 * it with a fixed transaction code. onCreateView and onSaveInstanceState read a reply and recycle
 * it afterwards. getStreetViewPanoramaAsync sends the callback as a strong interface so the
 * panorama can be delivered back later.
 */
package maps.delegate;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import binder.ProxyBase;
import ipc.ParcelCodec;
import wrapper.ObjectWrapper;

public final class StreetViewPanoramaFragmentDelegateProxy extends ProxyBase implements StreetViewPanoramaFragmentDelegate {
    public StreetViewPanoramaFragmentDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate", 1);
    }

    @Override
    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback) {
        Parcel data = obtainRequest();
        ParcelCodec.writeStrongInterface(data, onStreetViewPanoramaReadyCallback);
        // The panorama is not returned here; it arrives through transaction 1 on the callback
        // stub.
        transactVoid(12, data);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelCodec.writeTyped(data, bundle);
        transactVoid(3, data);
    }

    @Override
    public final void onCreate(ObjectWrapper wrapper, StreetViewPanoramaOptions streetViewPanoramaOptions, Bundle bundle) {
        Parcel data = obtainRequest();
        // The activity or context handle is sent as a binder ahead of the options and the bundle.
        ParcelCodec.writeStrongInterface(data, wrapper);
        // The given options are written typed in the options slot.
        ParcelCodec.writeTyped(data, streetViewPanoramaOptions);
        ParcelCodec.writeTyped(data, bundle);
        // The write order must stay handle, options, bundle, matching the order the remote side
        // reads them.
        transactVoid(2, data);
    }

    @Override
    public final ObjectWrapper onCreateView(ObjectWrapper wrapper, ObjectWrapper wrapper2, Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelCodec.writeStrongInterface(data, wrapper);
        ParcelCodec.writeStrongInterface(data, wrapper2);
        ParcelCodec.writeTyped(data, bundle);
        Parcel reply = transactWithReply(4, data);
        // The returned binder is the created view, wrapped as an ObjectWrapper.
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
        // Code 13 here and 14 for onStop differ from the map fragment proxy's 15 and 16; the two
        // proxies must not share tables.
        transactVoid(13, obtainRequest());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = obtainRequest();
        ParcelCodec.writeTyped(data, bundle);
        Parcel reply = transactWithReply(10, data);
        // A nonzero int means a saved bundle follows and is read into the caller's bundle, which
        // must then be non-null; a zero leaves it unchanged.
        if (reply.readInt() != 0) {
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
        transactVoid(14, obtainRequest());
    }
}
