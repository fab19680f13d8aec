/*
 * Shows a list of SpotDetail objects as RecyclerView rows from the item_circle_text layout, each
 * displaying the spot's name. A click on a row reports its position and spot through an
 * OnItemClickListener, which must be set before any row is clicked, since the click handler calls
 * it directly.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;

import java.util.List;

public class ParseTextCircleAdapter extends RecyclerView.Adapter<ParseTextCircleAdapter.ParseTextCircleViewHolder> {
    private List<SpotDetail> spots;

    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list itself, so changes made to it later appear once the adapter is
     * notified.
     */
    public ParseTextCircleAdapter(List<SpotDetail> spotDetails){
        spots = spotDetails;
    }

    @Override
    public ParseTextCircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_text, parent, false);

        return new ParseTextCircleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ParseTextCircleViewHolder holder, final int position) {
        final SpotDetail spot = getSpot(position);

        holder.textView.setText(spot.name);

        // The position and spot are captured when the row is bound, so a click reports the values
        // the row was last bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, spot);
            }
        });
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, SpotDetail spot);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static class ParseTextCircleViewHolder extends RecyclerView.ViewHolder {

        private ImageView circleImage;
        private TextView textView;

        public ParseTextCircleViewHolder(View itemView) {
            super(itemView);

            circleImage = (ImageView) itemView.findViewById(R.id.circleImage);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }
    }

    /**
     * Uses List.get, so a position outside the list fails instead of returning null.
     */
    public SpotDetail getSpot(int position) {
        return spots.get(position);
    }
}
