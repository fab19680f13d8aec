/*
 * Keeps isUseCustomLeaveTime in step with the box and rebinds the row, so the row can switch
 * between showing a leave time and a stay time.
 */
package app.valvovel.tasks;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.preview.travel.ValvoVelInfo;

/**
 * The leave-time box of the last row: checked shows a leave time, unchecked a stay time, so the
 * row is bound again when the user changes it.
 */
public final class LeaveStayCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final RecyclerView.ViewHolder holder;
    private final ValvoVelInfo data;

    public LeaveStayCheckListener(RecyclerView.ViewHolder holder, Context context, ValvoVelInfo data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The inequality check also stops a loop: rebinding sets the box to the stored value
        // again, which then matches, so no second notify follows.
        if (buttonView.isShown() && data.isUseCustomLeaveTime != isChecked) {
            data.isUseCustomLeaveTime = isChecked;
            // The binding adapter and its position are read at change time, so the right row is
            // refreshed even after rows above it have moved.
            holder.getBindingAdapter().notifyItemChanged(holder.getBindingAdapterPosition());
        }
    }
}
