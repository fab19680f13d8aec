/*
 * Draws the stops of one itinerary as a vertical list in which each row shows a number, a category
 * name, a connecting line and a transport icon, all tinted with one of five palettes. The
 * constructor fixes the palette index and the ScheduleDetail list. bindItem then uses each row's
 * place in the list to decide which connector parts are visible, fills in the texts, and picks
 * colour resources from colorIndex and an icon from the detail's cost field. Taps are forwarded
 * with the row position through the adapter's own OnItemClickListener interface.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;

import java.util.List;

public class ViewItineraryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ScheduleDetail> details;
    /**
     * Chooses the palette for every row. Only its remainder modulo five is used, so 0 and 5 give
     * the same colours.
     */
    private int colorIndex;

    private OnItemClickListener itemClickListener;

    public ViewItineraryAdapter(Context context, int colorIndex, List<ScheduleDetail> details) {
        this.context = context;
        this.colorIndex = colorIndex;
        this.details = details;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Callback for row taps; it receives only the adapter position, not the ScheduleDetail.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public class ViewItineraryViewHolder extends RecyclerView.ViewHolder {
        private ImageView underLineImage;
        private ImageView markerImage;
        private TextView orderText;
        private TextView nameText;
        private ImageView trafficImage;
        private FrameLayout emptyLayout;

        public ViewItineraryViewHolder(View v) {
            super(v);

            // emptyLayout is toggled only for first, middle and last rows of a longer list; the
            // single-row case leaves it as the layout or an earlier bind set it.
            emptyLayout = (FrameLayout) v.findViewById(R.id.emptyLayout);
            underLineImage = (ImageView) v.findViewById(R.id.underLineImageView);
            markerImage = (ImageView) v.findViewById(R.id.markerImageView);
            orderText = (TextView) v.findViewById(R.id.orderTextView);
            nameText = (TextView) v.findViewById(R.id.nameTextView);
            trafficImage = (ImageView) v.findViewById(R.id.trafficImageView);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on inflateViewHolder only ever creating ViewItineraryViewHolder, because
        // the adapter is declared with the raw type.
        bindItem((ViewItineraryAdapter.ViewItineraryViewHolder) holder, position);
    }

    public ViewItineraryAdapter.ViewItineraryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_itinerary, parent, false);
        return new ViewItineraryViewHolder(v);
    }

    public void bindItem(final ViewItineraryAdapter.ViewItineraryViewHolder holder, final int i) {

        final ScheduleDetail detail = getItem(i);

        // The connector line and transport icon lead on to the next stop, so they are hidden on a
        // lone row and on the last row. With three stops, row 0 shows emptyLayout, line and icon;
        // row 1 hides emptyLayout but shows line and icon; row 2 hides all three.
        if(details.size() == 1) {
            holder.underLineImage.setVisibility(View.GONE);
            holder.trafficImage.setVisibility(View.GONE);
        } else if(i == 0) {
            holder.emptyLayout.setVisibility(View.VISIBLE);
            holder.underLineImage.setVisibility(View.VISIBLE);
            holder.trafficImage.setVisibility(View.VISIBLE);
        } else if(i == details.size() - 1) {
            holder.emptyLayout.setVisibility(View.GONE);
            holder.underLineImage.setVisibility(View.GONE);
            holder.trafficImage.setVisibility(View.GONE);
        } else {
            holder.emptyLayout.setVisibility(View.GONE);
            holder.underLineImage.setVisibility(View.VISIBLE);
            holder.trafficImage.setVisibility(View.VISIBLE);
        }

        // The number shown in the order text comes from endTime and the name from category, while
        // cost is used below as the transport kind that selects the icon.
        int order = detail.endTime;
        String name = detail.category;
        int cost = detail.cost;

        // Appending an empty string turns the int into text; passing the int itself to setText
        // would make Android treat it as a string resource id.
        holder.orderText.setText(order + "");
        holder.nameText.setText(name);

        // The color theme cycles through five palettes
        switch(colorIndex % 5) {
            // Example: colorIndex 7 gives 7 % 5 = 2, the pink palette. A negative index gives a
            // negative remainder, which matches no case and sets no colours.
            case 0:
                holder.underLineImage.setBackgroundResource(R.color.mina_new_dark_gray);
                holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_gray);
                holder.orderText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_gray));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_gray));
                // Cost values 1 to 5 select the car, walk, bus, custom and flight icons. Any other
                // value matches no case and leaves the icon's background untouched.
                switch(cost) {
                    case 1:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_car_mina_new_gray);
                        break;
                    case 2:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_walk_mina_new_gray);
                        break;
                    case 3:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_bus_mina_new_gray);
                        break;
                    case 4:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_custom_mina_new_gray);
                        break;
                    case 5:
                        // The flight icons are numbered rather than named by colour: palette 0
                        // uses flight_5, and palettes 1 to 4 use flight_1 to flight_4 in turn.
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_flight_5);
                        break;
                }
                break;
            // Palettes 1 to 4 repeat the steps of palette 0 with their own colours: line colour,
            // marker drawable, the two text colours read through the Context's resources, then the
            // cost-based icon.
            case 1:
                holder.underLineImage.setBackgroundResource(R.color.mina_new_dark_lake_blue);
                holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_lake_blue);
                holder.orderText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_lake_blue));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_lake_blue));
                switch(cost) {
                    case 1:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_car_mina_new_lake_blue);
                        break;
                    case 2:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_walk_mina_new_lake_blue);
                        break;
                    case 3:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_bus_mina_new_lake_blue);
                        break;
                    case 4:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_custom_mina_new_lake_blue);
                        break;
                    case 5:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_flight_1);
                        break;
                }
                break;
            case 2:
                holder.underLineImage.setBackgroundResource(R.color.mina_new_dark_pink);
                holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_pink);
                holder.orderText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_pink));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_pink));
                switch(cost) {
                    case 1:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_car_mina_new_pink);
                        break;
                    case 2:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_walk_mina_new_pink);
                        break;
                    case 3:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_bus_mina_new_pink);
                        break;
                    case 4:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_custom_mina_new_pink);
                        break;
                    case 5:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_flight_2);
                        break;
                }
                break;
            case 3:
                holder.underLineImage.setBackgroundResource(R.color.mina_new_dark_green);
                holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_green);
                holder.orderText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_green));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_green));
                switch(cost) {
                    case 1:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_car_mina_new_green);
                        break;
                    case 2:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_walk_mina_new_green);
                        break;
                    case 3:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_bus_mina_new_green);
                        break;
                    case 4:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_custom_mina_new_green);
                        break;
                    case 5:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_flight_3);
                        break;
                }
                break;
            case 4:
                holder.underLineImage.setBackgroundResource(R.color.mina_new_dark_orange);
                holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_orange);
                holder.orderText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_orange));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.mina_new_dark_orange));
                switch(cost) {
                    case 1:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_car_mina_new_orange);
                        break;
                    case 2:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_walk_mina_new_orange);
                        break;
                    case 3:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_bus_mina_new_orange);
                        break;
                    case 4:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_custom_mina_new_orange);
                        break;
                    case 5:
                        holder.trafficImage.setBackgroundResource(R.drawable.ic_long_flight_4);
                        break;
                }
                break;
        }

        // The captured i is the position at bind time. A listener must be set before any tap,
        // since it is called directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per ScheduleDetail with no header or footer, so positions map straight onto the
        // list and getItem.
        return details.size();
    }

    public ScheduleDetail getItem(int position) {
        return details.get(position);
    }

}
