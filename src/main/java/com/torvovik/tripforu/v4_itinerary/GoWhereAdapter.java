/*
 * Takes each item's getValue as its view type and builds every view in code: a Spinner for type 0,
 * and a padded black TextView for the others, bold for type 2. Binding then decides by the item's
 * class, not its type, so an item's value and its class have to agree. Spot clicks and spinner
 * changes both go to one OnItemClickListener, which must be set before the user can touch a row,
 * because it is called without a null check.
 */
package com.torvovik.tripforu.v4_itinerary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.v4_itinerary.editMode.RecycleViewBaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The destination list of GoWhereDialogFragment, by the items' view value: 0 a country, city or
 * district selection (a spinner of its areas), 1 a spot found by keyword (the marked one is
 * highlighted), 2 a section title.
 */
public class GoWhereAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Shared with the caller, not copied, so the caller's changes and its mark show up after a
     * notify call.
     */
    private final ArrayListMark<RecycleViewBaseItem> items;
    private OnItemClickListener listener;

    public GoWhereAdapter(Context context, ArrayListMark<RecycleViewBaseItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 gives a Spinner row, 1 a plain TextView row and 2 a bold TextView row.
        return items.get(position).getValue();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = new Spinner(parent.getContext());
        } else {
            TextView text = new TextView(parent.getContext());
            // 12 dp turned into pixels and cut down to an int: at density 2.5 this is 30 px.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setTextColor(Color.BLACK);
            if (viewType == 2) {
                text.setTypeface(Typeface.DEFAULT_BOLD);
            }
            view = text;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous holder is enough, because binding reads holder.itemView directly.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        RecycleViewBaseItem item = items.get(position);
        if (item instanceof ListSelectionItem) {
            final ListSelectionItem selection = (ListSelectionItem) item;
            List<String> names = new ArrayList<>();
            for (ForuArea area : selection.areas) {
                names.add(area.name);
            }
            Spinner spinner = (Spinner) holder.itemView;
            // Clearing the listener first keeps setAdapter and setSelection on a recycled spinner
            // from firing the previous row's callback.
            spinner.setOnItemSelectedListener(null);
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
            // selectedId is used as a spinner index; an index past the end of the list leaves the
            // spinner on its first entry.
            if (selection.selectedId < names.size()) {
                // animate is false, and the new listener is attached only after this call.
                spinner.setSelection(selection.selectedId, false);
            }
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int selectedId, long id) {
                    // The spinner also reports its current selection after layout; comparing with
                    // the stored id filters that out, along with any repeat of the current choice.
                    if (selectedId != selection.selectedId) {
                        // Passes the holder's current position, not the one it was bound at, as
                        // the type argument; it can be -1 while the row is being removed.
                        listener.onSelectionChanged(holder.getAdapterPosition(), selectedId);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else if (item instanceof GoWhereDialogFragment.pointItem) {
            TextView text = (TextView) holder.itemView;
            text.setText(((GoWhereDialogFragment.pointItem) item).spot.name);
            // Only the marked row gets the highlight colour; every other row is set back to
            // transparent so a recycled view does not keep it.
            text.setBackgroundColor(position == items.getMarkedPosition() ? 0xFFFFE0B2 : Color.TRANSPARENT);
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSpotClick(holder.getAdapterPosition());
                }
            });
        } else if (item instanceof GoWhereDialogFragment.sectionItem) {
            ((TextView) holder.itemView).setText(((GoWhereDialogFragment.sectionItem) item).title);
        }
    }

    public interface OnItemClickListener {
        void onSpotClick(int position);

        /**
         * type receives the adapter position of the selection row.
         */
        void onSelectionChanged(int type, int selectedId);
    }
}
