/*
 * Reports the leave time shown in the row to ValvoVelListener.onTimeChanged; the class is left
 * non-final so that StayTimeClickListener can reuse it.
 */
package app.valvovel.tasks;

import android.view.View;

import app.preview.travel.ValvoVelInfo;
import kotlin.jvm.internal.Ref;

/**
 * Click on the leave-time row of the edit-stop dialog: the time picker opens at the time shown.
 */
public class TimeConfirmClickListener implements View.OnClickListener {
    private final ValvoVelListener listener;
    private final int position;
    /**
     * These holders are shared with the binding code; their elements are read at click time, not
     * copied here.
     */
    private final Ref.ObjectRef<String> hours;
    private final Ref.ObjectRef<String> minutes;
    private final ValvoVelInfo data;

    public TimeConfirmClickListener(ValvoVelListener listener, int position, Ref.ObjectRef<String> hours, Ref.ObjectRef<String> minutes,
              ValvoVelInfo data) {
        this.listener = listener;
        this.position = position;
        this.hours = hours;
        this.minutes = minutes;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Same steps as LeaveTimeClickListener but with the leave flag: "7" and "05" give hour 7,
        // minute 5 and the text "7:05", while text that is not a number throws
        // NumberFormatException.
        listener.onTimeChanged(position, Integer.parseInt(hours.element), Integer.parseInt(minutes.element),
                data.isUseCustomLeaveTime, hours.element + ":" + minutes.element);
    }
}
