/*
 * Binds Days entries to clickable rows in the same way as the country list. Each row shows the
 * name, the selected entry gets the dark grey background, and a click passes the row position to
 * the listener. selectDay moves the single selection and redraws every row. The list passed in is
 * used directly.
 */
package com.torvovik.tripforu.travelMall;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.utility.OnItemClickListener;
import com.torvovik.tripforu.R;

import java.util.List;

public class DaysAdapter extends RecyclerView.Adapter<DaysAdapter.DaysViewHolder> {
    private Context context;
    private List<Days> days;
    private OnItemClickListener listener;

    public DaysAdapter(Context context, List<Days> days) {
        this.context = context;
        this.days = days;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public DaysViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDaysViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DaysViewHolder holder, int position) {
        bindDays(holder, position);
    }

    public DaysViewHolder createDaysViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_item_travel_mall_days,
                parent,
                false
        );
        return new DaysViewHolder(view);
    }

    /**
     * Inside this method, days names the entry for this position, not the list field.
     */
    public void bindDays(DaysViewHolder holder, final int position) {
        final Days days = getDay(position);
        holder.nameView.setText(days.name);
        if (days.selected) holder.nameView.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_dark_gray);
        else holder.nameView.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_gray);
        // The position is captured at bind time, and the listener must already be set when a row
        // is clicked.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return days.size();
    }

    public Days getDay(int position) {
        return days.get(position);
    }

    /**
     * The local days shadows the field, hence this.days in the loop. Fetching first means a bad
     * position throws before any flag is cleared, is printed, and leaves every flag as it was.
     */
    public void selectDay(int position) {
        try {
            Days days = getDay(position);
            for (int i=0; i < this.days.size(); i++)
                this.days.get(i).setSelected(false);
            days.setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class DaysViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public DaysViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.daysTextView);
        }
    }
}
