/*
 * Focuses the camera of a CameraFragment where the user lifts a finger on the preview, and shows a
 * focus marker there. On release it turns the touch into a metering point through the view finder,
 * asks the bound camera to focus and meter there, then places the fragment's focus card near the
 * point and fades it out, and HideOnEndListener acts once the fade ends. Without a binding it
 * throws; without a camera it still shows the marker but requests no focus.
 */
package camera;

import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;

import SelvoVex.databinding.CameraFragmentBinding;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.camera.view.PreviewView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class TapToFocusListener implements View.OnTouchListener {
    public final CameraFragment fragment;

    public TapToFocusListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MeteringPoint meteringPoint;
        MaterialCardView materialCardView;
        MeteringPointFactory meteringPointFactory;

        CameraFragment cameraFragment = this.fragment;
        int defaultValue = CameraFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_UP) {
            // only a release focuses; a press is still consumed
            return action == MotionEvent.ACTION_DOWN;
        }
        CameraFragmentBinding cameraFragmentBinding = cameraFragment.binding;
        PreviewView viewFinder = cameraFragmentBinding != null ? cameraFragmentBinding.viewFinder : null;
        if (viewFinder != null) {
            meteringPointFactory = viewFinder.getMeteringPointFactory();
        } else {
            meteringPointFactory = null;
        }
        if (meteringPointFactory != null) {
            // The third argument is the size of the metering area, in the factory's normalized
            // units, centered on the touch point.
            meteringPoint = meteringPointFactory.createPoint(motionEvent.getX(), motionEvent.getY(), 0.15f);
        } else {
            meteringPoint = null;
        }
        // A missing binding or view finder makes this throw NullPointerException before any focus
        // request is sent.
        Intrinsics.checkNotNull(meteringPoint);

        // Create and send a FocusMeteringAction for the tapped point
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, 7);

        FocusMeteringAction focusMeteringAction = builder.build();

        // With no camera bound yet, no focus is requested, but the marker below is still drawn.
        Camera camera = cameraFragment.camera;
        if (camera != null) {
            CameraControl cameraControl = camera.getCameraControl();
            if (cameraControl != null) {
                cameraControl.startFocusAndMetering(focusMeteringAction);
            }
        }

        float x = motionEvent.getX();
        float y = motionEvent.getY();
        CameraFragmentBinding cameraFragmentBinding2 = cameraFragment.binding;
        if (cameraFragmentBinding2 != null) {
            materialCardView = cameraFragmentBinding2.touchFocusCard;
        } else {
            materialCardView = null;
        }
        Intrinsics.checkNotNull(materialCardView);
        int width = materialCardView.getWidth() / 2;
        int height = materialCardView.getHeight() / 2;
        // The card's top-left corner is placed 100 pixels up and to the left of the touch point.
        materialCardView.setX(x - 100);
        materialCardView.setY(y - 100);
        materialCardView.setVisibility(View.VISIBLE);
        materialCardView.setAlpha(1.0f);
        ViewPropertyAnimator animate = materialCardView.animate();
        ViewPropertyAnimator animator;
        // After the card is shown fully opaque, it waits 500 ms, fades to transparent over 300 ms,
        // and then HideOnEndListener acts on it. Both branches return true, so the touch is
        // consumed either way.
        if (!(animate == null || (animator = animate.setStartDelay(500)) == null || (animator = animator.setDuration(300)) == null || (animator = animator.alpha(0.0f)) == null)) {
            animator.setListener(new HideOnEndListener(materialCardView));
            return true;
        }
        return true;
    }
}
