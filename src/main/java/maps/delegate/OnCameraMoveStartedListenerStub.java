/*
 * When a camera move begins, fades the fragment's overlay container out. It reaches the fragment
 * through the wrapper's listener, then animates the overlay to zero vertical offset and zero
 * opacity over 300 ms. Each step is guarded against null, so a missing binding or overlay makes
 * the call do nothing.
 */
package maps.delegate;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

import maps.OnCameraMoveStartedWrapper;

public abstract class OnCameraMoveStartedListenerStub implements GoogleMap.OnCameraMoveStartedListener {

    @Override
    public final void onCameraMoveStarted(int reason) {
        // The move reason is not used.
        SearchPoiMapFragment this$0 = ((OnCameraMoveStartedWrapper) this).listener.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SearchPoiMapFragmentBinding searchPoiMapFragmentBinding = this$0.getBinding();
        ViewPropertyAnimator viewPropertyAnimator = null;
        FrameLayout frameLayout = searchPoiMapFragmentBinding == null ? null : searchPoiMapFragmentBinding.overlayContainer;
        ViewPropertyAnimator animate = frameLayout == null ? null : frameLayout.animate();
        ViewPropertyAnimator translationY = animate == null ? null : animate.translationY(0.0f);
        if (translationY != null) {
            // Alpha 0 hides the overlay for the length of the move, and the idle handler brings it
            // back to alpha 1 with the same 300 ms duration.
            viewPropertyAnimator = translationY.alpha(0.0f);
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setDuration(300L);
        }
    }
}
