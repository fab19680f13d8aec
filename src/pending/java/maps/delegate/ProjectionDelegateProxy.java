/*
 * Client-side proxy that fetches the visible region from the remote projection in a single
 * transaction.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.VisibleRegion;

import binder.ProxyBase;
import ipc.ParcelCodec;

public final class ProjectionDelegateProxy extends ProxyBase implements ProjectionDelegate {
    public ProjectionDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate", 1);
    }

    @Override
    public final VisibleRegion getVisibleRegion() {
        Parcel reply = transactWithReply(3, obtainRequest());
        // The reply is decoded with VisibleRegion.CREATOR before it is recycled.
        VisibleRegion visibleRegion = ParcelCodec.readTyped(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }
}
