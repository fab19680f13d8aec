package app.traffic;

import Fragment.TrafficFragment.TrafficDialogFragment;

import SelvoVex.databinding.TrafficActivityBinding;

import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import internal.Intrinsics;

import transitions.TransitionHelper;

/**
 * Shared click listener: mode 0 hides the time picker, mode 1 shows it, and any other mode selects
 * traffic type 2.
 */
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
                Intrinsics.l(owner, "this$0");
                TrafficActivityBinding binding = owner.mTrafficBinding;
                // A null binding means the view is gone; Intrinsics.x throws, so the throw null
                // below is never reached.
                if (binding == null) {
                    Intrinsics.x("mBinding");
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
                // Fails if the root view is missing, before any transition starts.
                Intrinsics.j(rootId);
                // Starts the layout transition first so the visibility change below is animated.
                androidx.transition.c_2.b(TransitionHelper.sceneForLayout(timeLayout, rootId, owner.H0()), androidx.transition.c_2.a);
                TrafficActivityBinding hideBinding = owner.mTrafficBinding;
                if (hideBinding == null) {
                    Intrinsics.x("mBinding");
                    throw null;
                }
                // 8 is View.GONE, so the picker also stops taking layout space.
                hideBinding.timePickerLayout.setVisibility(8);
                break;
            }

            case 1: {
                TrafficDialogFragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.l(owner, "this$0");
                int type = owner.trafficType;
                // Only types 4 and 5 allow a custom time; other types show a long toast instead of
                // opening the picker.
                if (type != 4 && type != 5) {
                    Toast.makeText(owner.H0(), "此交通方式無法自訂時間", 1).show();
                } else {
                    TrafficActivityBinding binding = owner.mTrafficBinding;
                    if (binding == null) {
                        Intrinsics.x("mBinding");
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
                    Intrinsics.j(rootId);
                    androidx.transition.c_2.b(TransitionHelper.sceneForLayout(timeLayout, rootId, owner.H0()), androidx.transition.c_2.a);
                    TrafficActivityBinding showBinding = owner.mTrafficBinding;
                    if (showBinding == null) {
                        Intrinsics.x("mBinding");
                        throw null;
                    }
                    // 0 is View.VISIBLE.
                    showBinding.timePickerLayout.setVisibility(0);
                }
                break;
            }

            default: {
                TrafficDialogFragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.l(owner, "this$0");
                owner.trafficType = 2;
                owner.applyTypeStyle(2);
                break;
            }

        }

    }


}
