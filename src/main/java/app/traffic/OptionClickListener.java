/*
 * Click handler for a TrafficDialogFragment whose mode picks one of three actions: mode 0 hides
 * the time picker panel, mode 1 shows it, and any other mode sets the traffic type to 2 and
 * restyles. Showing and hiding both first start a scene transition built from the picker layout
 * and the root view's id, and only then change the panel's visibility.
 */
package app.traffic;

import Fragment.TrafficFragment.TrafficDialogFragment;

import SelvoVex.databinding.TrafficActivityBinding;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.transition.Scene;
import androidx.transition.TransitionManager;

public final class OptionClickListener implements View.OnClickListener {
    public final TrafficDialogFragment fragment;
    public final int mode;

    public OptionClickListener(TrafficDialogFragment fragment, int i) {

        this.mode = i;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        switch (this.mode) {

            case 0: {
                TrafficDialogFragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                TrafficActivityBinding binding = owner.mBinding;
                // A null binding means the view is gone; the Intrinsics call throws, so the throw null
                // below is never reached.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ConstraintLayout timeLayout = binding.timePickerLayout;
                View rootView = binding.rootLayout.getRootView();
                Integer rootId;
                if (rootView != null) {
                    rootId = rootView.getId();
                } else {
                    rootId = null;
                }
                // A null root view gives a null id here, and checkNotNull then throws
                // NullPointerException before any transition starts.
                Intrinsics.checkNotNull(rootId);
                // getSceneForLayout receives the picker layout as scene root, the root view's id
                // as the layout id, and the fragment's context.
                TransitionManager.go(Scene.getSceneForLayout(timeLayout, rootId, owner.requireContext()));
                TrafficActivityBinding hideBinding = owner.mBinding;
                if (hideBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 8 is View.GONE, so the panel also stops taking layout space.
                hideBinding.timePickerLayout.setVisibility(8);
                break;
            }

            case 1: {
                TrafficDialogFragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int type = owner.trafficType;
                // Only types 4 and 5 allow a custom time; for example, type 1 or 2 gets a toast
                // and the panel stays as it was.
                if (type != 4 && type != 5) {
                    // The 1 is Toast.LENGTH_LONG.
                    Toast.makeText(owner.requireContext(), "此交通方式無法自訂時間", 1).show();
                } else {
                    TrafficActivityBinding binding = owner.mBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ConstraintLayout timeLayout = binding.timePickerLayout;
                    View rootView = binding.rootLayout.getRootView();
                    Integer rootId;
                    if (rootView != null) {
                        rootId = rootView.getId();
                    } else {
                        rootId = null;
                    }
                    Intrinsics.checkNotNull(rootId);
                    TransitionManager.go(Scene.getSceneForLayout(timeLayout, rootId, owner.requireContext()));
                    TrafficActivityBinding showBinding = owner.mBinding;
                    if (showBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // 0 is View.VISIBLE, reversing the GONE set by mode 0 here and by the confirm
                    // handler.
                    showBinding.timePickerLayout.setVisibility(0);
                }
                break;
            }

            default: {
                TrafficDialogFragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Storing the type before applyTypeStyle keeps the fragment's type and its styling
                // in step, as in the other mode listeners.
                owner.trafficType = 2;
                owner.applyTypeStyle(2);
                break;
            }

        }

    }


}
