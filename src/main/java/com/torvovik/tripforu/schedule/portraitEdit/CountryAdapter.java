/*
 * Shows one row per country keyword, each with the country's flag fetched over the network and its
 * name. bindItem reuses the place layout that CityAndDistrictAdapter also inflates, putting it
 * into country mode by showing the flag and country name and hiding the area name. It then loads
 * the flag with Glide from a remote address built from the keyword's id. Taps report the row
 * position and its keyword to the listener.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvovik.tripforu.R;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Keywords> keywords;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int position, Keywords keyword);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public CountryAdapter(Context context, List<Keywords> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        private ImageView circleImage;
        private ImageView flagImage;
        private TextView countryName;
        private TextView areaName;

        public CountryViewHolder(View v) {
            super(v);
            circleImage = (ImageView) v.findViewById(R.id.circleImage);
            flagImage = (ImageView) v.findViewById(R.id.flagImage);
            countryName = (TextView) v.findViewById(R.id.countryName);
            areaName = (TextView) v.findViewById(R.id.areaName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CountryAdapter.CountryViewHolder) holder, position);
    }

    public CountryAdapter.CountryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // item_place_new is shared with the area rows of CityAndDistrictAdapter, which is why
        // bindItem sets visibility explicitly.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_new, parent, false);
        return new CountryViewHolder(v);
    }

    public void bindItem(CountryAdapter.CountryViewHolder holder, final int i) {

        final Keywords keyword = keywords.get(i);
        // Visibility is set on every bind rather than trusted from the layout, so each row always
        // shows the flag and country name and never the area name.
        holder.flagImage.setVisibility(View.VISIBLE);
        holder.countryName.setVisibility(View.VISIBLE);
        holder.areaName.setVisibility(View.GONE);
        // Glide loads the image asynchronously into the flag view, tied to this adapter's context;
        // the keyword id is appended to the path as text.
        Glide.with(context).load("http://www.flagserver.example/api/FlagImage/" + keyword.id).into(holder.flagImage);
        holder.countryName.setText(keyword.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both position and keyword are captured at bind time, and a listener must be set
                // before the first tap.
                itemClickListener.onItemClick(i, keyword);
            }
        });

    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    public Keywords getItem(int position) {
        return keywords.get(position);
    }

}
