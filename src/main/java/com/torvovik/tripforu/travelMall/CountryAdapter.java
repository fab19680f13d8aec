/*
 * Shows Country entries as clickable rows whose background marks the selected one. The selection
 * lives in the Country objects themselves. A click only reports the row position to the listener,
 * while selectCountry clears every flag, sets one and redraws all rows. The adapter keeps the list
 * reference it was given, so entries changed in that list show after a notify.
 */
package com.torvovik.tripforu.travelMall;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.utility.OnItemClickListener;
import com.torvovik.tripforu.R;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    private Context context;
    private List<Country> countries;
    private OnItemClickListener listener;

    public CountryAdapter(Context context, List<Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCountryViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        bindCountry(holder, position);
    }

    public CountryViewHolder createCountryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_item_travel_mall_country,
                parent,
                false
        );
        return new CountryViewHolder(view);
    }

    /**
     * Selected entries get the dark grey background and the others the light one. The position
     * passed on is the one at bind time. The listener must be set before any row is clicked,
     * because onClick calls it directly.
     */
    public void bindCountry(CountryViewHolder holder, final int position) {
        final Country country = getCountry(position);
        holder.nameView.setText(country.name);
        if (country.selected) holder.nameView.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_dark_gray);
        else holder.nameView.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_gray);
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(position);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public Country getCountry(int position) {
        return countries.get(position);
    }

    /**
     * The entry is fetched before any flag is cleared, so an out-of-range position throws first,
     * is caught and printed, and leaves the selection unchanged. For a list of three,
     * selectCountry(5) changes nothing.
     */
    public void selectCountry(int position) {
        try {
            Country country = getCountry(position);
            for (int i=0; i < countries.size(); i++)
                countries.get(i).setSelected(false);
            country.setSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public CountryViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.countryTextView);
        }
    }
}
