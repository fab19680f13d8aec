/*
 * Shows a list of spots as tappable rows, each with the spot's name and one background for an
 * enabled spot and another for a disabled one. The enabled flag on each SpotDetail acts as the
 * selection: selectSpot turns it on for one row and off for the rest, and hasSelectedSpot reports
 * whether any row has it. Taps are passed to the listener with the row position and its spot.
 */
package com.torvovik.tripforu.v4_itinerary;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;

import java.util.List;

public class WhereDoYouWannaGoAdapter extends RecyclerView.Adapter<WhereDoYouWannaGoAdapter.WhereDoYouWannaGoViewHolder> {
    public static class WhereDoYouWannaGoViewHolder extends RecyclerView.ViewHolder{

        private ImageView roundedRectangleImage;
        private TextView keywordText;

        public WhereDoYouWannaGoViewHolder(View itemView) {
            super(itemView);
            roundedRectangleImage = (ImageView)itemView.findViewById(R.id.roundedRectangleImage);
            keywordText = (TextView)itemView.findViewById(R.id.keywordText);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position, SpotDetail spot);
    }

    private Context context;
    /**
     * The caller's list is kept, not copied, so changes to it appear after a notify call.
     */
    private List<SpotDetail> spots;
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public WhereDoYouWannaGoAdapter(Context context, List<SpotDetail> spots) {
        this.context = context;
        this.spots = spots;
    }

    @Override
    public WhereDoYouWannaGoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_where_do_you_wanna_go, parent, false);
        return new WhereDoYouWannaGoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WhereDoYouWannaGoViewHolder holder, final int position) {
        final SpotDetail spot = getSpot(position);
        holder.roundedRectangleImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
        holder.keywordText.setText(spot.name);
        // The background is set from the enabled flag on every bind, since a recycled view keeps
        // the previous row's background.
        if (spot.getEnabled()){
            holder.roundedRectangleImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue);
        }else{
            holder.roundedRectangleImage.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_lake_blue_trans_60);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; a listener must be set before any row
                // is tapped.
                itemClickListener.onItemClick(position, spot);
            }
        });
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    public SpotDetail getSpot(int position){
        return spots.get(position);
    }

    /**
     * Clears every spot's flag, sets only the one at position, and redraws all rows.
     */
    public void selectSpot(int position){
        for (SpotDetail spot : spots){
            spot.setEnabled(false);
        }
        spots.get(position).setEnabled(true);
        notifyDataSetChanged();
    }

    public boolean hasSelectedSpot(){
        // Scans the whole list and returns true if any spot is enabled; an empty list gives false.
        boolean hasSelected = false;
        for (SpotDetail spot : spots){
            if (spot.getEnabled()) {
                hasSelected = true;
            }
        }

        return hasSelected;
    }
}
