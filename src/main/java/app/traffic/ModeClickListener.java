/*
 * Click handler that sets a TrafficDialogFragment's traffic type according to its mode: mode 0
 * selects type 5 and any other mode selects type 3. In both branches the type is written to the
 * fragment before applyTypeStyle is called with the same number, so the stored type and the
 * styling agree.
 */
package app.traffic;

import Fragment.TrafficFragment.TrafficDialogFragment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ModeClickListener implements View.OnClickListener {
    public final TrafficDialogFragment fragment;
    public final int mode;

    public ModeClickListener(TrafficDialogFragment fragment, int i) {

        this.mode = i;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        // For example, modes 1 and 2 both land in the default branch.
        switch (this.mode) {

            case 0: {
                TrafficDialogFragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.trafficType = 5;
                owner.applyTypeStyle(5);
                break;
            }

            default: {
                TrafficDialogFragment owner = this.fragment;
                int index = TrafficDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.trafficType = 3;
                owner.applyTypeStyle(3);
                break;
            }

        }

    }


}
