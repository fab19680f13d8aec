/*
 * Binds a list of MySchedule entries into rows of the itinerary list, one row per entry in list
 * order. onCreateViewHolder inflates a row and V4ItineraryViewHolder looks up its child views
 * once. onBindViewHolder then fills those views for the entry at that position and wires each row
 * control to the single OnItemClickListener, passing a string action tag. The list and the
 * exitMode flag are fixed at construction and shared by every row. The listener must be set before
 * any row is tapped, because the click handlers call it directly.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.utility.DateCalculator;
import com.torvovik.tripforu.utility.TripForUSharePreference;

import java.util.List;

/**
 *
 * 我的行程-清單
 *
 */

public class V4ItineraryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MySchedule> schedules;
    /**
     * Receives every row action. It stays null until setOnItemClickListener is called.
     */
    private OnItemClickListener itemClickListener;
    /**
     * When true, every row shows the exit button in place of the delete button. Only the
     * constructor sets it.
     */
    private boolean exitMode = false;

    public interface OnItemClickListener {
        /**
         * actionType is one of the literal tags used in bindViewHolder: "itemViewClick",
         * "deleteClick", "Exit", "copyClick" or "preview".
         */
        void onItemAction(int position, MySchedule schedule, String actionType);
    }

    /**
     * The list is kept by reference, so getItemCount and getSchedule read whatever the caller's
     * list currently holds.
     */
    public V4ItineraryAdapter(Context context, List<MySchedule> schedules, boolean exitMode) {
        this.context = context;
        this.schedules = schedules;
        this.exitMode = exitMode;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItineraryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItineraryViewHolder builds only V4ItineraryViewHolder,
        // whatever viewType is.
        bindViewHolder((V4ItineraryViewHolder) holder, position);
    }

    public V4ItineraryViewHolder createItineraryViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_itinerary_new, parent, false);
        V4ItineraryViewHolder viewHolder = new V4ItineraryViewHolder(view);
        return viewHolder;
    }

    /**
     * position is captured as final by the click handlers below, so they report the position this
     * row had when it was bound.
     */
    public void bindViewHolder(V4ItineraryViewHolder holder, final int position) {
        final MySchedule schedule = getSchedule(position);

        final String scheduleId = schedule.scheduleId;
        String scheduleName = schedule.title;
        String startDate = schedule.startDate;
        String endDate = schedule.endDate;
        // The note field is what Glide loads as the row image further down.
        String scheduleImage = schedule.note;
        Integer.valueOf(schedule.description).intValue();
        final String syncKey = schedule.syncKey;

        holder.nameText.setText(scheduleName);
        holder.startDateText.setText(startDate);
        holder.endDateText.setText(endDate);

        // member_type is read from preferences on every bind. The default 0 matches neither case
        // below, so both views keep whatever visibility the layout or a recycled row left them.
        int memberType = TripForUSharePreference.getInt("member_type", 0);
        int days = DateCalculator.countDaysInclusive(startDate, endDate);
        // The count is placed before the days_travel string, so a count of 3 reads as "3" followed
        // by that string.
        holder.otaDaysText.setText(days + context.getResources().getString(R.string.days_travel));
        // 會員類型 2 不顯示日期，改顯示天數
        switch (memberType){
            case 2:
                holder.normalDateLayout.setVisibility(View.GONE);
                holder.otaDaysText.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.normalDateLayout.setVisibility(View.VISIBLE);
                holder.otaDaysText.setVisibility(View.GONE);
                break;
        }

        // The same drawable is shown while the image loads and when loading fails.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large).error(R.drawable.bg_without_image_logo_large);
        // This is a half-size request for the same source. It is passed as the thumbnail of the
        // full request so a smaller version can appear first.
        RequestBuilder<Drawable> thumbnail = Glide.with(context).load(scheduleImage).apply(requestOptions).thumbnail(0.5f);
        Glide.with(context).load(scheduleImage).apply(requestOptions).thumbnail(thumbnail).into(holder.tripImage);

        // "0", "N" and null all hide the badge, and any other value becomes the badge text itself.
        // Every branch sets visibility, so a recycled row never keeps the previous row's badge.
        if (syncKey != null) {
            // 0 -> 不要顯示OTA的圓形按鈕
            if (syncKey.equals("0")) {
                holder.otaReplayCircleText.setVisibility(View.GONE);
            }
            // N -> 不要顯示OTA的圓形按鈕
            else if(syncKey.equals("N")) {
                holder.otaReplayCircleText.setVisibility(View.GONE);
            }
            // 非0或非N -> 要顯示OTA的圓形按鈕
            else {
                holder.otaReplayCircleText.setVisibility(View.VISIBLE);
                holder.otaReplayCircleText.setText(syncKey);
            }
        } else {
            holder.otaReplayCircleText.setVisibility(View.GONE);
        }

        // A row tap is reported for every item, including the example itinerary.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemAction(position, schedule, "itemViewClick");
            }
        });

        // 刪除行程、退出共編
        if(exitMode) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.exitButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.exitButton.setVisibility(View.GONE);
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Schedule id "1" is treated as the example itinerary. For it, delete and copy
                // only show a toast and never reach the listener, while tap, exit and preview
                // still do.
                if (scheduleId.equals("1")) {
                    String message = context.getResources().getString(R.string.not_support_for_example_itinerary);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    itemClickListener.onItemAction(position, schedule, "deleteClick");
                }
            }
        });

        holder.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemAction(position, schedule, "Exit");
            }
        });

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scheduleId.equals("1")) {
                    String message = context.getResources().getString(R.string.not_support_for_example_itinerary);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    itemClickListener.onItemAction(position, schedule, "copyClick");
                }
            }
        });

        holder.previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemAction(position, schedule, "preview");
            }
        });

    }

    @Override
    public int getItemCount() {
        // Read from the list given at construction, so the count follows whatever that list holds.
        return schedules.size();
    }

    public MySchedule getSchedule(int position) {
        return schedules.get(position);
    }

    /**
     * Holds a row's child views, looked up once per inflated row so binding does not search the
     * view tree again. The fields are private but the enclosing adapter can reach them because
     * this is a nested class.
     */
    public static class V4ItineraryViewHolder extends RecyclerView.ViewHolder {
        private ImageView tripImage;
        private TextView nameText;
        private LinearLayout normalDateLayout;
        private TextView startDateText;
        private TextView endDateText;
        private TextView otaDaysText;
        private TextView otaReplayCircleText;
        private ImageButton deleteButton;
        private ImageButton exitButton;
        private ImageButton copyButton;
        private ImageView previewButton;

        public V4ItineraryViewHolder(View itemView) {
            super(itemView);
            tripImage = itemView.findViewById(R.id.tripImageView);
            nameText = itemView.findViewById(R.id.nameTextView);
            normalDateLayout = itemView.findViewById(R.id.normalDateLayout);
            startDateText = itemView.findViewById(R.id.startDateTextView);
            endDateText = itemView.findViewById(R.id.endDateTextView);
            otaDaysText = itemView.findViewById(R.id.otaDaysText);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            exitButton = itemView.findViewById(R.id.exitButton);
            copyButton = itemView.findViewById(R.id.copyButton);
            // This is the badge whose visibility and text follow syncKey in bindViewHolder.
            otaReplayCircleText = itemView.findViewById(R.id.otaReplayCircleText);
            // preview_itinerary is an ImageView rather than an ImageButton, but it takes a click
            // listener like the others.
            previewButton = itemView.findViewById(R.id.preview_itinerary);

        }
    }

}
