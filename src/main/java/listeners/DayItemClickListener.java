/*
 * Maps a tapped day tab to a row of the item list.
 */
package listeners;

import android.view.View;

import app.preview.travel.PositionListener;
import app.preview.travel.ValvoVelInfo;

import java.util.ArrayList;

/**
 * Day tab of the preview: scrolls the item list to that day's header row.
 */
public final class DayItemClickListener implements View.OnClickListener {
    private final PositionListener listener;
    private final ArrayList<ValvoVelInfo> data;
    private final int position;

    public DayItemClickListener(PositionListener listener, ArrayList<ValvoVelInfo> data, int position, int kind) {
        this.listener = listener;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This reports the day's dayPosition, not the tab index. For example, tab 1 whose header
        // sits at row 6 sends 6.
        listener.onPositionChanged(data.get(position).dayPosition);
    }
}
