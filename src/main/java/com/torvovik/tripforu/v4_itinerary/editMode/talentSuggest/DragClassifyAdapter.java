/*
 * Draws a fixed row of five type buttons from a shared list of DragClassify items and reports taps
 * by position. bindItemView picks each button's icon from the item's type and selected flag. The
 * click listener only passes the position on; the caller decides whether to call toggleSelection,
 * deselectItem or deselectAll. Those methods change the flags in the list and redraw every item.
 * The list is held by reference, so changes made through the adapter are seen by its owner and the
 * reverse.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.torvovik.tripforu.R;

import java.util.List;

public class DragClassifyAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Shared with the caller, not copied; it must hold at least five items because getItemCount is
     * fixed at five.
     */
    private List<DragClassify> classifies;
    /**
     * Must be set before any button is tapped, because the click handler calls it without a null
     * check.
     */
    private DragClassifyAdapter.OnItemClickListener itemClickListener;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((DragClassifyAdapter.DragClassifyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemViewHolder(parent, viewType);
    }


    public void setOnItemClickListener (DragClassifyAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public DragClassifyAdapter(Context context, List<DragClassify> classifies)
    {
        this.context = context;
        this.classifies = classifies;
    }


    /**
     * The second argument receives the view type from onCreateViewHolder; only one item layout is
     * used.
     */
    public DragClassifyViewHolder inflateItemViewHolder(ViewGroup parent,
                                                      int pos) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_drag_classify, parent, false);
        return new DragClassifyViewHolder(view);
    }

    public void bindItemView(DragClassifyAdapter.DragClassifyViewHolder holder,
                             final int position) {
        DragClassify classify = getClassify(position);

        // Types 0 to 4 each have an active and a deactivated icon. A type outside that range sets
        // no image, so a recycled button keeps its previous icon.
        if(classify.selected)
        {
            switch (classify.type)
            {
                case 0:
                    holder.typeButton.setImageResource(R.drawable.ic_get_spot);
                    break;
                case 1:
                    holder.typeButton.setImageResource(R.drawable.ic_get_food);
                    break;
                case 2:
                    holder.typeButton.setImageResource(R.drawable.ic_get_shopping);
                    break;
                case 3:
                    holder.typeButton.setImageResource(R.drawable.ic_get_hotel);
                    break;
                case 4:
                    holder.typeButton.setImageResource(R.drawable.ic_get_favorite);
                    break;
            }
        }
        else
        {
            switch (classify.type)
            {
                case 0:
                    holder.typeButton.setImageResource(R.drawable.ic_get_spot_deactivate);
                    break;
                case 1:
                    holder.typeButton.setImageResource(R.drawable.ic_get_food_deactivate);
                    break;
                case 2:
                    holder.typeButton.setImageResource(R.drawable.ic_get_shopping_deactivate);
                    break;
                case 3:
                    holder.typeButton.setImageResource(R.drawable.ic_get_hotel_deactivate);
                    break;
                case 4:
                    holder.typeButton.setImageResource(R.drawable.ic_get_favorite_deactivate);
                    break;
            }
        }


        holder.typeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time; the adapter itself changes no
                // selection on a tap.
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at five regardless of the list size, so a shorter list makes getClassify throw
        // while binding.
        return 5;
    }

    public class DragClassifyViewHolder extends RecyclerView.ViewHolder
    {
        private ImageButton typeButton;

        public DragClassifyViewHolder(View view)
        {
            super(view);
            typeButton = view.findViewById(R.id.typeButton);
        }

    }

    public DragClassify getClassify(int position)
    {
        return classifies.get(position);
    }

    public boolean isClassifySelected(int position)
    {
        return getClassify(position).getSelected();
    }

    /**
     * Clears every item, then tests the target. The loop has already cleared the target, so the
     * test always finds it unselected and the call always leaves only that item selected. An
     * out-of-range position throws in getClassify before the loop, is caught and printed, and
     * nothing changes.
     */
    public void toggleSelection(int position)
    {
        try {
            DragClassify classify = getClassify(position);
            for(int i = 0; i < classifies.size(); i++)
            {
                classifies.get(i).setSelected(false);
            }

            if (classify.getSelected()) {
                classify.setSelected(false);
            } else {
                classify.setSelected(true);
            }
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Clears one item but redraws all; other items keep their flags, and a bad position is caught
     * and printed.
     */
    public void deselectItem(int position)
    {
        try {
            DragClassify classify = getClassify(position);
            classify.setSelected(false);
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Clears every flag and redraws all items.
     */
    public void deselectAll()
    {
        try {
            for(int i = 0; i < classifies.size(); i++)
            {
                classifies.get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
