/*
 * Handles touches for two dialog fragments, chosen by type. For the camera dialog, a finger lift
 * becomes tap-to-focus: it meters focus, exposure and white balance at the touch point through the
 * camera bound elsewhere. It also shows a focus card there that fades and then hides itself
 * through CardHideListener. For the traffic dialog, a panel is dragged vertically: DOWN records
 * the start Y and reference screen positions on the fragment, MOVE shifts the view while inside a
 * band, and UP snaps it back within limits. Both paths read fragment state, so the fragment's
 * binding must exist before touches arrive.
 */
package app.dispatch;

import Fragment.CameraDialogFragment.CameraDialogFragment;
import Fragment.TrafficFragment.TrafficDialogFragment;

import SelvoVex.databinding.CameraFragmentBinding;
import SelvoVex.databinding.TrafficActivityBinding;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.camera.view.PreviewView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.card.MaterialCardView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTouchListener implements View.OnTouchListener {

    /**
     * 0 selects the camera path; every other value selects the traffic path.
     */
    public final int type;
    public final Object fragment;

    /**
     * The fragment must match the type, CameraDialogFragment for 0 and TrafficDialogFragment
     * otherwise, or the cast in onTouch throws.
     */
    public FragmentTouchListener(DialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Integer num = null;
        boolean handled = false;
        switch (this.type) {
            case 0: {
                // Tap to focus on the camera preview and flash the focus card.
                CameraDialogFragment cameraDialogFragment = (CameraDialogFragment) this.fragment;
                int initialValue = CameraDialogFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(cameraDialogFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
                int action = motionEvent.getAction();
                // 0 is DOWN and 1 is UP. DOWN returns true without acting, so the view keeps
                // receiving the gesture and sees the UP; any other action returns false.
                if (action != 0) {
                    if (action != 1) {
                        return handled;
                    }
                    CameraFragmentBinding cameraFragmentBinding = cameraDialogFragment.binding;
                    PreviewView previewView;
                    MeteringPointFactory pointFactory = null;
                    if (cameraFragmentBinding != null && (previewView = cameraFragmentBinding.viewFinder) != null) {
                        pointFactory = previewView.getMeteringPointFactory();
                    }
                    // 0.15f is the metering area size as a fraction of the preview. A missing
                    // binding or view finder leaves point null, and the check below then throws.
                    MeteringPoint point = pointFactory != null ? pointFactory.createPoint(motionEvent.getX(), motionEvent.getY(), 0.15f) : null;
                    Intrinsics.checkNotNull(point);
                    // 7 combines CameraX's AF, AE and AWB flags, so focus, exposure and white
                    // balance all meter at this point.
                    FocusMeteringAction focusAction = new FocusMeteringAction.Builder(point, 7).build();
                    Camera camera = cameraDialogFragment.camera;
                    // Without a bound camera the focus request is skipped, but the card is still
                    // shown.
                    if (camera != null) {
                        CameraControl cameraControl = camera.getCameraControl();
                        if (cameraControl != null) {
                            cameraControl.startFocusAndMetering(focusAction);
                        }
                    }
                    float touchX = motionEvent.getX();
                    float touchY = motionEvent.getY();
                    CameraFragmentBinding cameraFragmentBinding2 = cameraDialogFragment.binding;
                    MaterialCardView materialCardView = cameraFragmentBinding2 != null ? cameraFragmentBinding2.touchFocusCard : null;
                    if (materialCardView == null) {
                        num = null;
                    } else {
                        num = Integer.valueOf(materialCardView.getWidth());
                    }
                    // Throws if the binding or focus card is missing, so the card code below never
                    // sees null.
                    Intrinsics.checkNotNull(num);
                    num.intValue();
                    materialCardView.getHeight();
                    float offset = (float) 100;
                    // Places the card's top-left 100 px up and left of the touch, so a tap at
                    // (400, 600) puts it at (300, 500).
                    materialCardView.setX(touchX - offset);
                    materialCardView.setY(touchY - offset);
                    materialCardView.setVisibility(0);
                    materialCardView.setAlpha(1.0f);
                    // The card stays fully visible for 500 ms, then fades over 300 ms and is made
                    // invisible at the end. Resetting alpha to 1 above lets each new tap restart
                    // the flash.
                    ViewPropertyAnimator animate = materialCardView.animate();
                    if (animate != null) {
                        ViewPropertyAnimator startDelay = animate.setStartDelay(500);
                        if (startDelay != null) {
                            ViewPropertyAnimator duration = startDelay.setDuration(300);
                            if (duration != null) {
                                ViewPropertyAnimator alpha = duration.alpha(0.0f);
                                if (alpha != null) {
                                    alpha.setListener(new CardHideListener(materialCardView));
                                }
                            }
                        }
                    }
                }
                return true;
            }
            default: {
                // Drags the traffic panel vertically, clamped to the screen area.
                TrafficDialogFragment trafficDialogFragment = (TrafficDialogFragment) this.fragment;
                int initialValue = TrafficDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(trafficDialogFragment, "this$0");
                // 0 is DOWN, 1 is UP and 2 is MOVE; any other action returns false.
                int action = motionEvent.getAction();
                // DOWN stores the start Y and the screen positions of the anchor and window views.
                // MOVE reads touchStartY, so a MOVE with no DOWN before it throws.
                if (action == 0) {
                    trafficDialogFragment.setTouchStartY(Float.valueOf(motionEvent.getY()));
                    TrafficActivityBinding binding = trafficDialogFragment.mBinding;
                    if (binding == null) {
                        // This call always throws, so the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Both arrays are filled in place, x at index 0 and y at index 1; only the
                    // window view's y is used later, as the lower limit.
                    binding.anchorView.getLocationOnScreen(trafficDialogFragment.getStartLocation());
                    TrafficActivityBinding binding2 = trafficDialogFragment.mBinding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    binding2.windowView.getLocationOnScreen(trafficDialogFragment.getEndLocation());
                } else if (action == 1) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // On release the view snaps so its top sits between 300 and 550 above the
                    // window view's top. For example, with a window top of 1800, a panel whose
                    // screen top is 1400 is set to Y 1250.
                    if (location[1] <= 300) {
                        view.setY((float) 300);
                    } else if (location[1] >= trafficDialogFragment.getEndLocation()[1] - 550) {
                        view.setY((float) (trafficDialogFragment.getEndLocation()[1] - 550));
                    }
                } else if (action == 2) {
                    float touchY = motionEvent.getY();
                    Float startY = trafficDialogFragment.getTouchStartY();
                    Intrinsics.checkNotNull(startY);
                    // The delta is measured from the DOWN point. A start of 40 and a touch of 70
                    // give -30, which moves the view down 30.
                    float dragDelta = startY.floatValue() - touchY;
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float viewY = view.getY();
                    String.valueOf(trafficDialogFragment.getEndLocation()[1]);
                    String.valueOf(location[1]);
                    // The view moves only while its screen top is strictly between 250 and 520
                    // above the window top. Once outside, dragging freezes until UP, whose tighter
                    // limits pull it back inside.
                    if (location[1] > 250 && location[1] < trafficDialogFragment.getEndLocation()[1] - 520) {
                        view.setY(viewY - dragDelta);
                    }
                } else {
                    return handled;
                }
                return true;
            }
        }
    }
}
