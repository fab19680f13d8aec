package maps.delegate;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.os.Parcel;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import app.poi.SearchMapCallbackHolder;

import checks.NullChecks;
import ipc.StubBase;
import mapapi.CameraMoveStartedListenerWrapper;

/**
 * Handles the camera-start event by fading the overlay out.
 */
public abstract class OnCameraMoveStartedListenerStub extends StubBase implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            // The move reason is read so the parcel is consumed, but its value is not used.
            parcel.readInt();
            SearchPoiMapFragment this$0 = ((SearchMapCallbackHolder) ((CameraMoveStartedListenerWrapper) this).listener).fragment;
            int i3 = SearchPoiMapFragment.STATIC_INIT;
            NullChecks.checkParameterNotNull(this$0, "this$0");
            SearchPoiMapFragmentBinding searchPoiMapFragmentBinding = this$0.binding;
            ViewPropertyAnimator viewPropertyAnimator = null;
            // Every step is null-guarded, so a missing binding or overlay skips the animation.
            FrameLayout frameLayout = searchPoiMapFragmentBinding == null ? null : searchPoiMapFragmentBinding.overlayContainer;
            ViewPropertyAnimator animate = frameLayout == null ? null : frameLayout.animate();
            ViewPropertyAnimator translationY = animate == null ? null : animate.translationY(0.0f);
            if (translationY != null) {
                // The overlay fades to alpha 0 over 300 ms, the reverse of the idle stub.
                viewPropertyAnimator = translationY.alpha(0.0f);
            }
            if (viewPropertyAnimator != null) {
                viewPropertyAnimator.setDuration(300L);
            }
            parcel2.writeNoException();
            return true;
        } else {
            return false;
        }
    }
}
