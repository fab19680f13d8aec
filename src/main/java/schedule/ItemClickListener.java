/*
 * Turns a tap on a schedule-form row into listener.itemAction(position, ""). The empty value is
 * how a ScheduleListener tells a tap from typed text.
 */
package schedule;

import android.view.View;

/**
 * Row tap of the schedule form: reports the row position as the action. kind only tells the rows
 * apart (0 header image, 1 start date, 2 start date with dates shown, 7 end date).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ScheduleListener listener;
    public final int position;
    public final int kind;

    public ItemClickListener(ScheduleListener listener, int position, int kind) {
        this.listener = listener;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The row is identified by position alone.
        this.listener.itemAction(this.position, "");
    }
}
