/*
 * Drives an expandable RecyclerView list of an itinerary whose groups are a header, day rows and a
 * footer, chosen by flags in the data provider; each day's children are schedule details read from
 * ScheduleManager. Counts, ids and pinned state come from dataProvider, while titles, dates and
 * times come from ScheduleManager, indexed by group position minus one because day numbering
 * starts after group 0. Drag and swipe are refused in readonly mode. A day swiped with result 2
 * becomes pinned, which reveals its delete button, and the listener is told once the slide ends.
 * Group view types must agree across getGroupItemViewType, onCreateGroupViewHolder and the holder
 * constructor, since each type looks up only its own views.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.AppDefines;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.torvovik.tripforu.utility.DateCalculator;
import com.torvovik.tripforu.utility.DrawableUtils;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.utility.ViewUtils;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableSwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.GroupPositionItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;

/**
 * Implements both the draggable and the swipeable expandable adapter contracts, so the library's
 * drag-drop, swipe and expand managers all query this one object for ranges, reaction types and
 * bound views.
 */
public class ItineraryDetailAdapter
        extends AbstractExpandableItemAdapter<ItineraryDetailAdapter.MyGroupViewHolder,
                ItineraryDetailAdapter.MyChildViewHolder>
        implements ExpandableDraggableItemAdapter<ItineraryDetailAdapter.MyGroupViewHolder,
                ItineraryDetailAdapter.MyChildViewHolder>,
        ExpandableSwipeableItemAdapter<ItineraryDetailAdapter.MyGroupViewHolder,
                ItineraryDetailAdapter.MyChildViewHolder> {
    /**
     * Receives day swipe-out events and child move or removal events; the move hooks call it
     * before the data provider changes, so it sees the old positions.
     */
    public EventListener eventListener;
    /**
     * When true, child rows show dashed placeholders for start, stay and traffic times instead of
     * values from the schedule detail.
     */
    private boolean placeholderTimes;
    /**
     * Read by several row click lambdas when they run, not when they are created, so they see the
     * value current at tap time.
     */
    private long itineraryId;
    /**
     * Compared with "readonly" in every drag, swipe and add-day path, so it starts empty rather
     * than null.
     */
    private String mode = "";
    /**
     * Set through setFilterText, which also rebinds every row.
     */
    private String filterText;

    /**
     * Receives the inserted and changed notifications for groups and children, so the library's
     * flat positions stay in step with dataProvider after an added day or a pin change.
     */
    public RecyclerViewExpandableItemManager expandableItemManager;
    /**
     * Used only to cancel a running drag when a group is swiped with a result other than 2; a null
     * value is tolerated there.
     */
    private RecyclerViewDragDropManager dragDropManager;
    /**
     * Source of group and child counts, ids, header and footer flags and pinned state; the swipe
     * actions change pinned flags on its items directly.
     */
    public AbstractExpandableDataProvider dataProvider;

    /**
     * Attached to every day row and to every bound child row.
     */
    private View.OnClickListener itemClickListener;

    /**
     * Inflates one of three layouts by the type from getGroupItemViewType: 0 for a day, 1 for the
     * footer and 2 for the header. The holder constructor then looks up only the views of that
     * same layout.
     */
    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        MyGroupViewHolder vh;
        switch (viewType){
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group_item_draggable_new, parent, false);
                vh = new MyGroupViewHolder(itemView, viewType);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group_item_footer, parent, false);
                vh = new MyGroupViewHolder(itemView, viewType);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group_item_header_new, parent, false);
                vh = new MyGroupViewHolder(itemView, viewType);
                break;
            default:
                vh = null;
        }

        return vh;
    }

    /**
     * Type 1 marks the last child in a group and uses a layout without the traffic button and
     * traffic time views, so those holder fields stay null for it.
     */
    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        MyChildViewHolder vh;
        switch (viewType){
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_itinerary_detail_first_new, parent, false);
                vh = new MyChildViewHolder(itemView, viewType);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_itinerary_detail_last_new, parent, false);
                vh = new MyChildViewHolder(itemView, viewType);
                break;
            default:
                vh = null;
        }
        return vh;
    }

    /**
     * Dispatches on the same group view type; binding a footer only wires its add-day tap and
     * touches no other footer view.
     */
    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder holder, int groupPosition, int viewType) {
        switch (viewType){
            case 0:
                bindDayViewHolder(holder, groupPosition);
                break;
            case 1:
                setAddDayListener(holder, groupPosition);
                break;
            case 2:
                bindHeaderViewHolder(holder, groupPosition);
                break;
        }
    }

    /**
     * Fills the header from the current schedule in ScheduleManager rather than from dataProvider,
     * so it shows whatever that holds at bind time.
     */
    private void bindHeaderViewHolder(final MyGroupViewHolder holder, int groupPosition){
        try{
            String itineraryName, startDateString, endDateString, imageUri;
            MySchedule schedule = ScheduleManager.getSchedule();
            itineraryName = schedule.title;

            startDateString = schedule.startDate;
            endDateString = schedule.endDate;

            imageUri = schedule.note;

            holder.itineraryNameText.setText(itineraryName);
            holder.startDateText.setText(startDateString);
            holder.endDateText.setText(endDateString);

            // member_type 1 shows the start and end dates, and 2 shows the day-count text instead;
            // any other value, including the default 0, leaves both views as a recycled holder
            // last set them.
            int keyIntMemberType = TripForUSharePreference.getInt("member_type", 0);
            DateCalculator.countDaysInclusive(startDateString, endDateString);
            switch (keyIntMemberType)
            {
                case 1:
                    holder.normalDateLayout.setVisibility(View.VISIBLE);
                    holder.otaDaysText.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.normalDateLayout.setVisibility(View.GONE);
                    holder.otaDaysText.setVisibility(View.VISIBLE);
                    break;
            }
            holder.itineraryDebugText.setVisibility(View.GONE);

            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large);
            holder.editItineraryButton.setOnClickListener((View v) -> {
                long sonId = itineraryId;
            });

            holder.viewAllItineraryDetailButton.setOnClickListener((View v) -> {

            });
        }catch (NullPointerException e){
        }

    }


    /**
     * Binds one day row, with numbering offset by one: group 1 is titled "DAY 1" and reads day
     * index 0 from ScheduleManager.
     */
    @SuppressLint("SetTextI18n")
    private void bindDayViewHolder(MyGroupViewHolder holder, int groupPosition){
        try{
            final AbstractExpandableDataProvider.GroupData item = dataProvider.getGroupItem(groupPosition);
            // The palette index repeats every five days: group 1 and group 6 both take index 0,
            // and group 5 takes index 4.
            int color = AppDefines.lightPalette[(groupPosition-1)%5];


            holder.itemView.setOnClickListener(itemClickListener);

            holder.deleteDayButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            holder.deleteDayButton.setOnClickListener((View v) -> {
                ScheduleManager.getSchedule().countDays();
            });

            // set text
            //DAY title
            ScheduleManager.getDayStartTimes();
            // getDateLabel is indexed from zero by day, hence groupPosition - 1.
            String groupDateString = ScheduleManager.getDateLabel(groupPosition - 1);
            holder.titleText.setText("DAY " + groupPosition);
            holder.dateText.setText(groupDateString);

            holder.titleText.setTextColor(color);
            holder.dateText.setTextColor(color);
            holder.dashLine.setBackgroundResource(R.drawable.bg_dash_mina_new_gray);
            holder.dashLine.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);

            final int dragState = holder.getDragStateFlags();
            final int expandState = holder.getExpandStateFlags();
            final int swipeState = holder.getSwipeStateFlags();

            // Bit 4 of the expand flags selects the open icon. In either state the zero variant is
            // used when the day has no details or its index is past the end of getDayDetails; for
            // example, with three day lists, group 4 reads index 3 and gets the zero icon.
            if ((expandState & 4) != 0) {
                // open
                if (groupPosition - 1 < ScheduleManager.getDayDetails().size() && ScheduleManager.getDayDetails().get(groupPosition - 1).size() != 0) {
                    holder.stateImage.setImageResource(R.drawable.ic_state_open);
                }
                else {
                    holder.stateImage.setImageResource(R.drawable.ic_state_zero_open);
                }
            }
            else {
                // close
                if (groupPosition - 1 < ScheduleManager.getDayDetails().size() && ScheduleManager.getDayDetails().get(groupPosition - 1).size() != 0) {
                    holder.stateImage.setImageResource(R.drawable.ic_state_close);
                }
                else {
                    holder.stateImage.setImageResource(R.drawable.ic_state_zero_close);
                }
            }
            holder.stateImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // background, only when a state flag was updated
            if ((dragState & 0x80000000) != 0 || (expandState & 0x80000000) != 0
                    || (swipeState & 0x80000000) != 0) {
                int bgResId;

                // Drag flags are tested before swipe flags, and swipe flags before the expanded
                // bit, so a row that is both expanded and being dragged gets a drag background.
                if ((dragState & 2) != 0) {
                    bgResId = R.drawable.bg_group_item_dragging_active_state;

                    DrawableUtils.resetDrawableState(holder.container.getForeground());

                } else if ((dragState & 1) != 0) {
                    bgResId = R.drawable.bg_group_item_dragging_state;

                } else if ((swipeState & 2) != 0) {
                    bgResId = R.drawable.bg_group_item_swiping_active_state;

                } else if ((swipeState & 1) != 0) {
                    bgResId = R.drawable.bg_group_item_swiping_state;

                } else if ((expandState & 4) != 0) {
                    bgResId = R.drawable.bg_group_item_expanded_state;

                } else {
                    bgResId = R.drawable.bg_group_item_normal_state;
                }

                holder.container.setBackgroundResource(bgResId);
            }
            // Pinned state, set by a group swipe with result 2, is what reveals the delete button;
            // an unpinned day hides it.
            if (!item.isPinned()) {
                holder.deleteDayButton.setVisibility(View.GONE);
            }
            else {
                holder.deleteDayButton.setVisibility(View.VISIBLE);
            }
            // The left swipe is capped at -0.15, and a pinned day is drawn slid by that same
            // amount, so its delete button stays exposed after a rebind.
            holder.setMaxLeftSwipeAmount(-0.15F);
            holder.setSwipeItemHorizontalSlideAmount(!item.isPinned() ? 0.0F : -0.15F);
        }catch (NullPointerException e){
        }
    }

    /**
     * groupPosition here is the footer's own position, which is where the new day is inserted,
     * pushing the footer down one place.
     */
    private void setAddDayListener(MyGroupViewHolder holder, final int groupPosition){
        holder.addDayText.setOnClickListener((View v) -> {
            removeDay(groupPosition);
        });
    }

    /**
     * Runs ScheduleManager.addDay on the "back" queue and touches dataProvider and the item
     * manager only from the "main" queue. A sample schedule or readonly mode returns before
     * anything is dispatched.
     */
    private void removeDay(final int groupPosition){
        if(ScheduleManager.getSchedule().isSampleSchedule() || mode.equals("readonly")){
            return;
        }
        GCD.dispatch("back", new Block() {
            @Override
            public void execute() {
                final BaseResponse response = ScheduleManager.addDay();

                GCD.dispatch("main", new Block() {
                    @Override
                    public void execute() {
                        // A response that is not ok leaves the list unchanged and shows no
                        // message.
                        if(!response.isOk()) {
                            return;
                        }
                        // The provider gets the new group before the notification, so the item
                        // manager reads the new group count when it recomputes positions.
                        dataProvider.addGroupItem(groupPosition);
                        expandableItemManager.notifyGroupItemInserted(groupPosition);
                    }
                });
            }
        });
    }


    /**
     * Binds a detail row only for groups above 0. The background colours come from groupPosition %
     * 5 and the tint from the palette at (groupPosition - 1) % 5; for example, group 3 uses the
     * green resources and palette index 2.
     */
    @Override
    public void onBindChildViewHolder(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        if(groupPosition > 0){
            try{
                // Both buttons are hidden on every bind.
                holder.deleteButton.setVisibility(View.GONE);
                holder.alarmButton.setVisibility(View.GONE);

                switch (groupPosition % 5){
                    case 0:
                        holder.innerLayout.setBackgroundResource(R.color.mina_new_light_gray_trans_15);
                        holder.orderText.setBackgroundResource(R.drawable.ic_dot_mina_new_light_gray);
                        holder.divideLine.setImageResource(R.color.mina_new_light_gray);
                        holder.pillarImage.setImageResource(R.color.mina_new_light_gray);
                        holder.buyButton.setImageResource(R.drawable.ic_buy_deactivate_5);
                        holder.alarmButton.setImageResource(R.drawable.ic_alarm_deactivate_5);
                        break;
                    case 1:
                        holder.innerLayout.setBackgroundResource(R.color.mina_new_light_lake_blue_trans_15);
                        holder.orderText.setBackgroundResource(R.drawable.ic_dot_mina_new_light_lake_blue);
                        holder.divideLine.setImageResource(R.color.mina_new_light_lake_blue);
                        holder.pillarImage.setImageResource(R.color.mina_new_light_lake_blue);
                        holder.buyButton.setImageResource(R.drawable.ic_buy_deactivate_1);
                        holder.alarmButton.setImageResource(R.drawable.ic_alarm_deactivate_1);
                        break;
                    case 2:
                        holder.innerLayout.setBackgroundResource(R.color.mina_new_light_pink_trans_15);
                        holder.orderText.setBackgroundResource(R.drawable.ic_dot_mina_new_light_pink);
                        holder.divideLine.setImageResource(R.color.mina_new_light_pink);
                        holder.pillarImage.setImageResource(R.color.mina_new_light_pink);
                        holder.buyButton.setImageResource(R.drawable.ic_buy_deactivate_2);
                        holder.alarmButton.setImageResource(R.drawable.ic_alarm_deactivate_2);
                        break;
                    case 3:
                        holder.innerLayout.setBackgroundResource(R.color.mina_new_light_green_trans_15);
                        holder.orderText.setBackgroundResource(R.drawable.ic_dot_mina_new_light_green);
                        holder.divideLine.setImageResource(R.color.mina_new_light_green);
                        holder.pillarImage.setImageResource(R.color.mina_new_light_green);
                        holder.buyButton.setImageResource(R.drawable.ic_buy_deactivate_3);
                        holder.alarmButton.setImageResource(R.drawable.ic_alarm_deactivate_3);
                        break;
                    case 4:
                        holder.innerLayout.setBackgroundResource(R.color.mina_new_light_orange_trans_15);
                        holder.orderText.setBackgroundResource(R.drawable.ic_dot_mina_new_light_orange);
                        holder.divideLine.setImageResource(R.color.mina_new_light_orange);
                        holder.pillarImage.setImageResource(R.color.mina_new_light_orange);
                        holder.buyButton.setImageResource(R.drawable.ic_buy_deactivate_4);
                        holder.alarmButton.setImageResource(R.drawable.ic_alarm_deactivate_4);
                        break;
                }


                // Numbers the children from 1, so child 0 shows "1".
                holder.orderText.setText("" + (childPosition + 1));
                holder.itemView.setOnClickListener(itemClickListener);

                holder.deleteButton.setOnClickListener((View v) -> {
                });

                holder.container.setOnClickListener((View v) -> {
                });

                holder.innerLayout.setOnClickListener((View v) -> {
                    long id = itineraryId;
                });

                holder.buyButton.setOnClickListener((View v) -> {
                    long tripId = itineraryId;
                });

                final ScheduleDetail detail;

                // A child index past the end of that day's list returns early, leaving the text
                // and icons below as the recycled holder last set them.
                try{
                    detail = ScheduleManager.getDayList(groupPosition - 1).get(childPosition);
                }catch (IndexOutOfBoundsException exception){
                    return;
                }

                // This is the same palette index as the day row, so a day's details and its
                // heading share one tint.
                int color = AppDefines.lightPalette[(groupPosition-1)%5];
                holder.nameText.setText(detail.category);

                if(placeholderTimes) {
                    holder.startTimeText.setText("--:--");
                    holder.stayTimeText.setText("停留 --時--分");
                    // The last child's layout has no traffic time view, so trafficTimeText is null
                    // there and is checked before each use.
                    if (holder.trafficTimeText != null)
                        holder.trafficTimeText.setText("--:--");

                }else{
                    // Integer.MAX_VALUE marks a detail with no start time, which is shown as
                    // dashes; any other value is formatted as minutes.
                    if(detail.sortOrder != Integer.MAX_VALUE) {
                        holder.startTimeText.setText(ScheduleManager.formatMinutes(detail.sortOrder));
                    }
                    else {
                        holder.startTimeText.setText("--:--");
                    }

                    // A completed detail shows its reminder time plus a suffix, one suffix for
                    // cost 5 (marked as flight) and another for everything else, in the day
                    // colour.
                    if(detail.completed){
                        if(detail.cost == 5){ // flight
                            holder.stayTimeText.setText(ScheduleManager.formatMinutes(detail.reminderMinutes) + " 起飛");
                        }
                        else{
                            holder.stayTimeText.setText(ScheduleManager.formatMinutes(detail.reminderMinutes) + " 離開");
                        }
                        holder.stayTimeText.setTextColor(color);

                        // leave time before start time
                        if(detail.sortOrder != Integer.MAX_VALUE && detail.reminderMinutes < detail.sortOrder) {
                            holder.stayTimeText.setTextColor(Color.argb(255, 204, 85, 31));
                        }


                    }else {
                        // An unfinished detail instead shows the duration from priority, in grey.
                        holder.stayTimeText.setText("停留 " + ScheduleManager.formatDuration(detail.priority));
                        holder.stayTimeText.setTextColor(Color.argb(255, 113, 112, 113));
                    }
                    // The traffic duration is written only when a previous detail exists;
                    // otherwise the view keeps whatever an earlier bind left there.
                    if(detail.previousDetail != null && holder.trafficTimeText != null) {
                        holder.trafficTimeText.setText(ScheduleManager.formatDuration(detail.quantity));
                    }

                    // This is checked after the duration, so a non-empty note overrides it with
                    // dashes.
                    if(detail.note != null && detail.note.length() != 0 && holder.trafficTimeText != null){
                        holder.trafficTimeText.setText("--時--分");
                    }



                }

                holder.takeOffText.setVisibility(View.INVISIBLE);

                // The buy icon switches to its active form when either the description or the
                // shopping list has content; null and empty are treated alike.
                if((detail.description == null || detail.description.length() == 0) &&
                        (detail.shoppingItems == null || detail.shoppingItems.size() == 0)){
                    holder.buyButton.setImageResource(R.drawable.ic_buy_deactivate_5);
                }else{
                    holder.buyButton.setImageResource(R.drawable.ic_buy_activate_5);
                }
                holder.buyButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                holder.buyButton.setBackgroundColor(Color.alpha(0));

                holder.timeNoticeImage.setImageResource(R.drawable.ic_timenoticesign_spot_mina_new_gray);
                // A booked detail shows the notice sign. It is tinted (204, 85, 31) only when
                // endTime is not 1, rating and sortOrder are both set, and rating is the later
                // one, for example rating 720 against sortOrder 660; otherwise it takes the day
                // colour.
                if(detail.booked){
                    holder.timeNoticeImage.setVisibility(View.VISIBLE);
                    if(detail.endTime != 1 && detail.rating != Integer.MAX_VALUE && detail.sortOrder != Integer.MAX_VALUE && detail.rating > detail.sortOrder ) {
                        holder.timeNoticeImage.setColorFilter(Color.argb(255, 204, 85, 31), PorterDuff.Mode.SRC_IN);
                    }else{
                        holder.timeNoticeImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                    }

                }else{
                    holder.timeNoticeImage.setVisibility(View.INVISIBLE);
                }

                // Types 0 and 4 and any unknown type share the spot icon; 5 and 6 get the take-off
                // and landing icons.
                switch (detail.type){
                    case 1:
                        holder.categoryImage.setImageResource(R.drawable.ic_category_restaurant_mina_new_gray);
                        break;
                    case 2:
                        holder.categoryImage.setImageResource(R.drawable.ic_category_shopping_mina_new_gray);
                        break;
                    case 3:
                        holder.categoryImage.setImageResource(R.drawable.ic_category_hotel_mina_new_gray);
                        break;
                    case 4:
                        holder.categoryImage.setImageResource(R.drawable.ic_category_spot_mina_new_gray);
                        break;
                    case 0:
                        holder.categoryImage.setImageResource(R.drawable.ic_category_spot_mina_new_gray);
                        break;
                    case 5:
                        holder.categoryImage.setImageResource(R.drawable.ic_category_take_off_new);
                        break;
                    case 6:
                        holder.categoryImage.setImageResource(R.drawable.ic_category_landing_new);
                        break;
                    default:
                        holder.categoryImage.setImageResource(R.drawable.ic_category_spot_mina_new_gray);
                }

                holder.categoryImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);


                // Only non-last children have a traffic button, so this block is limited to view
                // type 0. An unknown cost falls back to the car icon, the same one used for cost
                // 1.
                if(viewType == 0){
                    switch (detail.cost) {
                        case 1:
                            holder.trafficButton.setImageResource(R.drawable.ic_car_mina_new_gray);
                            break;
                        case 2:
                            holder.trafficButton.setImageResource(R.drawable.ic_walk_mina_new_gray);
                            break;
                        case 3:
                            holder.trafficButton.setImageResource(R.drawable.ic_bus_mina_new_gray);
                            break;
                        case 4:
                            holder.trafficButton.setImageResource(R.drawable.ic_custom_mina_new_gray);
                            break;
                        case 5:  // flight
                            holder.trafficButton.setImageResource(R.drawable.ic_itinerary_detail_flight_5);
                            break;
                        default:
                            holder.trafficButton.setImageResource(R.drawable.ic_car_mina_new_gray);
                    }

                    holder.trafficButton.setBackgroundColor(Color.alpha(0));
                    holder.trafficButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);

                    holder.trafficButton.setOnClickListener((View v) -> {
                        boolean hasNote = detail.hasNote();
                    });
                }


                // Child holders keep no expanded background, so only drag and swipe flags pick the
                // background, with drag tested first.
                final int dragState = holder.getDragStateFlags();
                final int swipeState = holder.getSwipeStateFlags();

                // background, only when a state flag was updated
                if ((dragState & 0x80000000) != 0 ||
                        (swipeState & 0x80000000) != 0 ) {
                    int bgResId;

                    if ((dragState & 2) != 0) {
                        bgResId = R.drawable.bg_item_dragging_active_state;

                        DrawableUtils.resetDrawableState(holder.container.getForeground());

                    } else if ((dragState & 1) != 0) {
                        bgResId = R.drawable.bg_item_dragging_state;

                    } else if ((swipeState & 2) != 0) {
                        bgResId = R.drawable.bg_item_swiping_active_state;

                    } else if ((swipeState & 1) != 0) {
                        bgResId = R.drawable.bg_item_swiping_state;

                    } else {
                        bgResId = R.drawable.bg_item_normal_state;
                    }

                    holder.container.setBackgroundResource(bgResId);
                }
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }

    }

    /**
     * The header group (type 2) may not be dragged up and the footer (type 1) may not be dragged
     * down. The group's own type is read back from the holder's view type through the item
     * manager.
     */
    private static boolean isDragUpAllowed(MyGroupViewHolder holder) {
        return RecyclerViewExpandableItemManager.getGroupViewType(holder.getItemViewType()) != 2;
    }

    private static boolean isDragDownAllowed(MyGroupViewHolder holder) {
        return RecyclerViewExpandableItemManager.getGroupViewType(holder.getItemViewType()) != 1;
    }

    /**
     * Allows a tap to expand or collapse only a day row whose group is not pinned and whose view
     * is enabled and clickable. It refuses when the touch lands on the drag handle, and header and
     * footer rows never toggle.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder dropPosition, int dragGroupPosition, int x, int y, boolean dragStateNow) {
        if(isDragDownAllowed(dropPosition)){
            if(!isDragUpAllowed(dropPosition)) {
                return false;
            }else{
                boolean enabled = false;
                if(dataProvider.getGroupItem(dragGroupPosition).isPinned()){
                }
                else {
                    if (dropPosition.itemView.isEnabled() && dropPosition.itemView.isClickable()) {
                        enabled = true;
                    }
                }
                if(enabled){
                    // The touch point is first shifted into the container's coordinates, using the
                    // same rounded offset as the drag checks below.
                    if (ViewUtils.isPointInView(dropPosition.dragHandle, x - (dropPosition.container.getLeft() + (int) (ViewCompat.getTranslationX(dropPosition.container) + 0.5f)), y - (dropPosition.container.getTop() + (int) (ViewCompat.getTranslationY(dropPosition.container) + 0.5f)))) {
                        return false;
                    }
                    return true;
                }else {
                    return false;
                }
            }

        }else{
            return false;
        }
    }

    /**
     * A drag can start only outside readonly mode, on a day row whose container is not slid
     * sideways, with the touch anywhere inside that container rather than only on the drag handle.
     */
    @Override
    public boolean onCheckGroupCanStartDrag(MyGroupViewHolder holder, int groupPosition, int x, int y) {
        if(mode.equals("readonly")) {
            return false;
        }

        if (!isDragUpAllowed(holder)) {
            return false;
        }
        if (!isDragDownAllowed(holder)) {
            return false;
        }

        View containerView = holder.container;
        View dragHandleView = holder.dragHandle;
        // Adding 0.5 before the int cast rounds a positive translation to the nearest pixel; for
        // example, 3.6 gives 4 and 3.4 gives 3.
        final int offsetX = containerView.getLeft() + (int) (ViewCompat.getTranslationX(containerView) + 0.5f);
        final int offsetY = containerView.getTop() + (int) (ViewCompat.getTranslationY(containerView) + 0.5f);

        // A nonzero horizontal offset, as on a pinned day slid by -0.15, refuses the drag until
        // the row slides back.
        if (offsetX != 0) {
            return false;
        }
        return ViewUtils.isPointInView(containerView, x - offsetX, y - offsetY);
    }

    /**
     * Applies the same container test to detail rows, without the header and footer checks.
     */
    @Override
    public boolean onCheckChildCanStartDrag(MyChildViewHolder holder, int groupPosition, int childPosition, int x, int y) {
        if(mode.equals("readonly")) {
            return false;
        }

        View containerView = holder.container;
        View dragHandleView = holder.dragHandle;

        final int offsetX = containerView.getLeft() + (int) (ViewCompat.getTranslationX(containerView) + 0.5f);
        final int offsetY = containerView.getTop() + (int) (ViewCompat.getTranslationY(containerView) + 0.5f);

        if (offsetX != 0) {
            return false;
        }


        if(ViewUtils.isPointInView(containerView, x - offsetX, y - offsetY)){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Both ranges span the run of consecutive day groups around groupPosition, bounded by the
     * header and the footer, so an item cannot be dragged past either one.
     */
    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(MyGroupViewHolder holder, int groupPosition) {
        int start = getGroupStartPosition(groupPosition);
        int end = getGroupEndPosition(groupPosition);
        return new GroupPositionItemDraggableRange(start, end);
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(MyChildViewHolder holder, int groupPosition, int childPosition) {
        int start = getGroupStartPosition(groupPosition);
        int end = getGroupEndPosition(groupPosition);
        return new GroupPositionItemDraggableRange(start, end);
    }

    @Override
    public void onMoveGroupItem(int groupPosition, int childPosition) {
        eventListener.onChildRemoved(groupPosition, childPosition);

        dataProvider.removeChildItem(groupPosition, childPosition);
    }

    /**
     * The listener is called before the provider moves the child, so it receives the positions as
     * they were.
     */
    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        eventListener.onChildMoved(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);

        dataProvider.moveChildItem(fromGroupPosition, fromChildPosition, toGroupPosition, toChildPosition);
    }

    /**
     * Both drop checks refuse every target, for detail rows and for groups alike.
     */
    @Override
    public boolean onCheckChildCanDrop(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        return false;
    }

    @Override
    public boolean onCheckGroupCanDrop(int fromGroupPosition, int toGroupPosition) {
        return false;
    }

    /**
     * Returns 0 in readonly mode and for groups 0 and the last position. A day row returns 2 only
     * when the touch lies inside its swipeable container.
     */
    @Override
    public int onGetGroupItemSwipeReactionType(MyGroupViewHolder holder, int groupPosition, int x, int y) {
        final int footPosition = getGroupCount() - 1;

        if(mode.equals("readonly")) {
            return 0;
        }

        if(groupPosition != footPosition && groupPosition != 0 && ViewUtils.isPointInView(holder.getSwipeableContainerView(), x, y)){
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Detail rows follow the same rule without any position limits.
     */
    @Override
    public int onGetChildItemSwipeReactionType(MyChildViewHolder holder, int groupPosition, int childPosition, int x, int y)
    {
        if(mode.equals("readonly"))
        {
            return 0;
        }

        if(ViewUtils.isPointInView(holder.getSwipeableContainerView(), x, y))
        {
            return 2;
        } else {
            return 0;
        }

    }

    /**
     * Resource id 0 clears the row's background while it is being swiped.
     */
    @Override
    public void onSetGroupItemSwipeBackground(MyGroupViewHolder holder, int groupPosition, int viewType) {
        holder.itemView.setBackgroundResource(0);
    }

    @Override
    public void onSetChildItemSwipeBackground(MyChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        holder.itemView.setBackgroundResource(0);
    }

    /**
     * Result 2 shows the delete button and returns an action that pins the day. Any other result
     * hides the button, cancels a running drag and returns an action that unpins the day.
     */
    @Override
    public SwipeResultAction onSwipeGroupItem(MyGroupViewHolder holder, int groupPosition, int result) {
        if (result != 2) {
            holder.deleteDayButton.setVisibility(View.GONE);
            if (dragDropManager != null) {
                dragDropManager.cancelDrag();
            }
            return new GroupSwipeAction(ItineraryDetailAdapter.this, groupPosition);
        } else {
            holder.deleteDayButton.setVisibility(View.VISIBLE);
            return new GroupMoveSwipeAction(ItineraryDetailAdapter.this, groupPosition);
        }
    }

    /**
     * Every child swipe, whatever its result, returns an action that only unpins the child.
     */
    @Override
    public SwipeResultAction onSwipeChildItem(MyChildViewHolder holder, int groupPosition, int childPosition, int result) {
        return new ChildSwipeAction(ItineraryDetailAdapter.this, groupPosition, childPosition);
    }

    // Drag and swipe start and finish hooks of the newer library; this adapter does nothing on them.
    @Override
    public void onSwipeGroupItemStarted(MyGroupViewHolder holder, int groupPosition) {
    }

    @Override
    public void onSwipeChildItemStarted(MyChildViewHolder holder, int groupPosition, int childPosition) {
    }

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
     * Rebinds every row rather than only the affected ones.
     */
    public void setFilterText(String text) {
        filterText = text;
        notifyDataSetChanged();
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return dataProvider.getChildCount(groupPosition);
    }
    @Override
    public int getGroupCount() {
        return dataProvider.getGroupCount();
    }

    /**
     * The last child of a group is type 1, so a group with a single child has only a type 1 row:
     * count 1 gives index 0, which equals 1 - 1.
     */
    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        if(childPosition == getChildCount(groupPosition)-1){
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * The footer flag is tested before the header flag, so an item flagged as both is treated as
     * the footer.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        final AbstractExpandableDataProvider.GroupData group = dataProvider.getGroupItem(groupPosition);

        if(group.isFooter()) {
            // footer
            return 1;
        }else if(group.isHeader()){
            // header
            return 2;
        }else{
            return 0;
        }
    }

    /**
     * A missing child gets id -1 instead of an exception.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        final AbstractExpandableDataProvider.ChildData child = dataProvider.getChildItem(groupPosition, childPosition);
        if (child == null) {
            return -1L;
        } else {
            return child.getChildId();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return dataProvider.getGroupItem(groupPosition).getGroupId();
    }

    /**
     * Walks forward from a day group until the next group is a header or footer. With a header at
     * 0, days at 1 to 3 and a footer at 4, group 2 stops at 3. Calling it on a header or footer
     * throws.
     */
    private int getGroupEndPosition(int groupPosition) {
        final AbstractExpandableDataProvider.GroupData group = dataProvider.getGroupItem(groupPosition);

        if(group.isFooter()) {
            throw new IllegalStateException("section item is expected");
        }else if(group.isHeader()){
            throw new IllegalStateException("section item is expected(H)");
        }else{
            int position = groupPosition;
            int footPosition = getGroupCount() - 1;
            while (position < footPosition) {
                AbstractExpandableDataProvider.GroupData item = dataProvider.getGroupItem(position + 1);
                if (item.isFooter() || item.isHeader()) {
                    break;
                }
                position++;
            }
            return position;
        }
    }

    /**
     * Walks backward the same way; in that same layout group 2 stops at 1, giving a drag range of
     * groups 1 to 3.
     */
    private int getGroupStartPosition(int groupPosition) {
        final AbstractExpandableDataProvider.GroupData group = dataProvider.getGroupItem(groupPosition);

        if(group.isFooter()) {
            throw new IllegalStateException("section item is expected");
        }else if(group.isHeader()){
            throw new IllegalStateException("section item is expected(H)");
        }else{
            int position = groupPosition;
            while (position > 0) {
                AbstractExpandableDataProvider.GroupData item = dataProvider.getGroupItem(position - 1);
                if (item.isFooter() || item.isHeader()) {
                    break;
                }
                position--;
            }
            return position;
        }
    }

    /**
     * Each view type finds only its own views, and the fields for the other types stay null, so
     * bind code must use them only for the matching type.
     */
    public class MyGroupViewHolder extends MyBaseViewHolder {
        public LinearLayout normalDateLayout;
        public TextView  itineraryNameText, itineraryDebugText;
        public ImageView itineraryImage;
        public TextView  startDateText;
        public TextView  endDateText;
        public TextView otaDaysText;
        public ImageButton editItineraryButton;
        public ImageButton viewAllItineraryDetailButton;

        public TextView addDayText, dateText;
        public ImageView dashLine, stateImage;
        public ImageButton deleteDayButton;

        public MyGroupViewHolder(View v, int viewType) {
            super(v);
            switch (viewType){
                case 0:
                    dateText = v.findViewById(R.id.dateText);
                    dashLine = v.findViewById(R.id.dashLine);
                    stateImage = v.findViewById(R.id.stateImage);
                    deleteDayButton = v.findViewById(R.id.deleteDayButton);
                    break;
                case 1:
                    addDayText = v.findViewById(R.id.addDayText);
                    break;
                case 2:
                    itineraryNameText = v.findViewById(R.id.itineraryName);
                    itineraryImage = v.findViewById(R.id.itineraryImage);
                    normalDateLayout = v.findViewById(R.id.normalDateLayout);
                    startDateText = v.findViewById(R.id.startDateTextView);
                    endDateText = v.findViewById(R.id.endDateTextView);
                    otaDaysText = v.findViewById(R.id.otaDaysText);
                    editItineraryButton = v.findViewById(R.id.editItineraryButton);
                    viewAllItineraryDetailButton = v.findViewById(R.id.viewAllItineraryDetailButton);
                    itineraryDebugText = v.findViewById(R.id.itineraryDebugTextView);
                    break;
            }
        }
    }

    /**
     * Type 1 skips the traffic button and the traffic time view, which stay null for the last
     * child of a group.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder {
        public ImageView categoryImage, timeNoticeImage,divideLine, pillarImage;
        public TextView  startTimeText, nameText, stayTimeText, takeOffText, orderText,trafficTimeText;
        public ImageButton buyButton, alarmButton,trafficButton,deleteButton;
        public ConstraintLayout innerLayout;

        public MyChildViewHolder(View v, int viewType) {
            super(v);
            if(viewType == 0){
                nameText = v.findViewById(R.id.nameText);

                divideLine = v.findViewById(R.id.divideLine);
                pillarImage = v.findViewById(R.id.pillarImage);
                categoryImage = v.findViewById(R.id.categoryImage);
                startTimeText = v.findViewById(R.id.startTimeText);
                stayTimeText = v.findViewById(R.id.stayTimeText);
                innerLayout = v.findViewById(R.id.innerLayout);
                orderText = v.findViewById(R.id.orderText);

                trafficButton = v.findViewById(R.id.trafficButton);
                trafficTimeText = v.findViewById(R.id.trafficTimeText);
                buyButton = v.findViewById(R.id.buyButton);
                alarmButton = v.findViewById(R.id.alarmButton);
                deleteButton = v.findViewById(R.id.deleteButton);
                takeOffText = v.findViewById(R.id.takeOffTextView);
                timeNoticeImage = v.findViewById(R.id.timenoticesign);

            }
            else if(viewType == 1){
                nameText = v.findViewById(R.id.nameText);

                divideLine = v.findViewById(R.id.divideLine);
                pillarImage = v.findViewById(R.id.pillarImage);
                categoryImage = v.findViewById(R.id.categoryImage);

                startTimeText = v.findViewById(R.id.startTimeText);
                stayTimeText = v.findViewById(R.id.stayTimeText);
                innerLayout = v.findViewById(R.id.innerLayout);
                orderText = v.findViewById(R.id.orderText);

                buyButton = v.findViewById(R.id.buyButton);
                alarmButton = v.findViewById(R.id.alarmButton);
                deleteButton = v.findViewById(R.id.deleteButton);
                takeOffText = v.findViewById(R.id.takeOffTextView);
                timeNoticeImage = v.findViewById(R.id.timenoticesign);
            }
        }
    }

    /**
     * Shared by group and child holders. The container is the swipeable view and the origin for
     * the drag hit tests, and the expand flags are kept in a plain int that the library sets.
     */
    public static abstract class MyBaseViewHolder extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder {
        public FrameLayout container;
        public TextView titleText;
        public View dragHandle;
        private int flags;

        public MyBaseViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.container);
            dragHandle = v.findViewById(R.id.drag_handle);
            titleText = v.findViewById(android.R.id.text1);
        }

        @Override
        public int getExpandStateFlags() {
            return flags;
        }

        @Override
        public void setExpandStateFlags(int flags) {
            this.flags = flags;
        }

        @Override
        public ExpandableItemState getExpandState() {
            // Builds a new state object on each call from the stored flags.
            ExpandableItemState state = new ExpandableItemState();
            state.setFlags(flags);
            return state;
        }

        @Override
        public View getSwipeableContainerView() {
            return container;
        }
    }

    /**
     * Used for every child swipe; it only clears the pinned flag and removes nothing.
     */
    private static class ChildSwipeAction extends SwipeResultActionDefault {
        private ItineraryDetailAdapter adapter;
        private final int groupPosition;
        private final int childPosition;

        ChildSwipeAction(ItineraryDetailAdapter adapter, int groupPosition, int childPosition) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            final AbstractExpandableDataProvider.ChildData child = adapter.dataProvider.getChildItem(groupPosition, childPosition);

            // Notifies only when the flag actually changed, so an already unpinned child is not
            // rebound.
            if (child.isPinned()) {
                child.setPinned(false);
                adapter.expandableItemManager.notifyChildItemChanged(groupPosition, childPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();

            // Drops the adapter reference once the library is done with the action.
            adapter = null;
        }
    }

    /**
     * Used for group swipes whose result is not 2; it unpins the day, so the delete button hides
     * on the next bind.
     */
    private static class GroupSwipeAction extends SwipeResultActionDefault {
        private ItineraryDetailAdapter adapter;
        private final int groupPosition;

        GroupSwipeAction(ItineraryDetailAdapter adapter, int groupPosition) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            // The group is looked up by the position captured when the swipe result was chosen.
            final AbstractExpandableDataProvider.GroupData group = adapter.dataProvider.getGroupItem(groupPosition);

            if (group.isPinned()) {
                group.setPinned(false);
                adapter.expandableItemManager.notifyGroupItemChanged(groupPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();

            adapter = null;
        }
    }

    /**
     * Used for result 2: it pins the day, leaves it slid toward the swipe direction and tells the
     * listener once the slide ends.
     */
    private static class GroupMoveSwipeAction extends SwipeResultActionMoveToSwipedDirection {
        private ItineraryDetailAdapter adapter;
        private final int groupPosition;
        /**
         * Set only when this action did the pinning, so swiping a day that is already pinned does
         * not report it again.
         */
        private boolean moved;

        GroupMoveSwipeAction(ItineraryDetailAdapter adapter, int groupPosition) {
            this.adapter = adapter;
            this.groupPosition = groupPosition;
        }

        @Override
        protected void onPerformAction() {
            super.onPerformAction();

            final AbstractExpandableDataProvider.GroupData group = adapter.dataProvider.getGroupItem(groupPosition);

            if (!group.isPinned()) {
                group.setPinned(true);
                adapter.expandableItemManager.notifyGroupItemChanged(groupPosition);
                moved = true;
            }
        }

        @Override
        protected void onSlideAnimationEnd() {
            // Reads adapter, so this must run before onCleanUp clears that reference; a null
            // listener is skipped.
            super.onSlideAnimationEnd();

            if (moved && adapter.eventListener != null) {
                adapter.eventListener.onDaySwipedOut(groupPosition);
            }
        }

        @Override
        protected void onCleanUp() {
            super.onCleanUp();

            adapter = null;
        }
    }

    /**
     * Callbacks from the adapter to its host, using the adapter's own group and child positions.
     */
    public interface EventListener {
        void onDaySwipedOut(int groupPosition);

        void onChildRemoved(int groupPosition, int childPosition);

        void onChildMoved(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition);

    }
}
