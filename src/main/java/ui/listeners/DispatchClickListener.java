/*
 * Routes a view click to one of four callbacks chosen by kind, each fed data picked by the stored
 * position. The generic constructor accepts any kind with untyped target and data, while the
 * second fixes kind 0 for a category list. Kinds 0, 2 and the default read an ArrayList at
 * position, so position must still be a valid index when the click arrives.
 */
package ui.listeners;

import Activity.MultiEditActivity.MultiEditAdapter;

import android.view.View;

import java.util.ArrayList;

import activity.multiedit.coroutines.MultiEditListener;
import app.poi.SearchMapCategoryModel;
import app.poi.SearchMapResultListener;
import app.preview.travel.PositionListener;
import app.preview.travel.ValvoVelInfo;
import app.valvovel.tasks.ValvoVelListener;

/**
 * Click listener shared by several adapters; {@code kind} selects which adapter's handling runs.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * kind 0 reads a category list, 1 a header row, 2 a PositionListener, and any other value a
     * ValvoVelListener. target and data must hold the matching types, or onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final int position;
    public final Object target;
    public final Object data;

    /**
     * Argument order differs from field order: o becomes target, o2 becomes data, n becomes
     * position and n2 becomes kind.
     */
    public DispatchClickListener(final Object o, final Object o2, final int n, final int n2) {
        this.kind = n2;
        this.target = o;
        this.data = o2;
        this.position = n;
    }

    public DispatchClickListener(final SearchMapResultListener listener, final int position, final ArrayList data) {
        this.kind = 0;
        this.target = listener;
        this.position = position;
        this.data = data;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                SearchMapResultListener listener = (SearchMapResultListener) this.target;
                ArrayList items = (ArrayList) this.data;
                // Sends the position together with the categoryId of the entry at that position;
                // for example, position 2 sends items.get(2).categoryId.
                listener.onPageChanged(this.position, ((SearchMapCategoryModel) items.get(this.position)).categoryId);
                break;
            }
            case 1: {
                MultiEditAdapter.HeaderViewHolder holder = (MultiEditAdapter.HeaderViewHolder) this.target;
                MultiEditListener listener = (MultiEditListener) this.data;
                // The on option is checked and the off option unchecked before the listener is
                // called, so the toggle already shows the choice when the listener runs.
                holder.binding.optionOn.setChecked(true);
                holder.binding.optionOff.setChecked(false);
                listener.onMenuItemSelected(this.position);
                break;
            }
            case 2: {
                PositionListener listener = (PositionListener) this.target;
                ArrayList items = (ArrayList) this.data;
                listener.onPositionChanged(((ValvoVelInfo) items.get(this.position)).dayPosition);
                break;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                ValvoVelListener listener = (ValvoVelListener) this.target;
                ArrayList items = (ArrayList) this.data;
                listener.onItemSelected(((ValvoVelInfo) items.get(this.position)).dayPosition);
                break;
            }
        }
    }
}
