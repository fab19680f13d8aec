/*
 * Drives drag-to-reorder and swipe-to-reveal-delete for the itinerary detail list, working through
 * NewItineraryDetailAdapter. A drag records its start through the adapter in onSelectedChanged,
 * tracks the target in onMove, and commits the move with applyMove in clearView, which then resets
 * the tracking fields to -1 and false. A left swipe past 150 px is not completed: the row is held
 * open, and the RecyclerView's one touch listener is replaced in stages (wait for release, wait
 * for down, wait for up). The last stage closes the row, and deletes the item if both touches fell
 * on the delete icon. The icon and its hit area exist only while drawCurrentDeleteButton is called
 * from outside with the list's canvas.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.AppDefines;

public class NewItineraryDetailDragHelper extends ItemTouchHelper.Callback {

	/**
	 * True from a finger release until the open row is closed; while set,
	 * convertToAbsoluteDirection reports no swipe direction.
	 */
	private boolean swipeReleased = false;
	/**
	 * GONE means no row is held open; RIGHT_VISIBLE means a row is held at least 150 px left,
	 * showing the delete icon.
	 */
	private SwipeState swipeState = SwipeState.GONE;
	/**
	 * Bounds of the last painted delete icon, or null when none was painted; the touch listeners
	 * test taps against it.
	 */
	private RectF deleteButtonRect = null;
	private NewItineraryDetailAdapter adapter;
	private Context context;
	/**
	 * Row last passed to onChildDraw; drawCurrentDeleteButton paints the icon on it until the
	 * touch-up stage clears it.
	 */
	private RecyclerView.ViewHolder currentViewHolder = null;
	private int lastTouchAction = MotionEvent.ACTION_MOVE;
	private boolean isDragActive = false;
	/**
	 * -1 means unset; clearView applies a move only when both this and toPosition are set.
	 */
	private int fromPosition = -1;
	private int toPosition = -1;
	/**
	 * Second value of the adapter's getMoveTarget pair at drag start; 0 marks an active drag and
	 * selects the zero-offset form of applyMove.
	 */
	private int moveDirection;
	/**
	 * Offset returned with the latest target in onMove, passed to applyMove when moveDirection is
	 * not 0.
	 */
	private int targetOffset;
    /**
     * Set when a touch-down lands inside the delete icon; a matching touch-up inside it is needed
     * to delete.
     */
    private boolean isDeleteClicked = false;
    public NewItineraryDetailDragHelper(NewItineraryDetailAdapter adapter, Context context) {
		this.adapter = adapter;
		this.context = context;
	}

	@Override
	public int getMovementFlags(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder) {
		// Headers, footers and empty rows can't be dragged; only swipeable items swipe left
		int dragFlags = viewHolder instanceof NewItineraryDetailAdapter.HeaderHolder || viewHolder instanceof NewItineraryDetailAdapter.FooterHolder ||
                viewHolder instanceof NewItineraryDetailAdapter.EmptyHolder ?
				0 : ItemTouchHelper.UP | ItemTouchHelper.DOWN;

		int swipeFlags = viewHolder instanceof NewItineraryDetailAdapter.SwipeableItemHolder ? ItemTouchHelper.LEFT : 0;
		return makeMovementFlags( dragFlags, swipeFlags);
	}

	/**
	 * Moves rows through the adapter itself and always returns false, so ItemTouchHelper never
	 * treats the move as done and onMoved is not called.
	 */
	@Override
	public boolean onMove(@NonNull final RecyclerView recyclerView, @NonNull final RecyclerView.ViewHolder viewHolder,
	                      @NonNull final RecyclerView.ViewHolder target) {
		// Notify the adapter of the move
		int from = viewHolder.getAdapterPosition();
		int to = target.getAdapterPosition();
		// A locked target ends this step with no change to toPosition.
		if (adapter.isMoveLocked(to, isDragActive)) return false;

		// The third argument is 1 when dragging upward (from 5 to 3) and 0 when dragging downward
		// (from 3 to 5).
		Pair<Integer, Integer> info = adapter.getMoveTarget(to, false, from > to? 1 : 0, isDragActive, fromPosition);
		toPosition = info.first;
		targetOffset = info.second;
		// If the adapter refuses the visual move, toPosition goes back to -1 so clearView commits
		// nothing.
		if (!adapter.moveItem(from, to)) toPosition = -1;
		return false;
	}

	/**
	 * After release, reporting no direction stops ItemTouchHelper from finishing the swipe, so the
	 * row is not swiped away. The flag is cleared on the first call made once swipeState is back
	 * to GONE.
	 */
	@Override
	public int convertToAbsoluteDirection(int flags, int layoutDirection) {
		if (swipeReleased) {
			swipeReleased = swipeState != SwipeState.GONE;
			return 0;
		}
		return super.convertToAbsoluteDirection(flags, layoutDirection);
	}

	@Override
	public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder, final int direction) {
		int swipePosition = viewHolder.getAdapterPosition();
		if (viewHolder instanceof NewItineraryDetailAdapter.SwipeableItemHolder) {
            Log.d("Dev_touch", "onSwiped : "+ Integer.toString(direction));

        }
	}

	/**
	 * Clamps an open row's swipe offset, and while no row is open re-arms the release listener on
	 * every swipe frame, so that listener always holds the latest dX.
	 */
	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
	                        float dX, float dY, int actionState, boolean isCurrentlyActive) {
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Clamping with min keeps an open row at least 150 px left: dX -80 is drawn at -150,
			// while dX -300 stays at -300.
			if (swipeState != SwipeState.GONE) {
				if (swipeState == SwipeState.RIGHT_VISIBLE) dX = Math.min(dX, -150f);
				super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
			} else setSwipeReleaseListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		}

		// Covers drags and unopened swipes; an open row was already drawn above.
		if (swipeState == SwipeState.GONE) super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
		currentViewHolder = viewHolder;
	}

	/**
	 * On drag start, the row turns half transparent and the adapter reports the start position and
	 * direction.
	 */
	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		super.onSelectedChanged(viewHolder, actionState);

		if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
			viewHolder.itemView.setAlpha(0.5f);

			Pair<Integer, Integer> info = adapter.getMoveTarget(viewHolder.getAdapterPosition(), true, 0, false, fromPosition);
			fromPosition = info.first;
			moveDirection = info.second;
			// Only a zero direction counts as an active drag, which onMove passes to isMoveLocked
			// and getMoveTarget.
			if (moveDirection == 0) isDragActive = true;
			else isDragActive = false;

		}
	}

	/**
	 * Restores the row's opacity and commits the move when both ends are known.
	 */
	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);

        viewHolder.itemView.setAlpha(1.0f);
        if (fromPosition != -1 && toPosition != -1) {
            if (moveDirection == 0) adapter.applyMove(moveDirection, fromPosition, 0, toPosition);
            else adapter.applyMove(moveDirection, fromPosition, targetOffset, toPosition);
            // The full refresh is posted, so it runs after this callback returns rather than
            // inside ItemTouchHelper's own clean-up.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }

		// Resetting here makes the next drag start with fromPosition -1, the value
		// onSelectedChanged passes to getMoveTarget.
		fromPosition = -1;
		toPosition = -1;
		isDragActive = false;

	}

	// Once a swipe is released past the threshold, the item stays open and waits for a tap
	private void setSwipeReleaseListener(final Canvas c, final RecyclerView recyclerView,final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
		// Replaces any earlier listener on the RecyclerView. Returning false lets ItemTouchHelper
		// still receive every event.
		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                Log.d("Dev_touch", "setTouchListener : " +Integer.toString(event.getAction()));
				swipeReleased = event.getAction() == MotionEvent.ACTION_CANCEL ||
						event.getAction() == MotionEvent.ACTION_UP;
				if (swipeReleased) {
					// dX is the offset of the frame that installed this listener: released at -200
					// the row opens; at -100 it stays GONE and springs back.
					if (dX < -150f)
						swipeState = SwipeState.RIGHT_VISIBLE;
					if (swipeState != SwipeState.GONE) {
						setTouchDownListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
						// Row clicks are turned off while the row is open, so the taps that close
						// it don't also open a row.
						setChildrenClickable(recyclerView, false);
					}
				}
				return false;
			}
		});
	}

	/**
	 * Second stage: any touch-down moves to the touch-up stage and notes whether it began on the
	 * delete icon.
	 */
	private void setTouchDownListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                Log.d("Dev_touch", "setTouchDownListener : " +Integer.toString(event.getAction()));
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					setTouchUpListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
					if(deleteButtonRect != null){
                        if (deleteButtonRect.contains(event.getX(), event.getY()))
                            isDeleteClicked = true;
                    }

				}
				return false;
			}
		});
	}
	/**
	 * Final stage: the first touch-up closes the open row, restores normal touch handling and
	 * clicks, and deletes the item if the tap began and ended on the icon.
	 */
	private void setTouchUpListener(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
		recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                Log.d("Dev_touch", "setTouchUpListener : " +Integer.toString(event.getAction()) + "  -  isclickDEL: "+isDeleteClicked);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Calls the parent drawing directly with dX 0, skipping the -150 clamp in
					// onChildDraw, so the row slides back.
					NewItineraryDetailDragHelper.super.onChildDraw(c, recyclerView, viewHolder, 0f, dY, actionState, isCurrentlyActive);
					// A listener that does nothing takes out this chain until the next swipe
					// re-arms it.
					recyclerView.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							return false;
						}
					});
					setChildrenClickable(recyclerView, true);
					if(deleteButtonRect != null){
                        // Both the down and the up must fall inside the icon; a press that starts
                        // elsewhere and ends on it deletes nothing.
                        if (deleteButtonRect.contains(event.getX(), event.getY()) && isDeleteClicked) {
                            Log.d("Dev_touch", "setTouchUpListener : " +Integer.toString(event.getAction()) + "  -  isclickDEL: "+isDeleteClicked);
                            isDeleteClicked = false;
                            if (swipeState == SwipeState.RIGHT_VISIBLE) {
                                Log.d("Dev_touch", "setTouchUpListener : " + Integer.toString(event.getAction()) + "  -  isclickDEL: " + isDeleteClicked);
                                refreshItemAt(viewHolder.getAdapterPosition());
                                swipeReleased = false;
                            }
                        }
                    }
                    // Going back to GONE lets convertToAbsoluteDirection clear swipeReleased and
                    // lets swipes re-arm the release listener.
                    swipeState = SwipeState.GONE;
					// The posted rebind redraws the row at rest after the listener returns.
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							adapter.notifyItemChanged(viewHolder.getAdapterPosition());
						}
					});
                    // With no current row, drawCurrentDeleteButton paints nothing and
                    // deleteButtonRect stays null.
                    currentViewHolder = null;
				}
				lastTouchAction = event.getAction();
				return false;
			}
		});
	}

	/**
	 * Paints the delete icon on an open row and records its hit area; any other row leaves
	 * deleteButtonRect null.
	 */
	private void drawDeleteButton(Canvas c, RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        Paint paint = new Paint();
        deleteButtonRect = null;
        if (holder instanceof NewItineraryDetailAdapter.SwipeableItemHolder){
            if(swipeState == SwipeState.RIGHT_VISIBLE){
                // The hit area is the rightmost 150 px of the row, the width that the -150 clamp
                // uncovers.
                RectF leftButton = new RectF( itemView.getRight() - 150f, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                BitmapDrawable bitmap = (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_delete_pink, null);
                int position = holder.getAdapterPosition();
                if (holder instanceof NewItineraryDetailAdapter.SwipeableItemHolder){
                    // Section numbers seem to start at 1; a result below 1 posts a full refresh
                    // and paints no icon this frame.
                    int sectionIndex = adapter.getSectionNumber(position) - 1;
                    if (sectionIndex < 0){
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        return;
                    }
                    // Tint the delete icon with the section's colour
                    int buttonColor = AppDefines.lightPalette[sectionIndex % 5];
                    // SRC_IN keeps the icon's shape and replaces its colour with buttonColor.
                    paint.setColorFilter(new PorterDuffColorFilter(buttonColor, PorterDuff.Mode.SRC_IN));
                    Bitmap bit = bitmap.getBitmap();
                    // The icon is top-aligned, 10 px in from the row's right edge.
                    c.drawBitmap(bit, itemView.getRight() - bit.getWidth() - 10, itemView.getTop(), paint);
                    deleteButtonRect = leftButton;
                }
            }
        }

    }
    /**
     * Meant to be called with the list's canvas on each draw; it is the only way deleteButtonRect
     * gets set.
     */
    public void drawCurrentDeleteButton(Canvas c)
    {
		if(currentViewHolder != null){
			drawDeleteButton(c, currentViewHolder);
		}

    }

	/**
	 * Only children now attached to the RecyclerView are changed; rows bound later keep their own
	 * setting.
	 */
	private void setChildrenClickable(RecyclerView recyclerView, boolean clickable) {
		for (int i = 0; i < recyclerView.getChildCount(); i++) recyclerView.getChildAt(i).setClickable(clickable);
	}
	/**
	 * Removes the item at the given adapter position through the adapter.
	 */
	public void refreshItemAt(int position){
        adapter.removeItem(position);
	}
	enum SwipeState {
		GONE,
		LEFT_VISIBLE,
		/**
		 * Held-open state in which the row is pulled left and the delete icon shows at its right
		 * edge.
		 */
		RIGHT_VISIBLE
	}
}
