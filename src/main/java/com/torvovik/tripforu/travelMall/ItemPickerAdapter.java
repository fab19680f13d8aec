/*
 * Lists plain strings as rows and reports a picked row to an OnItemPickListener with both its
 * position and its text. The list passed in is used directly.
 */
package com.torvovik.tripforu.travelMall;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvovik.tripforu.R;

import java.util.List;

public class ItemPickerAdapter extends RecyclerView.Adapter<ItemPickerAdapter.ItemViewHolder> {
    private List<String> items;
    private OnItemPickListener listener;

    public ItemPickerAdapter(List<String> items) {
        this.items = items;
    }

    public void setListener(OnItemPickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Position and text are captured at bind time. The listener must be set with setListener
        // before any row is clicked, because onClick calls it directly.
        final String item = getItem(position);
        holder.textView.setText(item);
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemPick(position, item);
                    }
                }
        );
    }

    /**
     * The parameter named view is the parent group. The row is inflated without attaching to it,
     * because RecyclerView attaches it itself.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup view, int viewType) {
        View view1 = LayoutInflater.from(view.getContext()).inflate(
                R.layout.item_item_picker,
                view,
                false
        );
        return new ItemViewHolder(view1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getItem(int position) {
        return items.get(position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        public ItemViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.itemTextView);
        }
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnItemPickListener {
        void onItemPick(int position, String text);
    }

}
