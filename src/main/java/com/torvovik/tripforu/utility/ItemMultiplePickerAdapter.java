/*
 * Binds a list of ItemMultiplePicker rows to RecyclerView rows made of a title and a radio button,
 * and forwards row taps to a listener without changing the selection itself. The adapter keeps the
 * caller's list object, so selection changes made through clearSelection, deselectItem or the
 * items themselves are seen by both sides. The caller must call a notify method afterwards for the
 * rows to redraw.
 */
package com.torvovik.tripforu.utility;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvovik.tripforu.R;

import java.util.ArrayList;
import java.util.List;

public class ItemMultiplePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ItemMultiplePicker> items;
    private OnPickerItemClickListener itemClickListener;

    public void setItemClickListener(OnPickerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ItemMultiplePickerAdapter(List<ItemMultiplePicker> movies) {
        this.items = movies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((MultipleItemViewHolder) holder, position);
    }

    public MultipleItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_item_multiple_picker, parent, false);
        return new MultipleItemViewHolder(itemView);
    }

    public void bindItemViewHolder(MultipleItemViewHolder holder, final int position) {
        final ItemMultiplePicker item = getItem(position);

        holder.itemTextView.setText(item.title);

        // Both branches are needed because holders are recycled, and a reused radio button would
        // otherwise keep the previous row's state.
        if (item.selected) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }

        // The position captured here is the one from the latest bind. itemClickListener must be
        // set before any tap, as it is called without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemPicked(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ItemMultiplePicker getItem(int position) {
        return items.get(position);
    }

    public void clearSelection() {
        for (ItemMultiplePicker pickerItem : items) pickerItem.setSelected(false);
    }

    public void deselectItem(int position) {
        items.get(position).setSelected(false);
    }

    /**
     * Collects ids when getItemId is true and titles otherwise, in list order. If rows A and C are
     * selected and B is not, it returns [A, C]. With nothing selected it returns null rather than
     * an empty list, so callers must check for null.
     */
    public List<String> getSelectedItems(boolean getItemId) {
        List<String> selectedItems = new ArrayList<>();

        for (ItemMultiplePicker pickerItem : items) {
            if (pickerItem.selected) {
                if (getItemId) {
                    selectedItems.add(pickerItem.itemId);
                } else {
                    selectedItems.add(pickerItem.title);
                }
            }
        }

        if (selectedItems.size() == 0) {
            selectedItems = null;
        }

        return selectedItems;
    }

    public class MultipleItemViewHolder extends RecyclerView.ViewHolder {

        private TextView    itemTextView;
        private RadioButton radioButton;

        public MultipleItemViewHolder(View itemView) {
            super(itemView);
            radioButton  = (RadioButton) itemView.findViewById(R.id.itemRadioButton);
            itemTextView = (TextView)    itemView.findViewById(R.id.itemTextView);
        }
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnPickerItemClickListener {
        void onItemPicked(int position, ItemMultiplePicker pickerItem);
    }
}
