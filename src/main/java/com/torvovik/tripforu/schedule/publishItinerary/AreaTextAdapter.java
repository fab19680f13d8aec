/*
 * Spinner adapter for ForuArea items that shows each area's name and can also find an area, or its
 * index, by numeric id. getView inflates layoutResId through the Activity's inflater and caches
 * the selectAreaText view in a tag holder, while getDropDownView only recolors ArrayAdapter's
 * default drop-down rows. Position 0 acts as a header that can't be selected and uses a different
 * colour. findAreaById and indexOfAreaId scan the list given to the constructor, which is the same
 * list passed to ArrayAdapter.
 */
package com.torvovik.tripforu.schedule.publishItinerary;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;

import java.util.List;

public class AreaTextAdapter extends ArrayAdapter<ForuArea> {

    static class TextViewHolder {
        TextView textView;
    }

    private int layoutResId;
    private Context context;

    private List<ForuArea> areas;

        @SuppressWarnings("ignored")
    public AreaTextAdapter(Context context, int layoutResource, List<ForuArea> a) {
        super(context, layoutResource, a);
        this.context = context;
        this.layoutResId = layoutResource;
        this.areas = a;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final TextViewHolder holder;

        if (v == null) {
            // Casting context to Activity means the adapter must be built with an Activity
            // context.
            v = ((Activity)context).getLayoutInflater().inflate(layoutResId, parent, false);
            holder = new TextViewHolder();
            holder.textView = (TextView) v.findViewById(R.id.selectAreaText);
            v.setTag(holder);
        }
        else {
            holder = (TextViewHolder) v.getTag();
        }

        final ForuArea a = getItem(position);
        holder.textView.setText(a.name);

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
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
     * The loop doesn't stop at the first match, so when ids repeat the last matching area is
     * returned; if nothing matches the result is null.
     */
    public ForuArea findAreaById(int areaId) {
        ForuArea currentArea = null;

        for (ForuArea area : areas) {
            if (areaId == area.areaId) {
                currentArea = area;
            }
        }

        return currentArea;
    }

    // Index of the matching area; the last index when none matches.
    public int indexOfAreaId(int areaId) {
        // position goes up before the test, so a match at index 0 leaves it at 1 and returns 0,
        // and an empty list returns -1.
        int position = 0;
        for (ForuArea area : areas) {
            position++;
            if (areaId == area.areaId)
                break;
        }

        return position-1;
    }

    @Override
    public boolean isEnabled(int position){
        if (position == 0)
            return false;
        else
            return true;
    }
}
