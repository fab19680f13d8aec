/*
 * Shows a list of SubSaleItem entries as text labels in a RecyclerView and reports taps by
 * position. The framework calls onCreateViewHolder and onBindViewHolder, which hand off to
 * inflateViewHolder and bindItem. bindItem reads the entry through getItem, sets its title, and
 * picks a dark background for items on sale and a light one otherwise. The list given to the
 * constructor is kept by reference, so later changes to it appear only after a notify call.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.utility.OnItemClickListener;
import com.torvovik.tripforu.R;

import java.util.List;

public class SubSaleItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SubSaleItem> items;
    private OnItemClickListener itemClickListener;

    public SubSaleItemAdapter(Context context, List<SubSaleItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public static class SubSaleItemViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public SubSaleItemViewHolder(View v) {
            super(v);
            label = (TextView) v.findViewById(R.id.subSaleItemTextView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast works because inflateViewHolder only ever creates SubSaleItemViewHolder; the
        // class extends the raw Adapter type, so the framework passes the base holder type.
        bindItem((SubSaleItemAdapter.SubSaleItemViewHolder) holder, position);
    }

    public SubSaleItemAdapter.SubSaleItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_item_travel_mall_sub_sale_item, parent, false);
        return new SubSaleItemViewHolder(v);
    }

    public void bindItem(SubSaleItemAdapter.SubSaleItemViewHolder holder, final int i) {

        final SubSaleItem item = getItem(i);
        holder.label.setText(item.title);
        // Both branches set a background, so a recycled label never keeps the previous item's
        // shade.
        if(item.onSale) {
            holder.label.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_dark_gray);
        } else {
            holder.label.setBackgroundResource(R.drawable.bg_rounded_rectangle_full_mina_new_light_gray);
        }
        // The position i is captured at bind time. setOnItemClickListener must have been called
        // before any tap, because the listener is invoked without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public SubSaleItem getItem(int position) {
        return items.get(position);
    }

}
