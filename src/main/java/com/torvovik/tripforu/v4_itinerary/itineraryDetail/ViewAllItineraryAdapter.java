/*
 * Drives an expandable, draggable list of itinerary days for the advrecyclerview library, where
 * each group is a day and each child is a stop in that day. Counts, stable ids, section-header
 * flags and moves come from the AbstractExpandableDataProvider. Each stop's name and transport
 * icon are read from ScheduleManager's day lists, so both sources must agree by group and child
 * position. Colours cycle through a five-entry palette by day index. Clicks, expand and collapse
 * events and completed moves go to one EventListener, and dragging is kept inside the block of
 * groups between section headers.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.AppDefines;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.torvovik.tripforu.utility.DisplayUtil;
import com.torvovik.tripforu.utility.DrawableUtils;
import com.torvovik.tripforu.utility.ViewUtils;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.GroupPositionItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;

public class ViewAllItineraryAdapter
        extends AbstractExpandableItemAdapter<ViewAllItineraryAdapter.MyGroupViewHolder, ViewAllItineraryAdapter.MyChildViewHolder>
        implements ExpandableDraggableItemAdapter<ViewAllItineraryAdapter.MyGroupViewHolder, ViewAllItineraryAdapter.MyChildViewHolder> {

    /**
     * Single receiver for adapter events. The click and expand paths check it for null, but
     * onMoveGroupItem and onMoveChildItem call it directly, so it must be set before any drag can
     * complete.
     */
    private EventListener eventListener;
    private Context context;
    /**
     * Both listeners are created once in the constructor and attached to every bound row, so
     * binding a row allocates no new listener objects.
     */
    private View.OnClickListener groupClickListener;
    private View.OnClickListener actionClickListener;

    private final RecyclerViewExpandableItemManager expandableItemManager;
    private final RecyclerViewDragDropManager dragDropManager;

    /**
     * Source of group and child counts, stable ids, section-header and pinned flags, and the
     * target of every move.
     */
    private AbstractExpandableDataProvider dataProvider;

    /**
     * Reports a click on a whole row, passing that row view with isGroupClick true.
     */
    private void onGroupClicked(View v) {
        if (eventListener != null) {
            eventListener.onItemViewClicked(v, true);
        }
    }

    /**
     * Reports a click on a row's inner container. The clicked view is mapped back to its holder's
     * item view, so the listener always receives a row view, here with isGroupClick false.
     */
    private void onActionClicked(View v) {
        if (eventListener != null) {
            eventListener.onItemViewClicked(RecyclerViewAdapterUtils.getParentViewHolderItemView(v), false);
        }
    }

    /**
     * The positions passed to onGroupMoved and onChildMoved are the ones from before the data
     * provider applies the move.
     */
    public interface EventListener {
        void onItemViewClicked(View v, boolean isGroupClick);
        void onGroupExpanded(int groupPosition);
        void onGroupMoved(int fromGroupPosition, int toGroupPosition);
        void onChildMoved(int fromGroupPosition, int fromChildPosition, int toGroupPosition,
                            int toChildPosition);

        void onGroupCollapsed(int groupPosition);
    }

    /**
     * Shared holder for group and child rows. It finds the container, drag handle and day label by
     * id, and it keeps the expand flags that the expandable manager writes through
     * setExpandStateFlags.
     */
    public abstract static class MyBaseViewHolder extends AbstractDraggableItemViewHolder
            implements ExpandableItemViewHolder {

        public FrameLayout container;
        public View dragHandle;
        public TextView dayText;

        private int itemState;

        public MyBaseViewHolder(View v) {
            super(v);
            container = (FrameLayout) v.findViewById(R.id.container);
            dragHandle = v.findViewById(R.id.drag_handle);
            dayText = (TextView) v.findViewById(android.R.id.text1);
        }

        @Override
        public int getExpandStateFlags() {
            return itemState;
        }

        @Override
        public void setExpandStateFlags(int flags) {
            itemState = flags;
        }

        @Override
        public ExpandableItemState getExpandState() {
            // A new state object is built from the stored int on every call, so changing the
            // returned object does not change the holder's flags.
            ExpandableItemState state = new ExpandableItemState();
            state.setFlags(itemState);
            return state;
        }
    }

    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public ImageView daysImage;

        public MyGroupViewHolder(View v, int viewType) {
            super(v);
            daysImage = (ImageView) v.findViewById(R.id.daysImage);

        }
    }

    /**
     * Child row views: the marker, the order number, the stop name, the transport icon and the two
     * underline bars tinted with the day colour.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder {
        public FrameLayout emptyLayout;
        public ImageView markerImage, trafficImage, underLineImage, underLineLastImage;
        public TextView nameText, orderText;

        public MyChildViewHolder(View v, int viewType) {
            super(v);
            emptyLayout = (FrameLayout) v.findViewById(R.id.emptyLayout);
            underLineImage = (ImageView) v.findViewById(R.id.underLineImageView);
            underLineLastImage = (ImageView) v.findViewById(R.id.underLineLastImageView);
            markerImage = (ImageView) v.findViewById(R.id.markerImageView);
            orderText = (TextView) v.findViewById(R.id.orderTextView);
            nameText = (TextView) v.findViewById(R.id.nameTextView);
            trafficImage = (ImageView) v.findViewById(R.id.trafficImageView);
        }
    }

    public ViewAllItineraryAdapter(Context context,
                                   RecyclerViewExpandableItemManager expandableItemManager,
                                   RecyclerViewDragDropManager dragDropManager,
                                   AbstractExpandableDataProvider dataProvider) {
        this.context = context;
        this.expandableItemManager = expandableItemManager;
        this.dragDropManager = dragDropManager;
        this.dataProvider = dataProvider;

        groupClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onGroupClicked(v);
            }
        };

        actionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionClicked(v);
            }
        };

        // Forwards expand and collapse events from the manager by group position only. fromUser
        // and payload are dropped, so expansions made in code are reported the same way as user
        // taps.
        expandableItemManager.setOnGroupExpandListener(new RecyclerViewExpandableItemManager.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
                if (eventListener != null)  {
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

        // Stable ids let the library track rows across moves and expansion. They come from the
        // provider, so every group id and every child id must stay unique and unchanged for its
        // item.
        setHasStableIds(true);
    }

    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_all_itinerary_group, viewGroup, false);
        // The viewType argument is not used here; section headers get the same layout and are
        // hidden when bound.
        return new MyGroupViewHolder(v, 0);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        final View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_all_itinerary_child, viewGroup, false);
        return new MyChildViewHolder(v, 0);
    }

    @Override
    public int getGroupCount() {
        return dataProvider.getGroupCount();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return dataProvider.getChildCount(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return dataProvider.getGroupItem(groupPosition).getGroupId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return dataProvider.getChildItem(groupPosition, childPosition).getChildId();
    }

    /**
     * View type 1 marks a section header. Its container is hidden and no data or listeners are
     * bound to it.
     */
    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        if (viewType ==  0) {
            bindGroupData(holder, groupPosition);
        } else {
            holder.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        if (viewType == 0) {
            // bindChildData receives the view type and uses it to decide whether the connector and
            // transport icon are shown.
            bindChildData(holder, groupPosition, childPosition, viewType);
        } else {
            bindChildData(holder, groupPosition, childPosition, viewType);
        }
    }

    @Override
    public int getGroupItemViewType(int groupPosition) {
        if (dataProvider.getGroupItem(groupPosition).isSectionHeader()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The last child of a group gets type 1, so it is drawn without the underline and transport
     * icon. For example, with three stops child 2 is type 1 and children 0 and 1 are type 0.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        final int childCount = getChildCount(groupPosition);

        if (childPosition == childCount - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Labels the day "DAY n" from the zero-based position, so position 0 shows DAY 1. The colour
     * is lightPalette[position % 5], so day 6 reuses day 1's colour.
     */
    private void bindGroupData(MyGroupViewHolder holder, final int groupPosition) {
        dataProvider.getGroupItem(groupPosition);
        holder.itemView.setOnClickListener(groupClickListener);
        holder.container.setOnClickListener(actionClickListener);
        holder.dayText.setText("DAY " + (groupPosition + 1));

        int color = AppDefines.lightPalette[groupPosition % 5];

        // A day with stops gets the filled badge and white text, and an empty day gets the outline
        // badge with text in the palette colour. Either badge is then tinted by SRC_IN, which
        // keeps the drawable's shape and replaces its colour with the palette colour.
        if (getChildCount(groupPosition) != 0) {
            holder.daysImage.setImageResource(R.drawable.bg_view_all_itinerary_day_5);
            holder.dayText.setTextColor(Color.WHITE);
        } else {
            holder.daysImage.setImageResource(R.drawable.bg_view_all_itinerary_day_zero);
            holder.dayText.setTextColor(color);
        }

        holder.daysImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        holder.dayText.setClickable(true);

        // set background resource (target view ID: container)
        final int dragState = holder.getDragStateFlags();
        final int expandState = holder.getExpandStateFlags();

        // The background is replaced only when the top bit is set in the drag flags or the expand
        // flags; otherwise the container keeps the background it already had. The drag bits are
        // tested before the expanded bit, so a group that is both expanded and dragged shows a
        // dragging background.
        if (((dragState & 0x80000000) != 0) ||
                ((expandState & 0x80000000) != 0)) {
            int bgResId;

            if ((dragState & 2) != 0) {
                bgResId = R.drawable.bg_group_item_dragging_active_state;

                // Resets the state of the container's foreground drawable while this row is the
                // active drag item.
                DrawableUtils.resetDrawableState(holder.container.getForeground());

            } else if ((dragState & 1) != 0) {
                bgResId = R.drawable.bg_group_item_dragging_state;
            } else if ((expandState & 4) != 0) {
                bgResId = R.drawable.bg_group_item_expanded_state;
            } else {
                bgResId = R.drawable.bg_group_item_normal_state;
            }

            holder.container.setBackgroundResource(bgResId);
        }
    }

    /**
     * Binds one stop. The colour and marker follow the group index modulo 5, as the group badge
     * does, and the order label shows the one-based stop number. The name and transport icon come
     * from ScheduleManager.getDayList for the same group and child positions. A
     * NullPointerException anywhere in the method is caught and printed, which leaves the row
     * partly bound.
     */
    private void bindChildData(final MyChildViewHolder holder, final int groupPosition, final int childPosition, int viewType) {
        try {
            dataProvider.getChildItem(groupPosition, childPosition);

            int position = groupPosition % 5;
            int color = AppDefines.lightPalette[groupPosition % 5];
            holder.underLineImage.setBackgroundColor(color);
            holder.underLineLastImage.setBackgroundColor(color);
            holder.orderText.setTextColor(color);

            // Case numbers match the palette index used above. For example, group 7 gives 7 % 5 =
            // 2, which selects the green marker.
            switch (position) {
                case 0: // CYAN
                    holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_lake_blue);
                    break;
                case 1: // ROSE RED
                    holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_pink);
                    break;
                case 2: // GREEN
                    holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_green);
                    break;
                case 3: // ORANGE
                    holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_orange);
                    break;
                case 4: //GRAY
                    holder.markerImage.setBackgroundResource(R.drawable.ic_marker_white_mina_new_gray);
                    break;
            }

            // Child rows use the same two listeners as groups, so a tap on a child row reaches
            // onItemViewClicked with isGroupClick true.
            holder.itemView.setOnClickListener(groupClickListener);
            holder.container.setOnClickListener(actionClickListener);

            holder.orderText.setText(childPosition + 1 + "");

            ScheduleDetail scheduleDetail;
            // If ScheduleManager holds fewer stops for this day than the data provider, binding
            // stops here. The name and icon then keep whatever a recycled holder showed before.
            try {
                scheduleDetail = ScheduleManager.getDayList(groupPosition).get(childPosition);
            } catch (IndexOutOfBoundsException e) {
                return;
            }

            holder.nameText.setText(scheduleDetail.category);

            // The cost value selects the transport icon: 1 car, 2 walking, 3 public transport, 4
            // custom, 5 flight, and any other value a default car icon. The chosen icon is tinted
            // with the day colour. The last stop (type 1) has its underline and icon hidden
            // instead.
            if (viewType == 0) {
                switch (scheduleDetail.cost) {
                    case 1: // 汽車
                        holder.trafficImage.setImageResource(R.drawable.ic_long_car_mina_new_gray);
                        break;
                    case 2: // 步行
                        holder.trafficImage.setImageResource(R.drawable.ic_long_walk_mina_new_gray);
                        break;
                    case 3: // 大眾運輸
                        holder.trafficImage.setImageResource(R.drawable.ic_long_bus_mina_new_gray);
                        break;
                    case 4: // 自定義
                        holder.trafficImage.setImageResource(R.drawable.ic_custom_mina_new_gray);
                        break;
                    case 5: // 飛機
                        holder.trafficImage.setImageResource(R.drawable.ic_long_flight_5);
                        break;
                    default: // none
                        holder.trafficImage.setImageResource(R.drawable.ic_car_mina_new_gray);
                        break;
                }
                holder.trafficImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                holder.underLineImage.setVisibility(View.GONE);
                holder.trafficImage.setVisibility(View.GONE);
            }

            for (int i = 0; i <= childPosition; i++) {
                holder.orderText.setText((i + 1) + "");
            }

            // From the twelfth stop onward (childPosition 11, shown as "12") the number is drawn
            // at 30dp instead of 35dp. The dp value is converted to pixels first and set with
            // COMPLEX_UNIT_PX, so no second scaling is applied.
            if (childPosition > 10) {
                holder.orderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPixels(context, 30f));
            } else {
                holder.orderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPixels(context, 35f));
            }

            // While this row is the active drag item, its container's foreground state is reset
            // before returning.
            final int dragState = holder.getDragStateFlags();
            if (((dragState & 0x80000000) != 0)) {
                if ((dragState & 2) != 0) {
                    DrawableUtils.resetDrawableState(holder.container.getForeground());
                    return;
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // groups of view type 1 can not be expanded or collapsed
        if (!canDragGroup(holder)) {
            return false;
        }

        // pinned groups can not be expanded or collapsed
        if (dataProvider.getGroupItem(groupPosition).isPinned()) {
            return false;
        }

        // only a clickable item reacts, and not to touches on the drag handle
        if (holder.itemView.isEnabled() && holder.itemView.isClickable()) {
            // Touch x and y are in the item view's coordinates. Subtracting the container's left
            // or top plus its rounded translation gives container-local coordinates for the handle
            // test. For example, left 16 with translation 3.6 gives offsetX 16 + (int) 4.1 = 20.
            final View container = holder.container;
            final View dragHandle = holder.dragHandle;

            final int offsetX = container.getLeft() + (int) (ViewCompat.getTranslationX(container) + 0.5f);
            final int offsetY = container.getTop() + (int) (ViewCompat.getTranslationY(container) + 0.5f);

            // Touches on the drag handle are left for dragging, so only touches elsewhere toggle
            // the group.
            return !ViewUtils.isPointInView(dragHandle, x - offsetX, y - offsetY);
        }
        return false;
    }

    @Override
    public boolean onCheckGroupCanStartDrag(MyGroupViewHolder holder, int groupPosition, int x, int y) {
        // groups of view type 1 can not be dragged
        if (!canDragGroup(holder)) {
            return false;
        }

        // dragging starts only from a touch inside the container
        final View container = holder.container;
        final View dragHandle = holder.dragHandle;

        // The same offset conversion as in the expand check is used, but here any point inside the
        // container starts a drag, including the handle.
        final int offsetX = container.getLeft() + (int) (ViewCompat.getTranslationX(container) + 0.5f);
        final int offsetY = container.getTop() + (int) (ViewCompat.getTranslationY(container) + 0.5f);

        return ViewUtils.isPointInView(container, x - offsetX, y - offsetY);
    }

    @Override
    public boolean onCheckChildCanStartDrag(MyChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        // dragging starts only from a touch inside the container
        final View container = holder.container;
        final View dragHandle = holder.dragHandle;

        final int offsetX = container.getLeft() + (int) (ViewCompat.getTranslationX(container) + 0.5f);
        final int offsetY = container.getTop() + (int) (ViewCompat.getTranslationY(container) + 0.5f);

        return ViewUtils.isPointInView(container, x - offsetX, y - offsetY);
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
        // The listener runs before the provider moves the item, so while it runs the data still
        // holds the item at fromGroupPosition.
        eventListener.onGroupMoved(fromGroupPosition, toGroupPosition);
        dataProvider.moveGroupItem(fromGroupPosition, toGroupPosition);
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // The same order applies to children: the listener sees the data before moveChildItem
        // changes it.
        eventListener.onChildMoved(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
        dataProvider.moveChildItem(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(MyGroupViewHolder holder, int groupPosition) {
        // A group may only be dragged within the run of groups around it that ends at a section
        // header or at either end of the list.
        final int startPos = findGroupStart(groupPosition);
        final int endPos = findGroupEnd(groupPosition);

        return new GroupPositionItemDraggableRange(startPos, endPos);
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(MyChildViewHolder holder, int groupPosition, int childPosition) {
        // Children get the same group-based range, so a stop can be moved into another day only
        // within that day's block.
        final int startPos = findGroupStart(groupPosition);
        final int endPos = findGroupEnd(groupPosition);

        return new GroupPositionItemDraggableRange(startPos, endPos);
    }

    /**
     * Both drop checks return false for every position they are asked about.
     */
    @Override
    public boolean onCheckGroupCanDrop(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int groupPosition, int childPosition, int x, int y) {
        return false;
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

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Walks backwards from a non-header group until position 0 is reached or the previous group is
     * a section header, and returns the first group of that block. For example, with a header at 1
     * and groups at 0, 2, 3 and 4, position 3 gives 2. Passing a header throws
     * IllegalStateException.
     */
    private int findGroupStart(int groupPosition) {
        if (dataProvider.getGroupItem(groupPosition).isSectionHeader()) {
            throw new IllegalStateException("section item is expected");
        }

        int i = groupPosition;

        while (true) {
            if (i == 0) {
                break;
            }
            if (dataProvider.getGroupItem(i - 1).isSectionHeader()) {
                break;
            }
            i--;
        }
        return i;
    }

    /**
     * Mirror of findGroupStart, walking forwards until the last group or the group before a
     * header. In the same example, position 3 gives 4, so the draggable range is 2 to 4.
     */
    private int findGroupEnd(int groupPosition) {
        if (dataProvider.getGroupItem(groupPosition).isSectionHeader()) {
            throw new IllegalStateException("section item is expected");
        }

        int i = groupPosition;

        while (true) {
            if (i == getGroupCount() - 1) {
                break;
            }
            if (dataProvider.getGroupItem(i + 1).isSectionHeader()) {
                break;
            }
            i++;
        }
        return i;
    }

    /**
     * The holder's item view type packs the group and child types together. getGroupViewType
     * extracts the group's own type, and type 1, the section-header type, may not be dragged,
     * expanded or collapsed.
     */
    private static boolean canDragGroup(MyGroupViewHolder holder) {
        int type = RecyclerViewExpandableItemManager.getGroupViewType(holder.getItemViewType());
        return (type != 1);
    }
}
