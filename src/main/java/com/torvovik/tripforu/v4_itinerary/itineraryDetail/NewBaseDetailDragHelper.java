/*
 * Drives drag-and-drop reordering for itinerary adapters through ItemTouchHelper, leaving position
 * rules to the adapter. When a drag starts, the picked item's resolved position and offset are
 * recorded. On each move, the adapter works out the target and moves the item. clearView then
 * commits the drop once through onItemDrop and schedules onDragFinished. The selected and target
 * fields carry one gesture's state across these callbacks and are reset to -1 when it ends.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.Pair;

import com.torvovik.tripforu.schedule.portraitEdit.NVPortraitEditAdapter;
import com.torvovik.tripforu.v4_itinerary.BaseDragDropSupportAdapter;

public class NewBaseDetailDragHelper extends ItemTouchHelper.Callback {

    private BaseDragDropSupportAdapter adapter;
    private Context context;
    private boolean isTopDrag = false;
    /**
     * -1 means no resolved position, and clearView commits a drop only when both positions are
     * set.
     */
    private int selectedPosition = -1, targetPosition = -1;
    private int selectedOffset,targetOffset;

    public NewBaseDetailDragHelper(BaseDragDropSupportAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // NewViewAllItineraryAdapter drags horizontally, NVPortraitEditAdapter drags vertically
        // except for its footer, and other adapters don't drag. Swipe flags are always 0, so
        // onSwiped is never reached.
        int dragFlags;
        if(adapter instanceof NewViewAllItineraryAdapter) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else if(adapter instanceof NVPortraitEditAdapter){
            if(viewHolder instanceof NVPortraitEditAdapter.FootHolder){
                dragFlags = 0;
            } else {
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            }
        } else {
            dragFlags = 0;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // When canDropAt returns true for this target, the move is skipped and the previous target
        // stays recorded.
        if (adapter.canDropAt(toPosition, isTopDrag)) {
            return false;
        }
        // The third argument is 1 when dragging toward a smaller position, and 0 otherwise.
        Pair<Integer, Integer> pair = adapter.getDropTarget(toPosition, false, fromPosition > toPosition ? 1 : 0, isTopDrag, selectedPosition);
        targetPosition = pair.first;
        targetOffset = pair.second;
        // A rejected move clears the target, so clearView will not drop.
        if (!adapter.onItemMove(fromPosition, toPosition)) {
            targetPosition = -1;
        }
        // Returning false keeps ItemTouchHelper from calling onMoved, since adapter.onItemMove has
        // already done the reordering.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setAlpha(0.5f);
                // Resolves the picked item to a position and offset. An offset of 0 marks a top
                // drag, which onMove passes on to the adapter.
                Pair<Integer, Integer> pair = adapter.getDropTarget(viewHolder.getAdapterPosition(), true, 0, false, selectedPosition);
                selectedPosition = pair.first;
                selectedOffset = pair.second;
                if(selectedOffset==0){
                    isTopDrag = true;
                }else{
                    isTopDrag = false;
                }
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
        if (selectedPosition != -1 && targetPosition != -1) {
            if(selectedOffset==0){
                // For a top drag the target offset is forced to 0.
                adapter.onItemDrop(selectedOffset,selectedPosition,0,targetPosition);
            } else {
                adapter.onItemDrop(selectedOffset,selectedPosition,targetOffset,targetPosition);
            }

            // Posting defers onDragFinished until ItemTouchHelper has finished clearing this view.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.onDragFinished();
                }
            });
        }
        // Reset so the next gesture starts with no stale positions.
        selectedPosition = -1;
        targetPosition = -1;
        isTopDrag = false;
    }
}
