package maps.delegate;

import app.poi.SearchMapCallbackHolder;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import android.os.Parcel;

import checks.NullChecks;
import ipc.StubBase;
import mapapi.CameraMoveCanceledListenerWrapper;

/**
 * The cancel event is acknowledged but has no effect. Only the outer fragment reference is checked
 * for null.
 */
public abstract class OnCameraMoveCanceledListenerStub extends StubBase implements OnCameraMoveCanceledListener {
    public OnCameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // The cast requires the instance to be a CameraMoveCanceledListenerWrapper holding a
            // SearchMapCallbackHolder.
            SearchPoiMapFragment this$0 = ((SearchMapCallbackHolder) ((CameraMoveCanceledListenerWrapper) this).listener).fragment;
            int i3 = SearchPoiMapFragment.STATIC_INIT;
            NullChecks.checkParameterNotNull(this$0, "this$0");
            parcel2.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
