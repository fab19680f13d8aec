/*
 * Client-side proxy that turns the compass and zoom-gesture switches into one-way binder
 * transactions, each carrying a single int flag.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;

import binder.ProxyBase;
import ipc.ParcelCodec;

public final class UiSettingsDelegateProxy extends ProxyBase implements UiSettingsDelegate {
    public UiSettingsDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 1);
    }

    @Override
    public final void setCompassEnabled(boolean z) {
        Parcel data = obtainRequest();
        int i = ParcelCodec.STATIC_INIT;
        // The boolean is sent as an int: 1 for true, 0 for false.
        data.writeInt(z ? 1 : 0);
        transactVoid(3, data);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean z) {
        Parcel data = obtainRequest();
        int i = ParcelCodec.STATIC_INIT;
        data.writeInt(z ? 1 : 0);
        // Zoom gestures use transaction 18, and the compass uses transaction 3.
        transactVoid(18, data);
    }
}
