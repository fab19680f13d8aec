/*
 * Lists places from a Keywords list under one extra header row at position 0 and marks a selected
 * place. Every adapter position after 0 maps to keywords[position - 1] through getKeyword, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on the same header test.
 * selectItem clears the selected flag on every keyword, sets it on one, and redraws. A click
 * reports the position, together with the keyword for any row other than the header.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;

import java.util.List;

public class CityAndDistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Set once in the constructor and read only when a non-selected row is styled.
     */
    private boolean highlighted;
    private List<Keywords> keywords;
    private CityAndDistrictAdapter.OnItemClickListener itemClickListener;

    public CityAndDistrictAdapter(Context context, boolean highlighted, List<Keywords> keywords) {
        this.context = context;
        this.highlighted = highlighted;
        this.keywords = keywords;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, Keywords keyword);
    }

    public static class TrickHeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView circleImage;
        private ImageView flagImage;
        private TextView countryName;
        private TextView areaName;

        public TrickHeaderViewHolder(View v) {
            super(v);
            circleImage = (ImageView) v.findViewById(R.id.circleImage);
            flagImage = (ImageView) v.findViewById(R.id.flagImage);
            countryName = (TextView) v.findViewById(R.id.countryName);
            areaName = (TextView) v.findViewById(R.id.areaName);
        }
    }

    public static class TrickViewHolder extends RecyclerView.ViewHolder {
        private ImageView circleImage;
        private ImageView flagImage;
        private TextView countryName;
        private TextView areaName;

        public TrickViewHolder(View v) {
            super(v);
            circleImage = (ImageView) v.findViewById(R.id.circleImage);
            flagImage = (ImageView) v.findViewById(R.id.flagImage);
            countryName = (TextView) v.findViewById(R.id.countryName);
            areaName = (TextView) v.findViewById(R.id.areaName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Both types inflate the same layout, and only the holder class differs; onBindViewHolder
        // tells them apart with instanceof. The type numbers must match getItemViewType, because
        // any other value throws below.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_new, parent, false);
            return new TrickViewHolder(v);
        } else if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_new, parent, false);
            return new TrickHeaderViewHolder(v);
        }
        throw new RuntimeException("there is no type that matches the type "
                + viewType + " + make sure your using types correctly");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The header row has no keyword of its own, so none is read for position 0.
        final Keywords keyword = isHeaderPosition(position) ? null : getKeyword(position);
        if (holder instanceof CityAndDistrictAdapter.TrickViewHolder) {
            CityAndDistrictAdapter.TrickViewHolder nHolder = (CityAndDistrictAdapter.TrickViewHolder) holder;
            // A non-header row always has a keyword here. Its name must not be null, since equals
            // is called on it just below.
            nHolder.areaName.setText(keyword.name);
            // This row hides its circle and name; other rows show them again, since views are recycled.
            if (keyword.name.equals("無結果")) {
                nHolder.circleImage.setVisibility(View.GONE);
                nHolder.areaName.setVisibility(View.GONE);
            } else {
                nHolder.circleImage.setVisibility(View.VISIBLE);
                nHolder.areaName.setVisibility(View.VISIBLE);
            }
            // Every branch sets the circle background and text colour again, so a recycled row
            // does not keep another row's styling.
            if (keyword.isSelected()) {
                nHolder.circleImage.setBackgroundResource(R.drawable.bg_circle_mina_primary);
                nHolder.areaName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                if (highlighted) {
                    nHolder.circleImage.setBackgroundResource(R.drawable.bg_circle_mina_primary);
                    nHolder.areaName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    nHolder.circleImage.setBackgroundResource(R.drawable.bg_circle_mina_primary);
                    nHolder.areaName.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
        } else if (holder instanceof CityAndDistrictAdapter.TrickHeaderViewHolder) {
            CityAndDistrictAdapter.TrickHeaderViewHolder nHolder = (CityAndDistrictAdapter.TrickHeaderViewHolder) holder;
            // The header reuses the place layout but shows a fixed icon in its circle; its text
            // views are left as inflated.
            nHolder.circleImage.setBackgroundResource(R.drawable.bg_circle_mina_primary);
            nHolder.circleImage.setImageResource(R.drawable.ic_map_up);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the header and reports a null keyword. The listener must be set
                // before any tap, because it is called without a check.
                if(position == 0) {
                    itemClickListener.onItemClick(position, null);
                } else {
                    itemClickListener.onItemClick(position, keyword);
                }
            }
        });

    }

    public void selectItem(int position) {

        try {
            // The keyword is fetched before any flag is cleared, so a position past the end throws
            // and every selection stays as it was. Example: selectItem(3) selects keywords[2],
            // which is the row at adapter position 3.
            Keywords keyword = getKeyword(position);
            for (int i = 0; i < keywords.size(); i++) {
                keywords.get(i).setSelected(false);
            }
            keyword.setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            // Failures are only printed, and the caller gets no sign that the selection did not
            // change.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return keywords.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return 0;
        }
        return 1;
    }

    public Keywords getKeyword(int position) {
        // Rows after the header are shifted by one
        if (position > 0) {
            return keywords.get(position - 1);
        } else {
            // Position 0 is the header and onBindViewHolder does not call this method for it; if
            // it is called with 0, it returns the first keyword, the same one as position 1.
            return keywords.get(position);
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    /**
     * Redraws every row after the shared keywords list has been changed elsewhere.
     */
    public void refreshItems() { notifyDataSetChanged(); }
}
