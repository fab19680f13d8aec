/*
 * Shows the spots in a list that belongs to the caller and changes that list as the user works.
 * The adapter does not copy the list: getSpotDetails hands back the same object, and a drag
 * reorders it in place through onMoveItem. The remove button and a left swipe do not delete
 * anything themselves. They only pass a position to OnSpotActionListener, and removeSpot is the
 * method that changes the list and animates the row. Click and swipe handlers call the listener
 * without a null check, so setListener must run before the first tap or swipe.
 */
package com.torvovik.tripforu.v4_itinerary.editMode.textGenerator;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;

import java.util.List;

/**
 * The spots found in the pasted text, one row each (name and a remove button): a long press drags a
 * row to another place, a swipe to the left or the button removes it, a tap on the name reports the
 * spot. A checked (favourite) spot's row is highlighted.
 */
public class TextGeneratorAdapter extends RecyclerView.Adapter<TextGeneratorAdapter.SpotViewHolder>
        implements DraggableItemAdapter<TextGeneratorAdapter.SpotViewHolder>, SwipeableItemAdapter<TextGeneratorAdapter.SpotViewHolder> {

    /**
     * The caller's own list, so every reorder or removal made here is visible to whoever passed it
     * in.
     */
    private final List<SpotDetail> spots;
    private OnSpotActionListener listener;

    public TextGeneratorAdapter(List<SpotDetail> spots) {
        this.spots = spots;
        // Stable ids let each row keep its identity while it moves during a drag. The ids come
        // from getItemId below.
        setHasStableIds(true);
    }

    public void setListener(OnSpotActionListener listener) {
        this.listener = listener;
    }

    public SpotDetail getSpot(int position) {
        return spots.get(position);
    }

    public List<SpotDetail> getSpotDetails() {
        return spots;
    }

    /**
     * Removes the spot and animates only that row. Every spot after it moves up one position.
     */
    public void removeSpot(int position) {
        spots.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from object identity, not from content. A SpotDetail keeps its id wherever
        // it is dragged, and two equal but separate spot objects get different ids.
        return System.identityHashCode(spots.get(position));
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    @Override
    public SpotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The outer FrameLayout stays in place, while the inner container is the part that slides
        // on a swipe (see getSwipeableContainerView).
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(parent.getContext());
        name.setTextColor(Color.BLACK);
        // Converts 16 dp to pixels. For example, a density of 2.0 gives 32 px of padding on every
        // side.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        name.setPadding(padding, padding, padding, padding);
        // A width of 0 with weight 1 gives the name all the width the Remove button leaves free.
        container.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button remove = new Button(parent.getContext());
        remove.setText("Remove");
        container.addView(remove, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SpotViewHolder(row, container, name, remove);
    }

    @Override
    public void onBindViewHolder(final SpotViewHolder holder, int position) {
        SpotDetail spot = spots.get(position);
        holder.name.setText(spot.name);
        // Both branches set a colour, so a recycled holder never keeps the highlight of the spot
        // it showed before.
        holder.container.setBackgroundColor(spot.checked ? 0xFFFFE0B2 : Color.WHITE);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the click happens, not when the row was bound, because
                // drags and removals can move the row after binding. NO_POSITION, which shows up
                // while the row is being removed or laid out again, is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onSpotClick(position, spots.get(position));
            }
        });
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The button only reports its position. The listener decides whether to call
                // removeSpot.
                listener.onRemoveClick(position);
            }
        });
    }

    @Override
    public boolean onCheckCanStartDrag(SpotViewHolder holder, int position, int x, int y) {
        // Any point on the row can start a drag.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(SpotViewHolder holder, int position) {
        // Null puts no limit on the range of positions a row can be dragged over.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Removes the spot and inserts it again at the target. For example, moving position 0 to 2
        // in [A,B,C,D] gives [B,C,D] and then [B,C,A,D], so A ends at index 2.
        spots.add(toPosition, spots.remove(fromPosition));
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Rebinds every row when a drag starts and again when it ends.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
    }

    @Override
    public int onGetSwipeReactionType(SpotViewHolder holder, int position, int x, int y) {
        // Only a leftward swipe is allowed.
        return SwipeableItemConstants.REACTION_CAN_SWIPE_LEFT;
    }

    @Override
    public void onSwipeItemStarted(SpotViewHolder holder, int position) {
        notifyDataSetChanged();
    }

    @Override
    public void onSetSwipeBackground(SpotViewHolder holder, int position, int type) {
    }

    @Override
    public SwipeResultAction onSwipeItem(SpotViewHolder holder, final int position, int result) {
        // Any result other than a full left swipe makes the row spring back unchanged.
        if (result != SwipeableItemConstants.RESULT_SWIPED_LEFT) {
            return new SwipeResultActionDefault();
        }
        // The position is captured when the swipe happens, and the removal request goes through
        // the same listener call as the Remove button.
        return new SwipeResultActionRemoveItem() {
            @Override
            protected void onPerformAction() {
                listener.onRemoveClick(position);
            }
        };
    }

    public static class SpotViewHolder extends AbstractDraggableSwipeableItemViewHolder {
        final LinearLayout container;
        final TextView name;
        final Button remove;

        SpotViewHolder(View row, LinearLayout container, TextView name, Button remove) {
            super(row);
            this.container = container;
            this.name = name;
            this.remove = remove;
        }

        @Override
        public View getSwipeableContainerView() {
            // The container, which holds the name and the button, is the view that follows the
            // finger during a swipe.
            return container;
        }
    }

    public interface OnSpotActionListener {
        void onSpotClick(int position, SpotDetail spot);

        void onRemoveClick(int position);
    }
}
