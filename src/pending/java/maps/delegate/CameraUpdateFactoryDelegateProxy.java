/*
 * Client-side binder proxy for the remote camera-update factory. Each method writes its arguments
 * into a request parcel and sends it under a fixed transaction code. It then turns the binder in
 * the reply into an ObjectWrapper handle.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import binder.ProxyBase;
import ipc.ParcelCodec;
import wrapper.ObjectWrapper;

public final class CameraUpdateFactoryDelegateProxy extends ProxyBase implements CameraUpdateFactoryDelegate {
    public CameraUpdateFactoryDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 1);
    }

    @Override
    public final ObjectWrapper newCameraPosition(CameraPosition cameraPosition) {
        Parcel data = obtainRequest();
        ParcelCodec.writeTyped(data, cameraPosition);
        // Transaction 7 selects newCameraPosition on the remote side; the codes must match that
        // interface's numbering.
        Parcel reply = transactWithReply(7, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The binder is read before the reply is recycled, because a recycled parcel must not be
        // read again.
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper newLatLngZoom(LatLng latLng, float f) {
        Parcel data = obtainRequest();
        ParcelCodec.writeTyped(data, latLng);
        // The zoom is written after the LatLng, since the remote side reads the arguments in write
        // order.
        data.writeFloat(f);
        Parcel reply = transactWithReply(9, data);
        ObjectWrapper result = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
