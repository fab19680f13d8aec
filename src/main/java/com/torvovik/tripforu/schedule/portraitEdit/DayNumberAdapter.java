/*
 * Draws a row of day numbers for the schedule, followed by one "add day" cell, and highlights the
 * days whose positions are selected. The number of days is read from
 * ScheduleManager.getDayDetails() on every call. getItemCount, getItemViewType and bindItem all
 * treat the position equal to that size as the add cell. A tap on a day calls onItemClick with its
 * zero-based position, and a tap on the add cell calls onAddClick.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.JsonTSDayStartTimeArray;

import java.util.ArrayList;

public class DayNumberAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Zero-based positions to highlight, starting empty; setSelectedPositions replaces the whole
     * list.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int position);
        public void onAddClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public static class DayNumberViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        private TextView dayNumberText;
        private TextView dayNumberAddText;

        public DayNumberViewHolder(View v, int viewType) {
            super(v);
            this.viewType = viewType;
            // Only the view for its own type is looked up, so the other text field stays null;
            // bindItem checks viewType before touching either field.
            if(viewType == 0) {
                dayNumberText = (TextView) v.findViewById(R.id.dayNumberText);
            }
            if(viewType == 1) {
                dayNumberAddText = (TextView) v.findViewById(R.id.dayNumberAddText);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DayNumberViewHolder) holder, position);
    }

    public DayNumberAdapter(Context context, ArrayList<JsonTSDayStartTimeArray> dayStartTimes) {
        this.context = context;
    }

    public DayNumberAdapter.DayNumberViewHolder inflateViewHolder(ViewGroup parent, int viewType) {

        View v;

        // Types 0 and 1 must match what getItemViewType returns for day cells and the add cell.
        if(viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_number, parent, false);
            return new DayNumberViewHolder(v, 0);
        } else if(viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_number_add_day, parent, false);
            return new DayNumberViewHolder(v, 1);
        }

        return null;

    }

    /**
     * The list is kept by reference and every row is redrawn. Later changes to the same list
     * appear only after another notify.
     */
    public void setSelectedPositions(ArrayList<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
        notifyDataSetChanged();
    }

    public void bindItem(DayNumberAdapter.DayNumberViewHolder holder, final int i) {

        // Example with three days: positions 0 to 2 show 1, 2 and 3, and each is highlighted if
        // its position is in selectedPositions; position 3 is the add cell.
        if(i != ScheduleManager.getDayDetails().size() && holder.viewType == 0) {
            holder.dayNumberText.setText((i + 1) + "");
            if(selectedPositions.contains(i)) {
                holder.dayNumberText.setBackgroundResource(R.color.mina_primary_dark);
                holder.dayNumberText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.dayNumberText.setBackgroundResource(R.color.white);
                holder.dayNumberText.setTextColor(context.getResources().getColor(R.color.black));
            }
            holder.dayNumberText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(i);
                }
            });
        }

        // The last row is the "add day" button
        if(i == ScheduleManager.getDayDetails().size() && holder.viewType == 1) {
            holder.dayNumberAddText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onAddClick(i);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count comes live from ScheduleManager, so this adapter must be notified whenever the
        // day list there changes.
        return ScheduleManager.getDayDetails().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == ScheduleManager.getDayDetails().size()) {
            return 1;
        }
        return 0;
    }

}
