/*
 * When the map camera comes to rest, fades the fragment's overlay container back in. It reaches
 * the fragment through the wrapper's listener, then animates the overlay to zero vertical offset
 * and full opacity over 300 ms. Each step is guarded against null, so a missing binding or overlay
 * makes the call do nothing.
 */
package maps.delegate;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

import maps.OnCameraIdleWrapper;

/**
 * Camera-idle handling of the map tab; OnCameraIdleWrapper gives it the fragment.
 */
public abstract class OnCameraIdleListenerStub implements GoogleMap.OnCameraIdleListener {

    @Override
    public final void onCameraIdle() {
        // The cast assumes every instance is an OnCameraIdleWrapper; any other subclass would fail
        // here with a ClassCastException.
        SearchPoiMapFragment this$0 = ((OnCameraIdleWrapper) this).listener.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SearchPoiMapFragmentBinding searchPoiMapFragmentBinding = this$0.getBinding();
        ViewPropertyAnimator viewPropertyAnimator = null;
        FrameLayout frameLayout = searchPoiMapFragmentBinding == null ? null : searchPoiMapFragmentBinding.overlayContainer;
        ViewPropertyAnimator animate = frameLayout == null ? null : frameLayout.animate();
        ViewPropertyAnimator translationY = animate == null ? null : animate.translationY(0.0f);
        if (translationY != null) {
            // Alpha 1 undoes the alpha 0 set when a move starts, so the overlay reappears once the
            // camera stops.
            viewPropertyAnimator = translationY.alpha(1.0f);
        }
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.setDuration(300L);
        }
    }
}
