package app.traffic;

import Fragment.TrafficFragment.TrafficDialogFragment;

import SelvoVex.databinding.TrafficActivityBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.n_2;

import coroutines.CoroutineBuilders;

import internal.Intrinsics;

import transitions.TransitionHelper;

/**
 * Mode 0 confirms the picked time; any other mode acts as back navigation.
 */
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
                Intrinsics.l(owner, "this$0");
                TrafficActivityBinding binding = owner.mTrafficBinding;
                if (binding == null) {
                    Intrinsics.x("mBinding");
                    throw null;
                }
                // Time is stored as minutes from midnight: 14:05 gives 14 * 60 + 5 = 845.
                int time = binding.timePicker.getHour() * 60;
                binding = owner.mTrafficBinding;
                if (binding == null) {
                    Intrinsics.x("mBinding");
                    throw null;
                }
                int minute = binding.timePicker.getMinute();
                binding = owner.mTrafficBinding;
                if (binding == null) {
                    Intrinsics.x("mBinding");
                    throw null;
                }
                String hourStr = String.valueOf(binding.timePicker.getHour());
                binding = owner.mTrafficBinding;
                if (binding == null) {
                    Intrinsics.x("mBinding");
                    throw null;
                }
                String minStr = String.valueOf(binding.timePicker.getMinute());
                // Pads single digits so 9:5 shows as 09時05分.
                if (hourStr.length() <= 1) {
                    hourStr = "0" + hourStr;
                }
                if (minStr.length() <= 1) {
                    minStr = "0" + minStr;
                }
                binding = owner.mTrafficBinding;
                if (binding == null) {
                    Intrinsics.x("mBinding");
                    throw null;
                }
                binding.timeText.setText(hourStr + "時" + minStr + "分");
                // The minute is added only after the label is set; time is finished before it is
                // stored below.
                time += minute;

                // Type 4 stores the value as scheduleTime and reloads the schedule; every other
                // type stores planTime and reloads the plan.
                if (owner.trafficType == 4) {
                    owner.getTripModel().places.get(owner.position).scheduleTime = time;
                    // The loader runs in the fragment's lifecycle scope, so it is cancelled when
                    // the fragment is destroyed.
                    CoroutineBuilders.launch(n_2.a(owner), null, 0, new TrafficScheduleLoader(owner, null), 3, null);
                } else {
                    owner.getTripModel().places.get(owner.position).planTime = time;
                    CoroutineBuilders.launch(n_2.a(owner), null, 0, new TrafficPlanLoader(owner, null), 3, null);
                }

                binding = owner.mTrafficBinding;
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
                binding = owner.mTrafficBinding;
                if (binding == null) {
                    Intrinsics.x("mBinding");
                    throw null;
                }
                // Picker is hidden only after the time is saved and the reload has started.
                binding.timePickerLayout.setVisibility(8);
                break;
            }

            default: {
                androidx.fragment.app.Fragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.l(owner, "this$0");
                // Delegates to the host activity's back handling, which may close this dialog.
                owner.G0().onBackPressed();
                break;
            }

        }

    }


}
