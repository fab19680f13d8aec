/*
 * Feeds the preview's vertical list from a flat row list in which type 0 rows are day headers and
 * other rows hold a day's stops in a nested horizontal list. bindDetailItem creates a
 * DayDetailAdapter on each bind and gives it the row's StrokeDetailsItem, the 1-based day number
 * derived from the position, and a palette colour. A tap on any stop card passes its
 * ScheduleDetail to the single listener set on this outer adapter.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.AppDefines;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;

import java.util.ArrayList;

public class StrokePreviewDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public interface OnItemClickListener {
        void onItemClick(ScheduleDetail item);
    }

    private OnItemClickListener itemClickListener;
    private Context context;
    private ArrayList<StrokeRecyclerViewBaseItem> items;

    /**
     * Must be set before any stop card is tapped, because the nested adapters call it directly.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Keeps the caller's list itself, so rows added to it later appear only after the adapter is
     * notified.
     */
    public StrokePreviewDialogAdapter(Context context, ArrayList<StrokeRecyclerViewBaseItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 inflates the stop-strip row, and every other type, including 0, gets a day
        // header.
        if(viewType == 1)
        {
            View view = LayoutInflater.from(this.context).inflate(R.layout.list_new_stroke_option_select_itembar, parent, false);
            return new OptionViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_stroke_itinerary_preview_day, parent, false);
            return new DayViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 0 binds as a day header and anything else as a stop strip, matching the holders
        // created above for types 0 and 1.
        if(this.items.get(position).getItemType() == 0)
        {
            bindDayItem(holder, position);
        }
        else
        {
            bindDetailItem(holder, position);
        }
    }

    private void bindDayItem(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayHolder = (DayViewHolder) holder;
        StrokeDayItem day = (StrokeDayItem)this.items.get(position);

        // Days cycle through the first five palette entries: day 1 uses index 0, and day 6 wraps
        // back to index 0. The same colour tints the label, the dashed line (via SRC_IN) and the
        // date.
        int color = AppDefines.lightPalette[((day.getDayNumber()-1) % 5)];
        // setup daytext : date and background
        dayHolder.dayText.setText("DAY " + Integer.toString(day.getDayNumber()));
        dayHolder.dayText.setTextColor(color);
        dayHolder.dashLine.setBackgroundResource(R.drawable.bg_dash_mina_new_gray);
        dayHolder.dashLine.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // date text
        dayHolder.dateText.setText(day.label);
        dayHolder.dateText.setTextColor(color);

    }

    private void bindDetailItem(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Relies on the header/details pairing: the details row at position 3 is day 3 / 2 + 1 =
        // 2, which uses palette index 1.
        int dayCount = position/2 + 1;
        int color = AppDefines.lightPalette[(dayCount - 1) % 5];
        // A fresh nested adapter and layout manager are set on each bind, so a recycled holder
        // never keeps the previous day's stops.
        DayDetailAdapter detailAdapter = new DayDetailAdapter((StrokeDetailsItem)this.items.get(position), dayCount, color);
        optionViewHolder.optionRecyclerView.setLayoutManager(layoutManager);
        optionViewHolder.optionRecyclerView.setAdapter(detailAdapter);

    }

    class OptionViewHolder extends RecyclerView.ViewHolder
    {
        public RecyclerView optionRecyclerView;

        public OptionViewHolder(View v) {
            super(v);
            this.optionRecyclerView = v.findViewById(R.id.optionButtonView);
        }
    }

    class DayViewHolder extends RecyclerView.ViewHolder
    {
        TextView dayText;
        ImageView dashLine;
        TextView dateText;

        public DayViewHolder(View v) {
            super(v);
            this.dayText = v.findViewById(R.id.daytext);
            this.dashLine = v.findViewById(R.id.dashLine);
            this.dateText = v.findViewById(R.id.dateText);
        }
    }

    // Child Details Adapter
    public class DayDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public StrokeDetailsItem detailsItem;
        public int colorValue;
        public int dayNumber;

        // Attach StrokeDetailItem
        public DayDetailAdapter(StrokeDetailsItem detailsItem, int dayNumber, int colorValue) {
            this.detailsItem = detailsItem;
            this.dayNumber   = dayNumber;
            this.colorValue  = colorValue;
        }

        @Override
        public int getItemCount() {
            // Returns zero rows when the item or its detail list is null.
            return detailsItem != null && detailsItem.details != null? detailsItem.details.size() : 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflate the custom layout
            View view = inflater.inflate(R.layout.item_stroke_itinerary_preview_child, parent, false);

            // Return a new holder instance
            return new ChildViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChildViewHolder child = (ChildViewHolder) holder;
            ScheduleDetail currentDetail = this.detailsItem.getDetail(position);

            RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.bg_without_image_logo_large)
            .error(R.drawable.bg_without_image_logo_large);

            // Loads the spot photo with the logo as placeholder and error image, while a null or
            // empty URL loads the logo directly. Glide starts from the outer adapter's context.
            if(currentDetail.spot.photoUrl != null && !currentDetail.spot.photoUrl.equals("")) {
                Glide.with(context)
                .load(currentDetail.spot.photoUrl)
                .apply(options)
                .into(child.pointImageView);
            }
            else {
                Glide.with(context)
                        .load(R.drawable.bg_without_image_logo_large)
                .into(child.pointImageView);
            }

            int[] markerBackgrounds = new int[]{
                    R.drawable.ic_marker_white_mina_new_lake_blue,
                    R.drawable.ic_marker_white_mina_new_pink,
                    R.drawable.ic_marker_white_mina_new_green,
                    R.drawable.ic_marker_white_mina_new_orange,
                    R.drawable.ic_marker_white_mina_new_gray};

            int[] traffics = new int[] {
                    R.drawable.ic_long_car_mina_new_gray,
                    R.drawable.ic_long_walk_mina_new_gray,
                    R.drawable.ic_long_bus_mina_new_gray,
                    R.drawable.ic_custom_mina_new_gray,
                    R.drawable.ic_long_flight_5,
                    R.drawable.ic_car_mina_new_gray
            };

            // The marker follows the same five-way day cycle as the palette; for example, day 7
            // uses index 1.
            child.markerImageView.setBackgroundResource(markerBackgrounds[(dayNumber - 1) % 5]);
            // set Text
            child.nameTextView.setText(currentDetail.category);
            // The number on the card is the detail's endTime, tinted with the day colour.
            child.orderTextView.setText(currentDetail.endTime + "");
            child.orderTextView.setTextColor(colorValue);
            child.underLineLastImageView.setBackgroundColor(colorValue);
            child.underLineImageView.setBackgroundColor(colorValue);
            // First set up
            if(position==0){
                child.underLineLastImageView.setVisibility(View.INVISIBLE);
            }
            else{
                child.underLineLastImageView.setVisibility(View.VISIBLE);
            }

            // Last set up
            if(position == this.detailsItem.details.size() - 1)
            {
                child.underLineImageView.setVisibility(View.INVISIBLE);
                child.trafficImageView.setVisibility(View.INVISIBLE);
            }
            else
            {
                child.underLineImageView.setVisibility(View.VISIBLE);
                child.trafficImageView.setVisibility(View.VISIBLE);
                // cost selects one of the six traffic icons, so it must be between 0 and 5; the
                // icon is tinted with the day colour.
                child.trafficImageView.setImageResource(traffics[currentDetail.cost]);
                child.trafficImageView.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);
            }

            child.childItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the detail captured at bind time through the outer adapter's
                    // listener.
                    itemClickListener.onItemClick(currentDetail);
                }
            });
        }

        // Provide a direct reference to each of the views within a data item
        // Used to cache the views within the item layout for fast access
        class ChildViewHolder extends RecyclerView.ViewHolder{
            ImageView markerImageView;
            ImageView pointImageView;
            ImageView underLineImageView;
            ImageView underLineLastImageView;
            ImageView trafficImageView;
            TextView orderTextView;
            TextView nameTextView;
            ConstraintLayout childItem;

            public ChildViewHolder(@NonNull View itemView) {
                super(itemView);
                this.pointImageView         = itemView.findViewById(R.id.pointImage);
                this.trafficImageView       = itemView.findViewById(R.id.trafficImageView);
                this.markerImageView        = itemView.findViewById(R.id.markerImageView);
                this.orderTextView          = itemView.findViewById(R.id.orderTextView);
                this.nameTextView           = itemView.findViewById(R.id.nameTextView);
                this.underLineImageView     = itemView.findViewById(R.id.underLineImageView);
                this.underLineLastImageView = itemView.findViewById(R.id.underLineLastImageView);
                this.childItem              = itemView.findViewById(R.id.ChildItem);
            }
        }
    }
}
