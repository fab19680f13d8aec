/*
 * Turns a tap on the strip into a row index of the detail list.
 */
package handlers;

import android.view.View;

import java.util.ArrayList;

import app.preview.travel.ValvoVelInfo;
import app.valvovel.tasks.ValvoVelListener;

/**
 * Click on a day of the day strip (kind 3): the listener gets that day's header row in the
 * detail list.
 */
public final class DayClickListener implements View.OnClickListener {
    private final ValvoVelListener listener;
    private final ArrayList<ValvoVelInfo> days;
    private final int position;

    public DayClickListener(ValvoVelListener listener, ArrayList<ValvoVelInfo> days, int position, int kind) {
        this.listener = listener;
        this.days = days;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The strip index only picks the day; the day's dayPosition is what gets reported. For
        // example, strip entry 2 with dayPosition 9 sends 9.
        listener.onNoteChanged(days.get(position).dayPosition);
    }
}
