/*
 * Lists a trip day by day: each row shows a "DAY n" badge, that day's date and a horizontal nested
 * list of its schedule entries drawn by ViewItineraryAdapter. Row i reads scheduleMap key i + 1
 * and dateList index i, and the row count is the map's size. Days must therefore be keyed 1 to n,
 * with at least n dates. A tap on a nested entry is resolved to its ScheduleDetail and handed to
 * the single OnItemClickListener.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.itineraryDetailView.ViewItineraryAdapter;
import com.torvovik.tripforu.utility.OverlapDecoration;
import com.torvovik.tripforu.utility.SetUpLayoutManager;

import java.util.List;
import java.util.Map;

public class ViewAllItineraryDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private Map<Integer, List<ScheduleDetail>> scheduleMap;
    private List<String> dateList;
    /**
     * This listener is called directly from nested item clicks, so it must be set before the user
     * can tap an entry.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onScheduleClicked(ScheduleDetail scheduleDetail);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The overlap decoration is added once, when the holder is created, so rebinding a recycled
     * holder does not stack decorations.
     */
    public static class ViewAllItineraryDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView daysText;
        private TextView dateText;
        private ImageView dashImage;
        private RecyclerView detailList;

        public ViewAllItineraryDetailViewHolder(View itemView, Context context) {
            super(itemView);

            daysText = (TextView) itemView.findViewById(R.id.daysText);
            dashImage = (ImageView) itemView.findViewById(R.id.dashImage);
            dateText = (TextView) itemView.findViewById(R.id.dateText);
            detailList = (RecyclerView) itemView.findViewById(R.id.itineraryDetailRecyclerView);
            detailList.addItemDecoration(new OverlapDecoration(context));
        }
    }

    public ViewAllItineraryDetailAdapter(Context context, Map<Integer, List<ScheduleDetail>> scheduleMap
            , List<String> dateList) {
        this.context = context;
        this.scheduleMap = scheduleMap;
        this.dateList = dateList;
    }

    @Override
    public ViewAllItineraryDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_all_itinerary, parent, false);
        return new ViewAllItineraryDetailViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewAllItineraryDetailViewHolder vHolder = (ViewAllItineraryDetailViewHolder) holder;
        final List<ScheduleDetail> dayDetails = getDayDetails(position);

        // The colour follows the one-based day modulo 5. Day 1 is lake blue, day 4 orange, day 5
        // light gray, and day 6 lake blue again.
        final int days = position + 1;

        vHolder.daysText.setText("DAY " + days);
        vHolder.dateText.setText(dateList.get(position));

        switch (days % 5) {
            case 0: // LIGHT GRAY
                vHolder.daysText.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_gray);
                vHolder.dateText.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                vHolder.dashImage.setBackgroundResource(R.drawable.bg_dash_mina_new_gray);
                break;
            case 1: // LAKE BLUE
                vHolder.daysText.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_lake_blue);
                vHolder.dateText.setTextColor(context.getResources().getColor(R.color.mina_new_lake_blue));
                vHolder.dashImage.setBackgroundResource(R.drawable.bg_dash_mina_new_lake_blue);
                break;
            case 2: // PINK RED
                vHolder.daysText.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_pink);
                vHolder.dateText.setTextColor(context.getResources().getColor(R.color.mina_new_pink));
                vHolder.dashImage.setBackgroundResource(R.drawable.bg_dash_mina_new_pink);
                break;
            case 3: // GREEN
                vHolder.daysText.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_green);
                vHolder.dateText.setTextColor(context.getResources().getColor(R.color.mina_new_green));
                vHolder.dashImage.setBackgroundResource(R.drawable.bg_dash_mina_new_green);
                break;
            case 4: // ORANGE
                vHolder.daysText.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_orange);
                vHolder.dateText.setTextColor(context.getResources().getColor(R.color.mina_new_orange));
                vHolder.dashImage.setBackgroundResource(R.drawable.bg_dash_mina_new_orange);
                break;
        }

        // Each bind sets up the nested list's layout manager again and attaches a new adapter with
        // this day's list, replacing the one left from the row's previous day.
        SetUpLayoutManager.setupHorizontal(context, vHolder.detailList);
        final ViewItineraryAdapter adapter = new ViewItineraryAdapter(context, days, dayDetails);
        vHolder.detailList.setAdapter(adapter);

        adapter.setOnItemClickListener(new ViewItineraryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The nested adapter reports a position within this day, and it is looked up in
                // the same dayDetails list that adapter was given.
                ScheduleDetail scheduleDetail = dayDetails.get(position);
                itemClickListener.onScheduleClicked(scheduleDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return scheduleMap.size();
    }

    /**
     * Converts a zero-based row into the one-based day key. Map.get returns null when the map has
     * no entry for that day.
     */
    public List<ScheduleDetail> getDayDetails(int position) {
        return scheduleMap.get(position + 1);
    }

}
