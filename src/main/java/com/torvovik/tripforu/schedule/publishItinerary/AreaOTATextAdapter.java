/*
 * Shows OTAGeo items as spinner entries, putting each item's name into the selectAreaText view of
 * a row inflated from layoutResId. Closed rows reuse convertView through a holder stored in the
 * view's tag. Drop-down rows come from ArrayAdapter's default view and are only recolored.
 * Position 0 acts as a header: isEnabled returns false for it so it can't be picked, and it uses
 * the primary text colour while every other position is dark gray.
 */
package com.torvovik.tripforu.schedule.publishItinerary;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.OTAPublishItineary.OTAGeo.OTAGeo;

public class AreaOTATextAdapter extends ArrayAdapter<OTAGeo> {
    /**
     * Holds the row's single TextView; it is stored as the view's tag so a recycled convertView
     * skips the lookup.
     */
    static class OTATextViewHolder {
        TextView textView;
    }

    private int layoutResId;
    private Context context;

    @SuppressWarnings("unused")
    protected AreaOTATextAdapter() {
        super(null, 0);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final OTATextViewHolder holder;

        if (v == null) {
            v = ((Activity)context).getLayoutInflater().inflate(layoutResId, parent, false);
            holder = new OTATextViewHolder();
            holder.textView = (TextView) v.findViewById(R.id.selectAreaText);
            v.setTag(holder);
        }
        else {
            holder = (OTATextViewHolder) v.getTag();
        }

        final OTAGeo geo = getItem(position);
        holder.textView.setText(geo.name);

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The cast needs the drop-down row's root view to be a TextView.
        TextView tv = (TextView) view;

        // Set the text color manually based on position.
        if (position == 0) {
            tv.setTextColor(context.getResources().getColor(R.color.mina_primary_text));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.mina_new_dark_gray));
        }

        return view;
    }

    /**
     * Pairs with the header colour in getDropDownView: position 0 is shown but can't be selected.
     */
    @Override
    public boolean isEnabled(int position){
        if (position == 0)
            return false;
        else
            return true;
    }
}
