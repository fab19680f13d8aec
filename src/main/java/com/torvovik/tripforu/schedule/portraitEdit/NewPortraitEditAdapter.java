/*
 * Shows a schedule's days as expandable group rows and each day's stops as child rows on an edit
 * screen. It colors every day from a five-entry palette by its group index, and it connects taps,
 * day deletion, day addition and drag-and-drop to an EventListener, the data provider and
 * ScheduleManager. The advrecyclerview managers ask the adapter for view types, stable ids, hit
 * tests and drag ranges before binding; the bind methods read row state from the provider and stop
 * details from ScheduleManager. Structural edits follow one order: change the schedule or
 * provider, tell the expandable manager about the insertion or removal, then call
 * notifyDataSetChanged. The context must be an EditModeCommonActivity, because the touch, route,
 * panel and loading actions cast it to that type.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.AppDefines;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.torvovik.tripforu.utility.DisplayUtil;
import com.torvovik.tripforu.utility.DrawableUtils;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.ViewUtils;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.GroupPositionItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

/**
 * Acts both as an expandable adapter (group and child view types, ids, binding) and as a draggable
 * one (drag start tests, draggable ranges, move callbacks). Group view type 0 is a day row and
 * type 1 is the add-day row. Child view type 1 is the last stop of a day and type 0 is every
 * earlier stop.
 */
public class NewPortraitEditAdapter
        extends AbstractExpandableItemAdapter
        implements ExpandableDraggableItemAdapter{
    /**
     * Static reference that the two removal handlers, onDeleteGroupClick and onChildActionClick,
     * read in place of this to reach the provider, the expandable manager and the listener.
     */
    private static NewPortraitEditAdapter instance;
    /**
     * Stays null until setEventListener is called. The click, expand, collapse and delete-confirm
     * paths check for null first, but onMoveGroupItem and onMoveChildItem call it directly, so a
     * listener must be set before any move reaches the adapter.
     */
    private EventListener eventListener;
    private AbstractExpandableDataProvider dataProvider;
    /**
     * Both bind methods set this as the click listener of the whole item view.
     */
    private View.OnClickListener itemClickListener;
    private View.OnClickListener containerClickListener;
    private View.OnClickListener deleteClickListener;
    private View.OnClickListener childActionClickListener;
    /**
     * Cast to EditModeCommonActivity for touch, route, panel and loading calls, and to
     * AppCompatActivity for the dialog's fragment manager. Any other Context type fails with a
     * ClassCastException the first time one of those paths runs.
     */
    private Context context;
    /**
     * Overwritten with the index passed to every getGroupId call. onDeleteGroupClick removes this
     * index, so it acts on whichever group was most recently asked for its id.
     */
    private int groupPosition;
    /**
     * Overwritten with the child index passed to every getChildId call. onChildActionClick reads
     * it together with groupPosition.
     */
    private int childPosition;
    private long scheduleId;
    /**
     * Given in by the owner and kept for the adapter's whole life.
     */
    private final RecyclerViewDragDropManager dragDropManager;
    /**
     * Receives the group expand and collapse listeners in the constructor, and is told of every
     * group or child insertion and removal made here, so its view of the groups stays in step with
     * the provider.
     */
    private final RecyclerViewExpandableItemManager expandableItemManager;


    /**
     * The list fragment implements the item handlers (tap, dismiss, pin, drag, route selection,
     * removal); the adapter's own events reach them through the defaults: a day expanded or
     * collapsed selects or deselects its route, a tap on a row is a tap, a stop's delete action
     * dismisses the stop, a removed day is a removed item.
     */
    public interface EventListener {
        /**
         * Called by the default onDayRemoved with the removed group's index.
         */
        void onItemRemoved(int groupPosition);

        /**
         * Not called by any code in this adapter.
         */
        void onItemDragged(int fromPosition, int toPosition);

        void onItemPinChanged(View v, boolean pinned);

        void onItemDismissed(View v);

        void onItemTapped(View v);

        /**
         * Called by the default onGroupExpanded, so expanding day N selects route N.
         */
        void onRouteSelected(int position);

        void onRouteDeselected(int position);

        /**
         * Runs when the expandable manager reports a collapse. The default turns it into a route
         * deselect for the same index.
         */
        default void onGroupCollapsed(int groupPosition) { onRouteDeselected(groupPosition); }

        default void onGroupExpanded(int groupPosition) { onRouteSelected(groupPosition); }

        /**
         * Receives onMoveGroupItem's from and to positions before the provider applies the move,
         * so the listener still sees the old order.
         */
        void onItemMoved(int fromPosition, int toPosition);

        /**
         * Always called with canEdit false from onContainerClick. The default ignores the flag and
         * reports a tap on the row view.
         */
        default void onContainerClicked(View view, boolean canEdit) { onItemTapped(view); }

        default void onChildActionClicked(View view) { onItemDismissed(view); }

        /**
         * Called before the day is removed in onDeleteGroupClick, so an implementation can still
         * read the old group at that position. The default does nothing.
         */
        default void onDeleteDay(View view) { }

        /**
         * Called after the provider and the manager have processed the child removal. The default
         * does nothing.
         */
        default void onChildRemoved(int groupPosition, int childPosition) { }

        /**
         * Called after a day is removed, both from onDeleteGroupClick and from the delete-day
         * dialog's confirm. In the dialog path it runs after ScheduleManager.deleteDay but before
         * the provider and the manager are updated.
         */
        default void onDayRemoved(int groupPosition) { onItemRemoved(groupPosition); }

        /**
         * Receives onMoveChildItem's source and target group and child positions before the
         * provider applies the move.
         */
        void onItemRangeChanged(int groupFromPosition, int childFromPosition, int groupToPosition, int childToPosition);
    }

    /**
     * Shared holder for group and child rows. It caches the container, drag handle and text1 views
     * and stores the expand flags the expandable manager sets. Any of the three lookups returns
     * null when the inflated layout lacks that id.
     */
    public static abstract class MyBaseViewHolder extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder {
        public FrameLayout n;
        public View o;
        public TextView p;

        /**
         * Holds the expand state flags written through setExpandStateFlags. It is separate from
         * the drag and swipe flags that the superclass keeps.
         */
        private int dragStateFlags;

        /**
         * Looks the views up once per holder so that binding can reuse them without calling
         * findViewById again.
         */
        public MyBaseViewHolder(View v) {
            super(v);
            n = v.findViewById(R.id.container);
            o = v.findViewById(R.id.drag_handle);
            p = v.findViewById(android.R.id.text1);
        }

        @Override
        public int getExpandStateFlags() {
            return dragStateFlags;
        }

        @Override
        public void setExpandStateFlags(int flags) {
            dragStateFlags = flags;
        }

        /**
         * Builds a fresh ExpandableItemState on each call from the stored flags, so callers get a
         * snapshot that later flag updates do not change.
         */
        @Override
        public ExpandableItemState getExpandState() {
            ExpandableItemState state = new ExpandableItemState();
            state.setFlags(dragStateFlags);
            return state;
        }

        /**
         * Returns the container as the swipeable view, so swipe offsets move the container and not
         * the whole item view.
         */
        @Override
        public View getSwipeableContainerView() {
            return n;
        }
    }

    /**
     * Holds the extra views for a group row. Which fields are filled depends on the view type
     * passed to the constructor.
     */
    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public ImageView q;
        public ImageView r;
        public ImageButton s;
        public TextView t;

        /**
         * Type 0, the day row, fills q, r and s and leaves t null. Type 1, the add-day row, fills
         * only t. Any other type fills none of them. The bind code relies on this split, touching
         * q, r and s only for type 0 and t only for type 1.
         */
        public MyGroupViewHolder(View v, int type) {
            super(v);
            switch (type){
                case 0:
                    q = v.findViewById(R.id.daysImage);
                    r = v.findViewById(R.id.lineImage);
                    s = v.findViewById(R.id.deleteDayButton);
                    break;
                case 1:
                    t = v.findViewById(R.id.addDayText);
                    break;
            }
        }
    }

    /**
     * Holds the views of a stop row. The last stop of a day uses a different layout that has fewer
     * views.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder{
        public FrameLayout q;
        public ImageView r;
        public TextView s;
        public TextView t;
        public TextView u;
        public ImageView v;
        public ImageView w;
        public TextView x;
        public ImageButton y;
        public TextView z;
        public ImageView A;
        public FrameLayout B;
        public TextView C;
        public ImageView D;
        public ImageView E;

        /**
         * Type 0 fills every field. Type 1 leaves y, z, A and E null, because the last-stop layout
         * has no traffic button, traffic time, traffic line or dash image. bindChildViewHolder
         * therefore touches those four only when viewType is 0.
         */
        public MyChildViewHolder(View v, int type) {
            super(v);
            switch (type){
                case 0:
                    q = v.findViewById(R.id.layerHandler);
                    r = v.findViewById(R.id.itemImage);
                    s = v.findViewById(R.id.nameText);
                    u = v.findViewById(R.id.timeText);
                    t = v.findViewById(R.id.orderText);
                    this.v = v.findViewById(R.id.pillarImage);
                    w = v.findViewById(R.id.divideLine);
                    x = v.findViewById(R.id.largerOrderText);
                    y = v.findViewById(R.id.trafficButton);
                    z = v.findViewById(R.id.trafficTimeText);
                    A = v.findViewById(R.id.behindTrafficLine);
                    B = v.findViewById(R.id.innerLayout);
                    C = v.findViewById(R.id.stayTimeText);
                    D = v.findViewById(R.id.categoryImage);
                    E = v.findViewById(R.id.dashImage);
                    break;
                case 1:
                    q = v.findViewById(R.id.layerHandler);
                    r = v.findViewById(R.id.itemImage);
                    s = v.findViewById(R.id.nameText);
                    u = v.findViewById(R.id.timeText);
                    t = v.findViewById(R.id.orderText);
                    this.v = v.findViewById(R.id.pillarImage);
                    w = v.findViewById(R.id.divideLine);
                    x = v.findViewById(R.id.largerOrderText);
                    B = v.findViewById(R.id.innerLayout);
                    C = v.findViewById(R.id.stayTimeText);
                    D = v.findViewById(R.id.categoryImage);
                    break;
            }

        }
    }

    /**
     * Builds the three click listeners once and attaches expand and collapse listeners to the
     * manager. Those listeners forward to eventListener only if one is set when the event fires,
     * so a listener set later still receives them.
     */
    public NewPortraitEditAdapter(Context context, RecyclerViewExpandableItemManager expandableItemManager, RecyclerViewDragDropManager dragDropManager, AbstractExpandableDataProvider dataProvider, long scheduleId) {
        this.context = context;
        this.expandableItemManager = expandableItemManager;
        this.dragDropManager = dragDropManager;
        this.dataProvider = dataProvider;
        this.scheduleId = scheduleId;

        // Wrapped in a listener object so one instance can be shared by every bound row.
        containerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContainerClick(v);
            }
        };

        deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteGroupClick(v);
            }
        };

        // After the removal handler runs, it redraws the whole list so that order numbers and row
        // types recomputed from the new child count show everywhere.
        childActionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildActionClick(v);
                notifyDataSetChanged();
            }
        };

        // fromUser and payload are dropped; only the group position reaches the listener. Through
        // the default interface method that becomes a route selection.
        expandableItemManager.setOnGroupExpandListener(new RecyclerViewExpandableItemManager.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
                if (eventListener != null) {
                    eventListener.onGroupExpanded(groupPosition);
                }
            }
        });

        expandableItemManager.setOnGroupCollapseListener(new RecyclerViewExpandableItemManager.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
                if (eventListener != null) {
                    eventListener.onGroupCollapsed(groupPosition);
                }
            }
        });

        // The ids come from getGroupId and getChildId, which read them from the provider's group
        // and child data.
        setHasStableIds(true);
    }

    /**
     * Resolves the tapped view to the item view of its enclosing holder before calling the
     * listener, so the listener always gets a whole row and not an inner container.
     */
    private void onContainerClick(View view) {
        if (eventListener != null) {
            eventListener.onContainerClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(view), false);
        }
    }

    /**
     * Does nothing to the data when no listener is set, but notifyDataSetChanged still runs in
     * either case. With a listener the order is: notify onDeleteDay, pass groupPosition to the
     * provider's d, report the group as removed to the manager, then call onDayRemoved.
     */
    private void onDeleteGroupClick(View view){
        if (eventListener != null) {
            eventListener.onDeleteDay(RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
            instance.dataProvider.d(groupPosition);
            instance.expandableItemManager.notifyGroupItemRemoved(groupPosition);
            if (instance.eventListener != null) {
                instance.eventListener.onDayRemoved(groupPosition);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The same order as onDeleteGroupClick, applied to the child at the groupPosition and
     * childPosition fields. The redraw is done by the click listener that calls this method.
     */
    private void onChildActionClick(View view){
        if (eventListener != null) {
            eventListener.onChildActionClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(view));
            instance.dataProvider.c(groupPosition, childPosition);
            instance.expandableItemManager.notifyChildItemRemoved(groupPosition, childPosition);
            if (instance.eventListener != null) {
                instance.eventListener.onChildRemoved(groupPosition, childPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupViewHolder(parent, viewType);
    }

    /**
     * Inflates the day layout for type 0 and the add-day layout for type 1, and passes the type on
     * so the holder knows which views to look up. Any other type gives null.
     */
    public MyGroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        switch (viewType){
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.edit_list_group_item_draggable, parent, false);
                return new MyGroupViewHolder(view, viewType);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_group_item_footer_land, parent, false);
                return new MyGroupViewHolder(view, viewType);
            default:
                return null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildViewHolder(parent, viewType);
    }

    /**
     * Type 0 inflates the layout for stops before the last one, and type 1 the last-stop layout,
     * matching getChildItemViewType. Other types give null.
     */
    public MyChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        switch (viewType){
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_itinerary_edit_portrait_first, parent, false);
                return new MyChildViewHolder(view, viewType);

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item_itinerary_edit_portrait_last, parent, false);
                return new MyChildViewHolder(view, viewType);
            default:
                return null;
        }
    }

    /**
     * The cast holds because onCreateGroupViewHolder builds only MyGroupViewHolder for group rows.
     */
    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        MyGroupViewHolder groupHolder = (MyGroupViewHolder) holder;
        bindGroupViewHolder(groupHolder, groupPosition, viewType);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        MyChildViewHolder childHolder = (MyChildViewHolder) holder;
        bindChildViewHolder(childHolder, groupPosition, childPosition, viewType);
    }

    /**
     * Answers false for every pair of group positions.
     */
    @Override
    public boolean onCheckGroupCanDrop(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Answers false for every pair of source and target positions.
     */
    @Override
    public boolean onCheckChildCanDrop(int groupPositionOriginalPosition, int childPositionOriginalPosition, int groupPositionTargetPosition, int childPositionTargetPosition) {
        return false;
    }

    /**
     * The listener is told first, while the provider still holds the old order, and then the
     * provider's a gets all four positions.
     */
    @Override
    public void onMoveChildItem(int i, int i1, int i2, int i3) {
        eventListener.onItemRangeChanged(i, i1, i2, i3);
        dataProvider.a(i, i1, i2, i3);
    }

    /**
     * Left to canDropGroup, which allows the expand or collapse only for a day row that is not in
     * the provider's b() state and only when the touch is outside the drag handle.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean isDropping) {
        return canDropGroup((MyGroupViewHolder) holder, groupPosition, x, y, isDropping);
    }

    /**
     * A stop can start a drag from any point inside its container; there is no drag-handle test as
     * there is for groups.
     */
    @Override
    public boolean onCheckChildCanStartDrag(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        return hitTestChild((MyChildViewHolder) holder, groupPosition, childPosition, x, y);
    }

    @Override
    public boolean onCheckGroupCanStartDrag(RecyclerView.ViewHolder holder, int groupPosition, int x, int y) {
        return hitTestGroup((MyGroupViewHolder) holder, groupPosition, x, y);
    }

    /**
     * Group and child drags share the same range: the run of day groups around the given position,
     * bounded by add-day rows.
     */
    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(RecyclerView.ViewHolder holder, int groupPosition) {
        return getGroupDragRange((MyGroupViewHolder) holder, groupPosition);
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
        return getChildDragRange((MyChildViewHolder) holder, groupPosition, childPosition);
    }

    /**
     * As with child moves, the listener hears of the move before the provider's b(i, i1) applies
     * it.
     */
    @Override
    public void onMoveGroupItem(int i, int i1) {
        eventListener.onItemMoved(i, i1);
        dataProvider.b(i, i1);
    }

    // Drag start and finish hooks of the newer library; this adapter does nothing on them.
    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition, boolean result) {
    }

    /**
     * Sends day rows to bindGroupData and the add-day row to bindAddDayButton. Any other view type
     * leaves the holder untouched.
     */
    public void bindGroupViewHolder(MyGroupViewHolder holder, final int groupPosition, final int viewType) {
        switch (viewType){
            case 0:
                bindGroupData(holder, groupPosition);
                break;
            case 1:
                bindAddDayButton(holder, groupPosition);
                break;
        }
    }

    /**
     * Styles a day row from its index. It also sets the state background and the delete button's
     * behavior, then the swipe amounts taken from the provider's group data.
     */
    private void bindGroupData(final MyGroupViewHolder holder, final int groupPosition){
        final AbstractExpandableDataProvider.GroupData group = dataProvider.b(groupPosition);

        holder.itemView.setOnClickListener(itemClickListener);
        holder.n.setOnClickListener(containerClickListener);
        // On ACTION_DOWN it asks the activity to stop the panel from intercepting the gesture. It
        // returns false so the container's own click and the drag manager still receive the touch.
        holder.n.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((EditModeCommonActivity)context).disallowPanelIntercept();
                }
                return false;
            }
        });

        // The label is one-based: group 0 shows DAY 1.
        holder.p.setText("DAY " + (groupPosition + 1));

        // Days cycle through five colors: group 7 gives pos 2, so it takes palette entry 2 and the
        // green resources below.
        int pos = (groupPosition % 5);
        int color = AppDefines.lightPalette[pos];

        // This looks up the day's entries in ScheduleManager, not in the provider. The index must
        // therefore exist in both, or get throws an IndexOutOfBoundsException.
        int size = ScheduleManager.getDayDetails().get(groupPosition).size();

        // A day with entries gets the filled gray background and white text. An empty day gets the
        // zero-day background with text in the palette color.
        if(size != 0) {
            holder.q.setImageResource(R.drawable.bg_rounded_rectangle_full_mina_new_gray);
            holder.p.setTextColor(Color.WHITE);
        }else{
            holder.q.setImageResource(R.drawable.bg_portrait_day_zero);
            holder.p.setTextColor(color);
        }
        // Applied in both branches, so either background is tinted with the day's palette color.
        holder.q.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Picks the line and delete-button resources for the same pos as the palette, keeping a
        // day's colors consistent.
        switch (pos){
            case 0:
                holder.r.setBackgroundResource(R.color.mina_new_lake_blue);
                holder.s.setBackgroundResource(R.drawable.ic_delete_mina_new_lake_blue);
                break;
            case 1:
                holder.r.setBackgroundResource(R.color.mina_new_pink);
                holder.s.setBackgroundResource(R.drawable.ic_delete_mina_new_pink);
                break;
            case 2:
                holder.r.setBackgroundResource(R.color.mina_new_green);
                holder.s.setBackgroundResource(R.drawable.ic_delete_mina_new_green);
                break;
            case 3:
                holder.r.setBackgroundResource(R.color.mina_new_orange);
                holder.s.setBackgroundResource(R.drawable.ic_delete_mina_new_orange);
                break;
            case 4:
                holder.r.setBackgroundResource(R.color.mina_new_gray);
                holder.s.setBackgroundResource(R.drawable.ic_delete_mina_new_gray);
                break;
        }

        holder.p.setClickable(true);

        // set background resource (target view ID: container)
        final int dragState = holder.getDragStateFlags();
        final int flags = holder.getExpandStateFlags();
        final int swipeState = holder.getSwipeStateFlags();

        // The background is replaced only when the top bit is set in at least one of the drag,
        // swipe or expand flag sets. Otherwise the container keeps the background it already has.
        if (((dragState & 0x80000000) != 0) ||
                ((flags & 0x80000000) != 0) ||
                ((swipeState & 0x80000000) != 0)) {
            int bgResId;

            // The checks run in priority order, so drag bits beat swipe bits and swipe bits beat
            // expand bit 4. A row that is both being dragged and expanded gets the dragging
            // background.
            if ((dragState & 2) != 0) {
                bgResId = R.drawable.bg_group_item_dragging_active_state;

                // Resets the foreground drawable's state when the active-dragging background is
                // chosen.
                DrawableUtils.resetDrawableState(holder.n.getForeground());
            } else if ((dragState & 1) != 0) {
                bgResId = R.drawable.bg_group_item_dragging_state;
            } else if ((swipeState & 2) != 0) {
                bgResId = R.drawable.bg_group_item_swiping_active_state;
            } else if ((swipeState & 1) != 0) {
                bgResId = R.drawable.bg_group_item_swiping_state;
            } else if ((flags & 4) != 0) {
                bgResId = R.drawable.bg_group_item_expanded_state;
            } else {
                bgResId = R.drawable.bg_group_item_normal_state;
            }

            // update background resource (target view ID: container)
            holder.n.setBackgroundResource(bgResId);
        }

        // Each click first toggles expansion using the flags captured when the row was bound, not
        // the current ones. A click after an unbound state change can therefore toggle the wrong
        // way.
        holder.s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((flags & 4) != 0) {
                    expandableItemManager.collapseGroup(groupPosition);
                } else {
                    expandableItemManager.expandGroup(groupPosition);
                }

                // A schedule must keep at least one day: with a day count of 1 only a toast is
                // shown and no dialog opens.
                if (ScheduleManager.getSchedule().getDayCount() == 1) {
                    Toast.makeText(context, context.getResources().getString(R.string.no_less_then_one_day), Toast.LENGTH_SHORT).show();
                } else {
                    // Builds a dialog with confirm and close buttons. Both listeners are attached
                    // after show(), and each one dismisses the fragment itself.
                    final ForuAlertDialogFragment fragment = ForuAlertDialogFragment.newInstanceWithButtons(
                            2,
                            context.getResources().getString(R.string.delete_day),
                            context.getResources().getString(R.string.confirm),
                            context.getResources().getString(R.string.close));
                    fragment.setStyle(R.style.dialog, R.style.dialog);
                    fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "ForuAlert");

                    fragment.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            // The schedule is changed first, then the listener is told, then the
                            // provider's d and the manager's removal notice bring the list in line
                            // before the full redraw.
                            ScheduleManager.deleteDay(groupPosition);
                            if (eventListener != null) {
                                eventListener.onDayRemoved(groupPosition);
                            }

                            dataProvider.d(groupPosition);
                            expandableItemManager.notifyGroupItemRemoved(groupPosition);

                            notifyDataSetChanged();

                            fragment.dismiss();
                        }
                    });

                    fragment.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                        @Override
                        public void onCancel() {
                            fragment.dismiss();
                        }
                    });
                }
            }
        });

        // A left swipe can reach half the row width. The row rests at -0.5 when the provider's
        // group b() is true, and at 0 otherwise.
        holder.setMaxLeftSwipeAmount(-0.5f);
        holder.setSwipeItemHorizontalSlideAmount(group.b() ? -0.5f : 0.0f);
    }

    /**
     * The add-day row's click adds a day at this row's own group index.
     */
    private void bindAddDayButton(MyGroupViewHolder holder, final int groupPosition){
        holder.t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDay(groupPosition);
            }
        });
    }

    /**
     * An example schedule only gets a toast. Otherwise a status message shows until the nested
     * block dismisses the loading state, on both success and failure.
     */
    private void addDay(final int groupPosition) {
        if (ScheduleManager.getSchedule().isExample()) {
            Toast.makeText(context, context.getResources().getString(R.string.not_support_for_example_itinerary), Toast.LENGTH_SHORT).show();
        } else{
            ((EditModeCommonActivity)context).showStatus("處理中");
            // The block given to GCD.a with the tag back makes the ScheduleManager.addDay call. It
            // then hands its result to a second block tagged main, which touches the views and the
            // adapter.
            GCD.a("back", new Block() {
                @Override
                public void execute() {
                    // Declared final so the inner block can read the response.
                    final BaseResponse response = ScheduleManager.addDay();

                    GCD.a("main", new Block() {
                        @Override
                        public void execute() {
                            ((EditModeCommonActivity)context).dismissLoading();
                            // On failure the response message is shown and neither the provider
                            // nor the list changes.
                            if (response.isOk() == false) {
                                ((EditModeCommonActivity)context).showToastMessage(response.message);
                            } else {
                                // On success the provider's c and the manager's insertion notice
                                // both use the add-day row's index. In the manager's view the new
                                // group takes that position and the add-day row moves down one.
                                dataProvider.c(groupPosition);
                                expandableItemManager.notifyGroupItemInserted(groupPosition);
                                ((EditModeCommonActivity)context).addDay();
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Styles a stop row by its day's palette index, fills its texts and icons from the
     * ScheduleDetail at the same day and position, and sets touch and click actions. The whole
     * body sits in a NullPointerException catch: a null hit part way through prints its stack
     * trace and leaves the row partly bound.
     */
    public void bindChildViewHolder(MyChildViewHolder holder, final int groupPosition, final int childPosition, final int viewType) {
        try {
            // Provider child data is read first. Its b() sets the swipe slide amount at the end of
            // binding.
            final AbstractExpandableDataProvider.ChildData child = dataProvider.a(groupPosition, childPosition);
            // Used only for the stay-time text color of completed stops.
            final int color = AppDefines.lightPalette[groupPosition % 5];

            // The same cycle as group rows: a stop in group 6 uses pos 1 and the pink resources.
            int pos = groupPosition % 5;
            switch (pos){
                case 0:
                    holder.n.setBackgroundResource(R.color.mina_new_light_lake_blue_trans_30);
                    holder.r.setBackgroundResource(R.drawable.bg_item_portrait_edit_mina_new_lake_blue);
                    holder.t.setTextColor(context.getResources().getColor(R.color.mina_new_light_lake_blue));
                    holder.x.setBackgroundResource(R.drawable.ic_dot_mina_new_light_lake_blue);
                    holder.s.setTextColor(context.getResources().getColor(R.color.mina_new_light_lake_blue));
                    holder.v.setBackgroundResource(R.color.mina_new_light_lake_blue);
                    holder.w.setBackgroundResource(R.color.mina_new_light_lake_blue);
                    break;
                case 1:
                    holder.n.setBackgroundResource(R.color.mina_new_light_pink_trans_30);
                    holder.r.setBackgroundResource(R.drawable.bg_item_portrait_edit_mina_new_pink);
                    holder.t.setTextColor(context.getResources().getColor(R.color.mina_new_light_pink));
                    holder.x.setBackgroundResource(R.drawable.ic_dot_mina_new_light_pink);
                    holder.s.setTextColor(context.getResources().getColor(R.color.mina_new_light_pink));
                    holder.v.setBackgroundResource(R.color.mina_new_light_pink);
                    holder.w.setBackgroundResource(R.color.mina_new_light_pink);
                    break;
                case 2:
                    holder.n.setBackgroundResource(R.color.mina_new_light_green_trans_30);
                    holder.r.setBackgroundResource(R.drawable.bg_item_portrait_edit_mina_new_green);
                    holder.t.setTextColor(context.getResources().getColor(R.color.mina_new_light_green));
                    holder.x.setBackgroundResource(R.drawable.ic_dot_mina_new_light_green);
                    holder.s.setTextColor(context.getResources().getColor(R.color.mina_new_light_green));
                    holder.v.setBackgroundResource(R.color.mina_new_light_green);
                    holder.w.setBackgroundResource(R.color.mina_new_light_green);
                    break;
                case 3:
                    holder.n.setBackgroundResource(R.color.mina_new_light_orange_trans_30);
                    holder.r.setBackgroundResource(R.drawable.bg_item_portrait_edit_mina_new_orange);
                    holder.t.setTextColor(context.getResources().getColor(R.color.mina_new_light_orange));
                    holder.x.setBackgroundResource(R.drawable.ic_dot_mina_new_light_orange);
                    holder.s.setTextColor(context.getResources().getColor(R.color.mina_new_light_orange));
                    holder.v.setBackgroundResource(R.color.mina_new_light_orange);
                    holder.w.setBackgroundResource(R.color.mina_new_light_orange);
                    break;
                case 4:
                    holder.n.setBackgroundResource(R.color.mina_new_light_gray_trans_30);
                    holder.r.setBackgroundResource(R.drawable.bg_item_portrait_edit_mina_new_gray);
                    holder.t.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                    holder.x.setBackgroundResource(R.drawable.ic_dot_mina_new_light_gray);
                    holder.s.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                    holder.v.setBackgroundResource(R.color.mina_new_light_gray);
                    holder.w.setBackgroundResource(R.color.mina_new_light_gray);
                    break;
            }
            // Container touches use the same disallow-intercept pattern as group rows, and taps go
            // to onContainerClick.
            holder.q.setClickable(true);
            holder.itemView.setOnClickListener(itemClickListener);
            holder.n.setOnClickListener(containerClickListener);
            holder.n.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ((EditModeCommonActivity)context).disallowPanelIntercept();
                    }
                    return false;
                }
            });
            // One-based order number: the stop at position 0 shows 1.
            holder.x.setText(childPosition + 1 + "");

            final ScheduleDetail detail;

            // With no ScheduleManager entry at this index, binding stops here. The palette colors
            // and listeners already set remain, and the texts and icons below keep whatever the
            // recycled holder showed before.
            try {
                detail = ScheduleManager.getDayList(groupPosition).get(childPosition);
            } catch (IndexOutOfBoundsException e) {
                return;
            }

            holder.s.setText(detail.category);

            // Splits a minute count into hours and minutes: 135 gives 2 and 15. For the last-stop
            // type this text stays; for other stops a later branch replaces it.
            int childHours = (detail.priority / 60);
            int childMins = detail.priority % 60;
            holder.C.setText("停留 " + childHours + "時" + childMins + "分");

            // Picks the category icon from the type and the palette index. Types 0 and 4 share the
            // spot icon. A type not listed leaves the icon unchanged.
            switch (detail.type){
                case 1:
                    switch (pos){
                        case 0:
                            holder.D.setBackgroundResource(R.drawable.ic_category_restaurant_mina_new_lake_blue);
                            break;
                        case 1:
                            holder.D.setBackgroundResource(R.drawable.ic_category_restaurant_mina_new_pink);
                            break;
                        case 2:
                            holder.D.setBackgroundResource(R.drawable.ic_category_restaurant_mina_new_green);
                            break;
                        case 3:
                            holder.D.setBackgroundResource(R.drawable.ic_category_restaurant_mina_new_orange);
                            break;
                        case 4:
                            holder.D.setBackgroundResource(R.drawable.ic_category_restaurant_mina_new_gray);
                            break;
                    }
                    break;

                case 3:
                    switch (pos){
                        case 0:
                            holder.D.setBackgroundResource(R.drawable.ic_category_hotel_mina_new_lake_blue);
                            break;
                        case 1:
                            holder.D.setBackgroundResource(R.drawable.ic_category_hotel_mina_new_pink);
                            break;
                        case 2:
                            holder.D.setBackgroundResource(R.drawable.ic_category_hotel_mina_new_green);
                            break;
                        case 3:
                            holder.D.setBackgroundResource(R.drawable.ic_category_hotel_mina_new_orange);
                            break;
                        case 4:
                            holder.D.setBackgroundResource(R.drawable.ic_category_hotel_mina_new_gray);
                            break;
                    }
                    break;

                case 0:
                case 4:
                    switch (pos){
                        case 0:
                            holder.D.setBackgroundResource(R.drawable.ic_category_spot_mina_new_lake_blue);
                            break;
                        case 1:
                            holder.D.setBackgroundResource(R.drawable.ic_category_spot_mina_new_pink);
                            break;
                        case 2:
                            holder.D.setBackgroundResource(R.drawable.ic_category_spot_mina_new_green);
                            break;
                        case 3:
                            holder.D.setBackgroundResource(R.drawable.ic_category_spot_mina_new_orange);
                            break;
                        case 4:
                            holder.D.setBackgroundResource(R.drawable.ic_category_spot_mina_new_gray);
                            break;
                    }
                    break;

                case 2:
                    switch (pos){
                        case 0:
                            holder.D.setBackgroundResource(R.drawable.ic_category_shopping_mina_new_lake_blue);
                            break;
                        case 1:
                            holder.D.setBackgroundResource(R.drawable.ic_category_shopping_mina_new_pink);
                            break;
                        case 2:
                            holder.D.setBackgroundResource(R.drawable.ic_category_shopping_mina_new_green);
                            break;
                        case 3:
                            holder.D.setBackgroundResource(R.drawable.ic_category_shopping_mina_new_orange);
                            break;
                        case 4:
                            holder.D.setBackgroundResource(R.drawable.ic_category_shopping_mina_new_gray);
                            break;
                    }
                    break;

                case 5:
                    switch (pos){
                        case 0:
                            holder.D.setBackgroundResource(R.drawable.ic_category_take_off_1);
                            break;
                        case 1:
                            holder.D.setBackgroundResource(R.drawable.ic_category_take_off_2);
                            break;
                        case 2:
                            holder.D.setBackgroundResource(R.drawable.ic_category_take_off_3);
                            break;
                        case 3:
                            holder.D.setBackgroundResource(R.drawable.ic_category_take_off_4);
                            break;
                        case 4:
                            holder.D.setBackgroundResource(R.drawable.ic_category_take_off_5);
                            break;
                    }
                    break;

                case 6:
                    switch (pos){
                        case 0:
                            holder.D.setBackgroundResource(R.drawable.ic_category_landing_1);
                            break;
                        case 1:
                            holder.D.setBackgroundResource(R.drawable.ic_category_landing_2);
                            break;
                        case 2:
                            holder.D.setBackgroundResource(R.drawable.ic_category_landing_3);
                            break;
                        case 3:
                            holder.D.setBackgroundResource(R.drawable.ic_category_landing_4);
                            break;
                        case 4:
                            holder.D.setBackgroundResource(R.drawable.ic_category_landing_5);
                            break;
                    }
                    break;
            }

            // Tapping the image asks the activity to plan a route for this day and stop position.
            // The positions are captured at bind time.
            holder.r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((EditModeCommonActivity) context).planRoute(groupPosition, childPosition);
                }
            });

            // Unlike the container, this listener and the inner layout's call
            // disallowPanelIntercept on every touch event, not only ACTION_DOWN. Both return false
            // so the click still fires.
            holder.r.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    ((EditModeCommonActivity)context).disallowPanelIntercept();
                    return false;
                }
            });

            // Tapping the inner layout opens the activity's panel for the detail captured at bind
            // time.
            holder.B.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((EditModeCommonActivity) context).expandPanel(detail);
                }
            });

            holder.B.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    ((EditModeCommonActivity)context).disallowPanelIntercept();
                    return false;
                }
            });

            // Only type 0 holders have the traffic line, dash, traffic button and traffic time
            // views. The last-stop type must skip this block or those null fields would raise the
            // caught NullPointerException.
            if(viewType == 0){
                switch (pos){
                    case 0:
                        holder.A.setBackgroundResource(R.color.mina_new_light_lake_blue);
                        holder.E.setBackgroundResource(R.drawable.bg_dash_mina_new_lake_blue);
                        holder.z.setTextColor(context.getResources().getColor(R.color.mina_new_light_lake_blue));
                        break;
                    case 1:
                        holder.A.setBackgroundResource(R.color.mina_new_light_pink);
                        holder.E.setBackgroundResource(R.drawable.bg_dash_mina_new_pink);
                        holder.z.setTextColor(context.getResources().getColor(R.color.mina_new_light_pink));
                        break;
                    case 2:
                        holder.A.setBackgroundResource(R.color.mina_new_light_green);
                        holder.E.setBackgroundResource(R.drawable.bg_dash_mina_new_green);
                        holder.z.setTextColor(context.getResources().getColor(R.color.mina_new_light_green));
                        break;
                    case 3:
                        holder.A.setBackgroundResource(R.color.mina_new_light_orange);
                        holder.E.setBackgroundResource(R.drawable.bg_dash_mina_new_orange);
                        holder.z.setTextColor(context.getResources().getColor(R.color.mina_new_light_orange));
                        break;
                    case 4:
                        holder.A.setBackgroundResource(R.color.mina_new_light_gray);
                        holder.E.setBackgroundResource(R.drawable.bg_dash_mina_new_gray);
                        holder.z.setTextColor(context.getResources().getColor(R.color.mina_new_light_gray));
                        break;
                }

                // Picks the traffic button icon from cost. Value 1 and any value not listed both
                // get the car icon, and 5 gets a per-palette flight icon.
                switch (detail.cost) {
                    case 2:
                        switch (pos){
                            case 0:
                                holder.y.setBackgroundResource(R.drawable.ic_walk_mina_new_lake_blue);
                                break;
                            case 1:
                                holder.y.setBackgroundResource(R.drawable.ic_walk_mina_new_pink);
                                break;
                            case 2:
                                holder.y.setBackgroundResource(R.drawable.ic_walk_mina_new_green);
                                break;
                            case 3:
                                holder.y.setBackgroundResource(R.drawable.ic_walk_mina_new_orange);
                                break;
                            case 4:
                                holder.y.setBackgroundResource(R.drawable.ic_walk_mina_new_gray);
                                break;
                        }
                        break;
                    case 1:
                        switch (pos){
                            case 0:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_lake_blue);
                                break;
                            case 1:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_pink);
                                break;
                            case 2:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_green);
                                break;
                            case 3:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_orange);
                                break;
                            case 4:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_gray);
                                break;
                        }
                        break;
                    case 3:
                        switch (pos){
                            case 0:
                                holder.y.setBackgroundResource(R.drawable.ic_bus_mina_new_lake_blue);
                                break;
                            case 1:
                                holder.y.setBackgroundResource(R.drawable.ic_bus_mina_new_pink);
                                break;
                            case 2:
                                holder.y.setBackgroundResource(R.drawable.ic_bus_mina_new_green);
                                break;
                            case 3:
                                holder.y.setBackgroundResource(R.drawable.ic_bus_mina_new_orange);
                                break;
                            case 4:
                                holder.y.setBackgroundResource(R.drawable.ic_bus_mina_new_gray);
                                break;
                        }
                        break;
                    case 4:
                        switch (pos){
                            case 0:
                                holder.y.setBackgroundResource(R.drawable.ic_custom_mina_new_lake_blue);
                                break;
                            case 1:
                                holder.y.setBackgroundResource(R.drawable.ic_custom_mina_new_pink);
                                break;
                            case 2:
                                holder.y.setBackgroundResource(R.drawable.ic_custom_mina_new_green);
                                break;
                            case 3:
                                holder.y.setBackgroundResource(R.drawable.ic_custom_mina_new_orange);
                                break;
                            case 4:
                                holder.y.setBackgroundResource(R.drawable.ic_custom_mina_new_gray);
                                break;
                        }
                        break;
                    case 5:
                        switch (pos){
                            case 0:
                                holder.y.setBackgroundResource(R.drawable.ic_itinerary_detail_flight_1);
                                break;
                            case 1:
                                holder.y.setBackgroundResource(R.drawable.ic_itinerary_detail_flight_2);
                                break;
                            case 2:
                                holder.y.setBackgroundResource(R.drawable.ic_itinerary_detail_flight_3);
                                break;
                            case 3:
                                holder.y.setBackgroundResource(R.drawable.ic_itinerary_detail_flight_4);
                                break;
                            case 4:
                                holder.y.setBackgroundResource(R.drawable.ic_itinerary_detail_flight_5);
                                break;
                        }
                        break;
                    default:
                        switch (pos){
                            case 0:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_lake_blue);
                                break;
                            case 1:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_pink);
                                break;
                            case 2:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_green);
                                break;
                            case 3:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_orange);
                                break;
                            case 4:
                                holder.y.setBackgroundResource(R.drawable.ic_car_mina_new_gray);
                                break;
                        }
                        break;
                }

                holder.y.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                            ((EditModeCommonActivity)context).disallowPanelIntercept();
                        }
                        return false;
                    }
                });


                // Tapping the traffic button only shows a toast; the mode is not edited here.
                holder.y.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "請至行程細節頁編輯交通模式", Toast.LENGTH_SHORT).show();
                    }
                });

                holder.z.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                            ((EditModeCommonActivity)context).disallowPanelIntercept();
                        }
                        return false;
                    }
                });

                // Tapping the traffic time likewise only shows a toast.
                holder.z.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "此處功能佔不開放", Toast.LENGTH_SHORT).show();
                    }
                });

                // Integer.MAX_VALUE stands for no known time: such stops show the placeholder, and
                // others show sortOrder formatted by ScheduleManager.
                if (detail.sortOrder != Integer.MAX_VALUE) {
                    holder.u.setText(ScheduleManager.formatMinutes(detail.sortOrder));
                } else {
                    holder.u.setText("--:--");
                }

                // Completed stops show reminderMinutes formatted, with the take-off label when
                // cost is 5 and the leave label otherwise. Other stops show a stay label built
                // from priority, in a fixed gray.
                if (detail.completed) {
                    if (detail.cost == 5) {
                        holder.C.setText(ScheduleManager.formatMinutes(detail.reminderMinutes) + " 起飛");
                    } else {
                        holder.C.setText(ScheduleManager.formatMinutes(detail.reminderMinutes) + " 離開");
                    }

                    holder.C.setTextColor(color);

                    // A known time later than reminderMinutes turns the text to the second color.
                    // For example, reminderMinutes 600 and sortOrder 630 switch it, while 630 and
                    // 600 keep the palette color.
                    if (detail.sortOrder != Integer.MAX_VALUE) {
                        if (detail.reminderMinutes < detail.sortOrder) {
                            holder.C.setTextColor(Color.argb(255, 204, 85, 31));
                        }
                    }
                } else {
                    holder.C.setText("停留 " + ScheduleManager.formatDuration(detail.priority));
                    holder.C.setTextColor(Color.argb(255, 113, 112, 113));
                }

                if (detail.previousDetail != null) {
                    if (holder.z != null)
                        holder.z.setText(ScheduleManager.formatDuration(detail.quantity));
                }

                if (detail.note != null) {
                    if (detail.note.length() != 0)
                        holder.z.setText("--時--分");
                }

                // Formats quantity as zero-padded hours and minutes. 75 gives 01:15, 120 gives
                // 02:00 and 45 gives 00:45. Hours do not wrap at 24, so 1500 gives 25:00.
                int hours = (detail.quantity / 60);
                int mins = detail.quantity % 60;

                String hours_s = null;
                String mins_s = null;

                if (hours < 10) {
                    hours_s = "0" + hours;
                } else {
                    hours_s = "" + hours;
                }

                if (mins < 10) {
                    mins_s = "0" + mins;
                } else {
                    mins_s = "" + mins;
                }

                if(hours == 0){
                    holder.z.setText("00:" + mins_s);
                } else if(mins == 0){
                    holder.z.setText(hours_s + ":00");
                } else{
                    holder.z.setText(hours_s + ":" + mins_s);
                }
            } else {
                // The last stop shows only its time. Its stay text is the one set from priority
                // above.
                if (detail.sortOrder != Integer.MAX_VALUE) {
                    holder.u.setText(ScheduleManager.formatMinutes(detail.sortOrder));
                } else {
                    holder.u.setText("--:--");
                }
            }

            // After the loop the order text holds childPosition + 1, the same value as the larger
            // order text: the stop at position 2 shows 3.
            for(int i=0; i<=childPosition; i++){
                holder.t.setText(i+1 + "");
            }

            // From the twelfth item on the order number uses a smaller size so two digits fit. The
            // size is converted from dp to pixels and then passed to setTextSize as a pixel
            // value.
            if(childPosition > 10){
                holder.t.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPixels(context, 20.0f));
            } else{
                holder.t.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPixels(context, 24.0f));
            }

            // Only the foreground drawable's state is reset here. Unlike group rows, stop rows do
            // not swap their container background by drag or swipe state.
            final int dragState = holder.getDragStateFlags();
            final int swipeState = holder.getSwipeStateFlags();

            if (((dragState & 0x80000000) != 0) ||
                    ((swipeState & 0x80000000) != 0)) {
                if ((dragState & 2) != 0) {
                    DrawableUtils.resetDrawableState(holder.n.getForeground());
                }
            }

            // The same swipe limits as group rows, with the resting slide taken from the child
            // data's b().
            holder.setMaxLeftSwipeAmount(-0.5f);
            holder.setSwipeItemHorizontalSlideAmount(child.b() ? -0.5f : 0.0f);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Answers whether a day row may expand or collapse from this touch. The add-day row and groups
     * whose b() is true always answer false. Other rows answer true only when the item view is
     * enabled and clickable and the touch lands outside the drag handle, so a press on the handle
     * stays a drag.
     */
    @SuppressWarnings("RedundantIfStatement")
    public boolean canDropGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean isDropping) {
        if (!isGroupDraggable(holder)) {
            return false;
        }

        if (dataProvider.b(groupPosition).b()) {
            return false;
        }

        final View clickableView = holder.itemView;
        if (clickableView.isEnabled() && clickableView.isClickable()) {
            final View containerView = holder.n;
            final View dragHandleView = holder.o;
            // The offsets turn list-item coordinates into coordinates inside the container,
            // counting any swipe translation. Adding 0.5 before the int cast rounds positive
            // values: a translation of 3.6 gives 4 and one of 3.4 gives 3.
            final int offsetX = containerView.getLeft() + (int) (ViewCompat.getTranslationX(containerView) + 0.5f);
            final int offsetY = containerView.getTop() + (int) (ViewCompat.getTranslationY(containerView) + 0.5f);
            return !ViewUtils.isPointInView(dragHandleView, x - offsetX, y - offsetY);
        } else {
            return false;
        }
    }

    /**
     * A day row can start a drag from any point inside its container. The add-day row never can.
     */
    public boolean hitTestGroup(MyGroupViewHolder holder, int groupPosition, int x, int y) {
        if (!isGroupDraggable(holder)) {
            return false;
        }

        final View containerView = holder.n;
        final int offsetX = containerView.getLeft() + (int) (ViewCompat.getTranslationX(containerView) + 0.5f);
        final int offsetY = containerView.getTop() + (int) (ViewCompat.getTranslationY(containerView) + 0.5f);

        return ViewUtils.isPointInView(containerView, x - offsetX, y - offsetY);
    }

    /**
     * No draggable-type check is needed here because every child row belongs to a day.
     */
    public boolean hitTestChild(MyChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        final View containerView = holder.n;
        final int offsetX = containerView.getLeft() + (int) (ViewCompat.getTranslationX(containerView) + 0.5f);
        final int offsetY = containerView.getTop() + (int) (ViewCompat.getTranslationY(containerView) + 0.5f);

        return ViewUtils.isPointInView(containerView, x - offsetX, y - offsetY);
    }

    /**
     * Builds a draggable range from findGroupStart and findGroupEnd. Both throw if called for an
     * add-day group.
     */
    public ItemDraggableRange getGroupDragRange(MyGroupViewHolder holder, int groupPosition) {
        final int start = findGroupStart(groupPosition);
        final int end = findGroupEnd(groupPosition);

        return new GroupPositionItemDraggableRange(start, end);
    }

    public ItemDraggableRange getChildDragRange(MyChildViewHolder holder, int groupPosition, int childPosition) {
        final int start = findGroupStart(groupPosition);
        final int end = findGroupEnd(groupPosition);

        return new GroupPositionItemDraggableRange(start, end);
    }

    /**
     * May be called at any time. The constructor's expand and collapse listeners read the field
     * when each event fires.
     */
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * The group count includes the add-day row, since it is a group in the provider.
     */
    @Override
    public int getGroupCount() {
        return dataProvider.b();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return dataProvider.a(groupPosition);
    }

    /**
     * Besides returning the group data's c() as the stable id, this stores the index in the
     * groupPosition field, which onDeleteGroupClick reads.
     */
    @Override
    public long getGroupId(int i) {
        groupPosition = i;
        return dataProvider.b(i).c();
    }

    /**
     * Besides returning the child data's a() as the stable id, this stores the index in the
     * childPosition field, which onChildActionClick reads.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        this.childPosition = childPosition;
        return dataProvider.a(groupPosition, childPosition).a();
    }

    /**
     * A group whose d() is true becomes view type 1, the add-day row. Every other group is a day
     * row of type 0.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        return (dataProvider.b(groupPosition).d() ? 1 : 0);
    }

    /**
     * Only the last child of a day gets type 1: with 3 stops, positions 0 and 1 are type 0 and
     * position 2 is type 1.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        int size = getChildCount(groupPosition);
        if (childPosition == size - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Walks backward from a day group to the first group of its run of days and throws when given
     * an add-day group.
     */
    private int findGroupStart(int groupPosition) {
        final AbstractExpandableDataProvider.GroupData group = dataProvider.b(groupPosition);
        if (group.d()) {
            throw new IllegalStateException("section item is expected");
        }

        int start = groupPosition;
        // Stops at index 0 or just after a group whose d() is true. With add-day groups at 0 and
        // 4, a search from 3 stops at 1.
        while (start > 0 && !dataProvider.b(start - 1).d()) {
            start -= 1;
        }

        return start;
    }

    /**
     * Walks forward from a day group to the last group of its run and throws when given an add-day
     * group.
     */
    private int findGroupEnd(int groupPosition) {
        final AbstractExpandableDataProvider.GroupData group = dataProvider.b(groupPosition);
        if (group.d()) {
            throw new IllegalStateException("section item is expected");
        }

        int end = groupPosition;
        final int lastPosition = getGroupCount() - 1;
        // With days at 0 to 3 and the add-day row at 4, a search from 1 stops at 3. If no add-day
        // group follows, the search stops at the last index.
        while ((end < lastPosition) && !dataProvider.b(end + 1).d()) {
            end += 1;
        }

        return end;
    }

    /**
     * Decodes the group view type from the holder's packed item view type. Only the add-day type 1
     * is excluded.
     */
    private static boolean isGroupDraggable(MyGroupViewHolder holder) {
        return RecyclerViewExpandableItemManager.getGroupViewType(holder.getItemViewType()) != 1;
    }
}
