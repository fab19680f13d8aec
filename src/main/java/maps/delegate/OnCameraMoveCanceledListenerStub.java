package maps.delegate;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

import maps.OnCameraMoveCanceledWrapper;

/**
 * The cancel event has no effect. Only the outer fragment reference is checked for null.
 */
public abstract class OnCameraMoveCanceledListenerStub implements GoogleMap.OnCameraMoveCanceledListener {

    @Override
    public final void onCameraMoveCanceled() {
        SearchPoiMapFragment this$0 = ((OnCameraMoveCanceledWrapper) this).listener.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
    }
}
