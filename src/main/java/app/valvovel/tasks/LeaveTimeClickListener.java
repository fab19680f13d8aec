/*
 * Reports the arrival time shown in the row to ValvoVelListener.onTimeChanged, together with the
 * arrival flag.
 */
package app.valvovel.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.preview.travel.ValvoVelInfo;
import kotlin.jvm.internal.Ref;

/**
 * Click on the arrival row of the edit-stop dialog: the time picker opens at the time shown.
 */
public final class LeaveTimeClickListener implements View.OnClickListener {
    private final ValvoVelInfo data;
    private final ValvoVelListener listener;
    private final int position;
    /**
     * These are shared holders: the binding code can change their element after this listener is
     * made, and the click reads whatever they hold at that moment.
     */
    private final Ref.ObjectRef<String> hours;
    private final Ref.ObjectRef<String> minutes;

    public LeaveTimeClickListener(RecyclerView.ViewHolder holder, ValvoVelInfo data, ValvoVelListener listener, int position,
                                  Ref.ObjectRef<String> hours, Ref.ObjectRef<String> minutes) {
        this.data = data;
        this.listener = listener;
        this.position = position;
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public void onClick(View view) {
        // Both strings must parse as integers or the click throws NumberFormatException; for "09"
        // and "30" this sends hour 9, minute 30 and the text "09:30", so the padding survives only
        // in the text.
        listener.onTimeChanged(position, Integer.parseInt(hours.element), Integer.parseInt(minutes.element),
                data.isUseCustomArrivalTime, hours.element + ":" + minutes.element);
    }
}
