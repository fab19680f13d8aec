/*
 * Shows a list of ForuArea items as RecyclerView rows inflated from item_place_new, with a circle
 * background that marks the selected area. The showFlags value, fixed in the constructor, picks
 * one of two row styles: a flag image loaded with Glide plus the country name, or the area name
 * alone. Row taps go to the OnAreaClickListener given to setListener. selectArea writes the
 * selected flags into the items of the caller's list, which the adapter holds by reference, and
 * then rebinds every row so the dark circle moves.
 */
package com.torvovik.tripforu.schedule.publishItinerary;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;

import java.util.List;

public class AreaImageAdapter extends RecyclerView.Adapter<AreaImageAdapter.AreaViewHolder> {

    /**
     * Finds the four row views once for each inflated row, so each bind only writes to these
     * fields.
     */
    public static class AreaViewHolder extends RecyclerView.ViewHolder {

        private ImageView circleImage;
        private ImageView flagImage;
        private TextView countryName;
        private TextView areaName;

        public AreaViewHolder(View itemView) {
            super(itemView);
            circleImage = (ImageView) itemView.findViewById(R.id.circleImage);
            flagImage = (ImageView) itemView.findViewById(R.id.flagImage);
            countryName = (TextView) itemView.findViewById(R.id.countryName);
            areaName = (TextView) itemView.findViewById(R.id.areaName);
        }
    }

    /**
     * Gets the adapter position and the bound area when a row is tapped.
     */
    interface OnAreaClickListener {
        void onAreaClick(int position, ForuArea area);
    }

    private Context context;
    private List<ForuArea> areas;
    private OnAreaClickListener listener;
    /**
     * There is no setter, so every row of one adapter uses the same style.
     */
    private boolean showFlags;

    public void setListener(OnAreaClickListener l) {
        this.listener = l;
    }

    public AreaImageAdapter(Context c, List<ForuArea> a, boolean showFlags) {
        this.context = c;
        this.areas = a;
        this.showFlags = showFlags;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_new, parent, false);
        return new AreaViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        final ForuArea area = getArea(position);

        // Both branches set a background because a recycled holder may still show the dark circle
        // of the item it showed before.
        if (area.getSelected())
            holder.circleImage.setBackgroundResource(R.drawable.bg_circle_mina_primary_dark);
        else
            holder.circleImage.setBackgroundResource(R.drawable.bg_circle_mina_primary);

        // Each branch sets all three views explicitly, so the row does not depend on the layout's
        // default visibility.
        if (showFlags) {
            holder.flagImage.setVisibility(View.VISIBLE);
            holder.countryName.setVisibility(View.VISIBLE);
            holder.areaName.setVisibility(View.GONE);

            // The flag address is a fixed prefix followed by the numeric area id, so area id 12
            // ends in "/FlagImage/12".
            String imageUrl = "http://www.vendor.example/api/FlagImage/" + area.areaId;
            Glide.with(context)
                    .load(imageUrl)
                    .into(holder.flagImage);
            holder.countryName.setText(area.name);
        }
        else {
            holder.flagImage.setVisibility(View.GONE);
            holder.countryName.setVisibility(View.GONE);
            holder.areaName.setVisibility(View.VISIBLE);
            holder.areaName.setText(area.name);
        }

        // The listener field is read when the tap happens, so setListener may run after binding
        // but must run before the first tap; position and area are the values captured at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAreaClick(position, area);
            }
        });
    }

    @Override
    public int getItemCount() { return areas.size(); }

    /**
     * selectArea also calls this, and it catches the exception that List.get throws for an index
     * out of range.
     */
    public ForuArea getArea(int position) { return areas.get(position); }

    /**
     * getArea runs before the clearing loop, so a bad p throws before any flag changes, and the
     * old selection stays. With three areas and p = 1, all three are cleared, item 1 is set, and
     * notifyDataSetChanged rebinds every row.
     */
    public void selectArea(int p) {
        try {
            ForuArea area = getArea(p);

            for (int i=0; i < areas.size(); i++) {
                areas.get(i).setSelected(false);
            }

            area.setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
