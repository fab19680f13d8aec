package maps.delegate;

import app.poi.PoiPermissionListener;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.os.Parcel;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import checks.NullChecks;
import ipc.StubBase;
import mapapi.CameraIdleListenerWrapper;

/**
 * Only transaction code 1 is handled. Any other code returns false and is left to the caller.
 */
public abstract class OnCameraIdleListenerStub extends StubBase implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // This cast only works when the instance is a CameraIdleListenerWrapper whose listener
            // is a PoiPermissionListener.
            SearchPoiMapFragment this$0 = ((PoiPermissionListener) ((CameraIdleListenerWrapper) this).listener).fragment;
            int i3 = SearchPoiMapFragment.STATIC_INIT;
            NullChecks.checkParameterNotNull(this$0, "this$0");
            SearchPoiMapFragmentBinding searchPoiMapFragmentBinding = this$0.binding;
            ViewPropertyAnimator viewPropertyAnimator = null;
            // Each step is null-guarded, so an idle event after the fragment's binding is gone
            // does nothing.
            FrameLayout frameLayout = searchPoiMapFragmentBinding == null ? null : searchPoiMapFragmentBinding.overlayContainer;
            ViewPropertyAnimator animate = frameLayout == null ? null : frameLayout.animate();
            // When the camera settles, the overlay slides back to y 0 and fades in to alpha 1 over
            // 300 ms. This mirrors the fade-out in the move-started stub.
            ViewPropertyAnimator translationY = animate == null ? null : animate.translationY(0.0f);
            if (translationY != null) {
                viewPropertyAnimator = translationY.alpha(1.0f);
            }
            if (viewPropertyAnimator != null) {
                viewPropertyAnimator.setDuration(300L);
            }
            // The reply carries no payload, only the no-exception marker.
            parcel2.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
