/*
 * Lists spot search results by name, one row per element of the list given to the constructor, and
 * reports the tapped row's position and spot to a listener. onCreateViewHolder and
 * onBindViewHolder delegate to createSpotViewHolder and bindSpot. The list reference is kept as
 * given, so it must be non-null, and getItemCount reads its current size.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.SearchSpotByKeywordFromCloud.SearchSpotByKeywordFromCloud;

import java.util.List;

public class SimilarSpotAdapter extends RecyclerView.Adapter {

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnSpotClickListener {

        void onSpotClick(int position, SearchSpotByKeywordFromCloud spot);
    }

    private OnSpotClickListener listener;
    private List<SearchSpotByKeywordFromCloud> spots;

    public void setOnSpotClickListener(OnSpotClickListener listener) {

        this.listener = listener;
    }

    public SimilarSpotAdapter(List<SearchSpotByKeywordFromCloud> spots) {

        this.spots = spots;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createSpotViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder always returns a SimilarSpotViewHolder.
        bindSpot((SimilarSpotViewHolder) holder, position);
    }

    public SimilarSpotViewHolder createSpotViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_similar_spot, parent, false);
        return new SimilarSpotViewHolder(view);
    }

    public void bindSpot(SimilarSpotViewHolder holder, final int position) {

        // The position and spot are captured when the row is bound; if items move without a
        // rebind, a tap reports the old position.
        final SearchSpotByKeywordFromCloud spot = getSpot(position);

        holder.nameText.setText(spot.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Throws NullPointerException if a row is tapped before setOnSpotClickListener has
                // been called.
                listener.onSpotClick(position, spot);
            }
        });
    }

    public class SimilarSpotViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public SimilarSpotViewHolder(@NonNull View view) {

            super(view);

            nameText = view.findViewById(R.id.similarSpotText);
        }
    }

    @Override
    public int getItemCount() {

        return spots.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public SearchSpotByKeywordFromCloud getSpot(int position) {

        return spots.get(position);
    }
}
