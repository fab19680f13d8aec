/*
 * Writes the arrival box's state into the row's ValvoVelInfo.
 */
package app.valvovel.tasks;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.preview.travel.ValvoVelInfo;

/**
 * The "system calculated" box of the arrival row: unchecked means a custom arrival time. Only
 * the user's changes count, not the ones made while the row is bound.
 */
public final class LeaveFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final ValvoVelInfo data;

    public LeaveFlagCheckListener(ValvoVelInfo data, RecyclerView.ViewHolder holder) {
        this.data = data;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isShown is false while the view is not attached and visible, which filters out the
        // setChecked calls made during binding.
        if (buttonView.isShown()) {
            // The value is inverted: a checked box means the system time, so checked stores false
            // and unchecked stores true.
            data.isUseCustomArrivalTime = !isChecked;
        }
    }
}
