/*
 * Click handler for a TrafficDialogFragment's time picker panel: mode 0 confirms the picked time,
 * and any other mode acts as a back press on the host activity. Confirming turns the picker's hour
 * and minute into minutes since midnight and shows them as zero-padded text. It then saves the
 * minutes on the list item at the fragment's position, starts a loader, and hides the panel with a
 * scene transition.
 */
package app.traffic;

import Fragment.TrafficFragment.TrafficDialogFragment;

import SelvoVex.databinding.TrafficActivityBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

import androidx.transition.Scene;
import androidx.transition.TransitionManager;

public final class TimeConfirmClickListener implements View.OnClickListener {
    public final TrafficDialogFragment fragment;
    public final int mode;

    public TimeConfirmClickListener(TrafficDialogFragment fragment, int i) {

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
                // The binding is read again before every use, and each read goes through the same
                // null check.
                TrafficActivityBinding binding = owner.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The total starts as hour * 60 and the minute is added after the label is set,
                // e.g. 9:05 gives 540, then 545.
                int time = binding.timePicker.getHour() * 60;
                binding = owner.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                int minute = binding.timePicker.getMinute();
                binding = owner.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                String hourStr = String.valueOf(binding.timePicker.getHour());
                binding = owner.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                String minStr = String.valueOf(binding.timePicker.getMinute());
                // A single digit gets a leading zero, so hour 9 and minute 5 become "09" and "05",
                // while two-digit values such as 14 stay as they are.
                if (hourStr.length() <= 1) {
                    hourStr = "0" + hourStr;
                }
                if (minStr.length() <= 1) {
                    minStr = "0" + minStr;
                }
                binding = owner.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // The label joins the padded hour and minute with their unit characters, e.g.
                // "09時05分" for 9:05.
                binding.timeText.setText(hourStr + "時" + minStr + "分");
                time += minute;

                // Type 4 stores the value as customTrafficTime and saves the custom traffic; every
                // other type stores trafficTime and saves the route.
                if (owner.trafficType == 4) {
                    // The minutes go into the item at the fragment's current position, so that
                    // position must be a valid index in the list.
                    owner.getViewModel().getValvoVelInfos().get(owner.position).customTrafficTime = time;
                    // Each branch starts its loader only after the new minutes are stored on the
                    // item.
                    new TrafficScheduleLoader(owner).start();
                } else {
                    owner.getViewModel().getValvoVelInfos().get(owner.position).trafficTime = time;
                    new TrafficPlanLoader(owner).start();
                }

                binding = owner.mBinding;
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
                // A null root view makes this throw before the panel is hidden, with the new time
                // already stored and the loader already started.
                Intrinsics.checkNotNull(rootId);
                TransitionManager.go(Scene.getSceneForLayout(timeLayout, rootId, owner.requireContext()));
                binding = owner.mBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // 8 is View.GONE, the same way the option handler hides this panel.
                binding.timePickerLayout.setVisibility(8);
                break;
            }

            default: {
                androidx.fragment.app.Fragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Any mode other than 0 leaves through the activity's back handling, and no time
                // is saved.
                owner.requireActivity().onBackPressed();
                break;
            }

        }

    }


}
