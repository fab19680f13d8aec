/*
 * Drives the itinerary detail RecyclerView from one flat items list. Index 0 is the header row and
 * index 1 the option-button row; day rows follow, each trailed by its stop rows while that day is
 * expanded, and one extra footer row sits just past the end of the list. Expanding or collapsing a
 * day splices its children into or out of items, while dayExpanded keeps one flag per day and
 * dayPositions caches each day row's index for move handling. Drag moves go through moveItem for
 * the visual swap, computeDropTarget to turn a row into a day/order pair, and onItemMoved to push
 * the change to ScheduleManager. Most click handlers cast context to NewItineraryDetailActivity,
 * so the adapter assumes it is hosted by that activity.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.Api.BaseResponse;
import com.torvovik.tripforu.manager.AppDefines;
import com.torvovik.tripforu.manager.LocalApiController;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.NewTrafficRouteActivity;
import com.torvovik.tripforu.utility.Cal_tools;
import com.torvovik.tripforu.utility.DateCalculator;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.utility.TripForUSharePreference;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;

import java.util.ArrayList;
import java.util.Collections;

public class NewItineraryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private boolean pendingUpdate = false;
    /**
     * Set to true only for the length of refreshDayStates; onItemMoved returns early while it is
     * true, so a move cannot touch items during that synchronous reload.
     */
    private boolean updating = false;
    /**
     * The value 1 is treated as the example itinerary by the edit, detail and buy handlers; the id
     * is also passed as ITINERARY_ID to the traffic route screen.
     */
    private  long itineraryId;
    private boolean readOnly;
    /**
     * Only compared with "readonly" in onAddDayClicked, where that value blocks adding a day.
     */
    private   String accessType;
    /**
     * Screen width minus five 47dp slots, computed once in the constructor and used only to size
     * the spacing between option buttons.
     */
    private int availableWidth;
    private  SpaceItemDecoration spaceDecoration ;
    /**
     * The caller's list, stored by reference, so every add, remove and swap made here also changes
     * the caller's list. Index 0 must hold a DetailHeaderItem and index 1 a DetailOptionItem.
     */
    ArrayList<Item> items;
    /**
     * The list index of each day row, in day order, so dayPositions.get(k) is the row of the day
     * with dayNumber k + 1. It must be rebuilt after any change to items that shifts rows.
     */
    ArrayList<Integer> dayPositions;
    /**
     * One expand flag per day, indexed by dayNumber - 1. It is handed to the activity's
     * reloadItinerary so a rebuilt list can keep each day open or closed.
     */
    ArrayList<Boolean> dayExpanded;
    //region Constructor
    public NewItineraryDetailAdapter(Context context, ArrayList<Item> items, long itineraryId,String accessType,boolean readOnly) {
        this.context = context;
        this.items = new ArrayList<>();
        // The reference is kept rather than the fresh list from the line above, so the adapter and
        // its caller share one list.
        this.items = items;

        dayPositions = new ArrayList<>();
        // collectDayPositions only appends, which is correct here because dayPositions was just
        // created empty.
        collectDayPositions();

        dayExpanded = new ArrayList<>();
        // Seeds one flag per day row from each DetailDayItem's own expanded field, so the flags
        // match the list as delivered.
        rebuildExpandedFlags();

        this.itineraryId = itineraryId;
        this.accessType =  accessType;
        this.readOnly =readOnly;
        // 螢幕寬度
        availableWidth = Cal_tools.readScreenWidth(this.context);
        // 減去 5 個 47dp 的寬度
        availableWidth = availableWidth - (Cal_tools.dpToPx(this.context,47) *5);
        // availableWidth / 12 is integer division, done before Math.round. For example, a 1080 px
        // screen with dpToPx giving 141 px for 47dp leaves 1080 - 705 = 375, and 375 / 12 gives a
        // spacing of 31 px.
        spaceDecoration = new SpaceItemDecoration(Math.round(availableWidth/12));

    }

    //endregion

    //region ViewHolder
    class HeaderHolder extends RecyclerView.ViewHolder{
        /**
         * View references for the header row (view type 0), found once when the holder is created
         * and reused on every bind.
         */
        public TextView itineraryName;
        public ImageView itineraryImage;
        public LinearLayout normalDateLayout;
        public TextView startDateText;
        public TextView endDateText;
        public TextView otaDaysText;
        public ImageButton editButton;
        public ImageButton viewAllButton;
        public TextView debugText;
        private ImageView publishImage;
        private ImageView publishStatusImage;

        public HeaderHolder(View itemView) {

            super(itemView);
            itineraryName = (TextView) itemView.findViewById(R.id.itineraryName);
            itineraryImage = (ImageView) itemView.findViewById(R.id.itineraryImage);
            normalDateLayout = (LinearLayout) itemView.findViewById(R.id.normalDateLayout);
            startDateText = (TextView) itemView.findViewById(R.id.startDateTextView);
            endDateText = (TextView) itemView.findViewById(R.id.endDateTextView);
            otaDaysText = (TextView) itemView.findViewById(R.id.otaDaysText);
            editButton = (ImageButton) itemView.findViewById(R.id.editItineraryButton);
            viewAllButton = (ImageButton) itemView.findViewById(R.id.viewAllItineraryDetailButton);
            debugText = (TextView)itemView.findViewById(R.id.itineraryDebugTextView);
            publishImage = (ImageView)itemView.findViewById(R.id.publishImage);
            publishStatusImage = (ImageView)itemView.findViewById(R.id.publishStatusImage);

        }
    }


    /**
     * Holds a stop row. Type 3 rows also look up the traffic button, traffic time text and
     * progress bar; type 4 rows leave those three null, so bind code checks for null or for type 3
     * before touching them.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView divideLine;
        public ImageView pillarImage;
        public ImageView categoryImage;
        public TextView startTimeText;
        public TextView stayTimeText;
        public ConstraintLayout innerLayout;
        public TextView orderText;
        public ImageButton trafficButton;
        public TextView trafficTimeText;
        public ImageButton buyButton;
        public ImageButton alarmButton;
        public ImageButton deleteButton;
        public TextView takeOffText;
        public ImageView timeNoticeSign;
        public ProgressBar progressBar;

        public ChildViewHolder(View itemView, int type) {
            super(itemView);

            if(type == 3) {
                nameText = (TextView)itemView.findViewById(R.id.nameText);
                divideLine = (ImageView) itemView.findViewById(R.id.divideLine);
                pillarImage = (ImageView) itemView.findViewById(R.id.pillarImage);
                categoryImage = (ImageView) itemView.findViewById(R.id.categoryImage);
                startTimeText = (TextView)itemView.findViewById(R.id.startTimeText);
                stayTimeText = (TextView)itemView.findViewById(R.id.stayTimeText);
                innerLayout = (ConstraintLayout) itemView.findViewById(R.id.innerLayout);
                orderText = (TextView)itemView.findViewById(R.id.orderText);
                trafficButton = (ImageButton)itemView.findViewById(R.id.trafficButton);
                trafficTimeText = (TextView)itemView.findViewById(R.id.trafficTimeText);
                buyButton = (ImageButton)itemView.findViewById(R.id.buyButton);
                alarmButton = (ImageButton)itemView.findViewById(R.id.alarmButton);
                deleteButton = (ImageButton)itemView.findViewById(R.id.deleteButton);
                takeOffText = (TextView)itemView.findViewById(R.id.takeOffTextView);
                timeNoticeSign = (ImageView)itemView.findViewById(R.id.timenoticesign);
                progressBar = (ProgressBar)itemView.findViewById(R.id.ToolbarProgressBar);
            }
            else
            {
                nameText = (TextView)itemView.findViewById(R.id.nameText);
                divideLine = (ImageView) itemView.findViewById(R.id.divideLine);
                pillarImage = (ImageView) itemView.findViewById(R.id.pillarImage);
                categoryImage = (ImageView) itemView.findViewById(R.id.categoryImage);
                startTimeText = (TextView)itemView.findViewById(R.id.startTimeText);
                stayTimeText = (TextView)itemView.findViewById(R.id.stayTimeText);
                innerLayout = (ConstraintLayout) itemView.findViewById(R.id.innerLayout);
                orderText = (TextView)itemView.findViewById(R.id.orderText);
                buyButton = (ImageButton)itemView.findViewById(R.id.buyButton);
                alarmButton = (ImageButton)itemView.findViewById(R.id.alarmButton);
                deleteButton = (ImageButton)itemView.findViewById(R.id.deleteButton);
                takeOffText = (TextView)itemView.findViewById(R.id.takeOffTextView);
                timeNoticeSign = (ImageView)itemView.findViewById(R.id.timenoticesign);
            }
        }
    }

    /**
     * Holds a day row (view type 2). The title comes from the framework id android.R.id.text1
     * rather than an app id.
     */
    class SwipeableItemHolder extends RecyclerView.ViewHolder {
        public TextView dayTitle;
        public TextView dateText;
        public ImageView dashLine;
        public ImageView stateImage;
        public ImageButton deleteDayButton;
        public ConstraintLayout dayBar;

        public SwipeableItemHolder(View itemView) {

            super(itemView);
            dayTitle = (TextView)itemView.findViewById(android.R.id.text1);
            dateText = (TextView)itemView.findViewById(R.id.dateText);
            dashLine = (ImageView) itemView.findViewById(R.id.dashLine);
            stateImage = (ImageView) itemView.findViewById(R.id.stateImage);
            deleteDayButton = (ImageButton) itemView.findViewById(R.id.deleteDayButton);
            dayBar = (ConstraintLayout) itemView.findViewById(R.id.daybar);

        }

    }

    /**
     * Holds the nested horizontal RecyclerView shown at position 1 (view type 1), which
     * bindButtons fills with option buttons.
     */
    class FooterHolder extends RecyclerView.ViewHolder {
        public RecyclerView optionList;
        public FooterHolder(View itemView) {

            super(itemView);
            optionList = (RecyclerView) itemView.findViewById(R.id.optionButtonView);
        }
    }

    /**
     * Holds the row at position items.size(), the one extra row that getItemCount adds past the
     * list; its text starts the add-day flow.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        public TextView addDayText;

        public EmptyHolder(View itemView) {
            super(itemView);
            addDayText = (TextView)itemView.findViewById(R.id.addDayText);
        }

    }

    /**
     * Gives every option button the same left and right inset, so two neighbours end up 2 *
     * spacing apart.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int spacing ;
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            outRect.right = outRect.left = spacing;
        }

        public SpaceItemDecoration(int spacing)
        {
            this.spacing = spacing;
        }
    }

    /**
     * Nested adapter that shows one button per entry in the DetailOptionItem's options. Taps are
     * routed by row position to methods on the hosting activity.
     */
    public class OptionBtnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public DetailOptionItem item;

        public OptionBtnAdapter(DetailOptionItem item) {
            this.item = item;
        }

        @Override
        public int getItemCount() {
            return item.options.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            return new OptionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_option_btn, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
            optionViewHolder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured at bind time. Rows 0 and 3 call dedicated methods, row
                    // 1 calls openOption(1), row 2 calls openOption(3), and any later row does
                    // nothing. context here is the outer adapter's activity, not the parent view's
                    // context.
                    switch (position) {
                        case 0:
                            ((NewItineraryDetailActivity) context).openFirstOption();
                            break;
                        case 1:
                            ((NewItineraryDetailActivity) context).openOption(1);
                            break;
                        case 2:
                            ((NewItineraryDetailActivity) context).openOption(3);
                            break;
                        case 3:
                            ((NewItineraryDetailActivity) context).openFourthOption();
                            break;
                        default:
                            break;
                    }
                }
            });
            optionViewHolder.iconImage.setImageResource(item.options.get(position).iconRes);
            optionViewHolder.nameText.setText(item.options.get(position).name);
            // A disabled option only has its text greyed; the click listener set above is still
            // attached.
            if(item.options.get(position).enabled==false)
                optionViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.mina_gray_hint));
        }

        @Override
        public int getItemViewType(int position) {

            return 0;
        }

        class OptionViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout buttonLayout;
            public TextView nameText;
            public ImageView iconImage;

            public OptionViewHolder(View itemView) {
                super(itemView);
                buttonLayout = (LinearLayout) itemView.findViewById(R.id.ViewBtnItem);
                nameText = (TextView) itemView.findViewById(R.id.BtnActionName);
                iconImage = (ImageView) itemView.findViewById(R.id.BtnImageRes);

            }

        }
    }
    //endregion

    //region Listener
    private OnItemClickListener listener;
    /**
     * Receives the header's schedule id string and its publish status string, as read from
     * schedule.description.
     */
    public interface OnItemClickListener{
        void onItemClick(String position, String publishStatus);
    }

    /**
     * No null check is made, and the header's publish image handlers call the listener directly,
     * so it has to be set before those images are tapped.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    //endregion

    @Override
    public int getItemViewType(int position) {

        // 判斷不同 index 回傳的 ViewType 要是什麼
        if (position == 0)
            return 0; // header
        else  if(position == 1)
            return 1; // button
        else if (position == items.size() )
            return 5;
        else
            return items.get(position).getViewType(); // Day or Child
    }



    /**
     * Counts one row more than items holds; positions 0 to items.size() - 1 map to items and
     * position items.size() is the footer.
     */
    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    /**
     * View types: 0 header, 1 option row, 2 day, 3 stop with a traffic button, 4 stop using the
     * "last" layout, and 5 footer. Any other type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(context).inflate(R.layout.list_group_item_header_new, parent, false);
                return new HeaderHolder(headerView);
            case 1:
                View optionButtonView = LayoutInflater.from(context).inflate(R.layout.list_item_itinerary_detail_buttons_new, parent, false);
                return new FooterHolder(optionButtonView);
            case 2:
                View dayView = LayoutInflater.from(context).inflate(R.layout.list_item_day_new, parent, false);
                return new SwipeableItemHolder(dayView);
            case 3:
                View childView1 = LayoutInflater.from(context).inflate(R.layout.list_item_itinerary_detail_child_new, parent, false);
                return new ChildViewHolder(childView1, 3);
            case 4:
                View childView4 = LayoutInflater.from(context).inflate(R.layout.list_item_itinerary_detail_child_last_new, parent, false);
                return new ChildViewHolder(childView4, 4);
            case 5:
                View footerView = LayoutInflater.from(context).inflate(R.layout.list_group_item_footer, parent, false);
                return new EmptyHolder(footerView);
            default:
                break;
        }

        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list nothing is bound at all, the footer included, because every branch
        // below reads from items.
        if(items.size() == 0)
            return;

        if (position == 0) {
            bindHeader(holder);
        } else if(position == 1) {
            bindButtons(holder ,position);
        } else if (position == items.size()) {
            bindFooter(holder, position);
        } else {
            // Rows past the header and option row take their view type from the item itself; only
            // types 2, 3 and 4 are bound.
            int type = items.get(position).getViewType();

            switch (type) {
                case 2:
                    bindDay(holder,position);
                    break;

                case 3:
                case 4:
                    bindChild(holder, position, type);
                    break;
                default:
                    break;
            }
        }
    }


    //region Bind
    private void bindHeader(RecyclerView.ViewHolder holder) {

        // Any NullPointerException while binding is caught and ignored, which leaves the header
        // partly filled. Other exceptions, such as a failed cast or number parse, are not caught
        // here.
        try{
            DetailHeaderItem header = (DetailHeaderItem) items.get(0);
            HeaderHolder headerHolder = (HeaderHolder) holder;
            final String itemId = header.schedule.scheduleId; //itinerary id
            headerHolder.itineraryName.setText(header.title);
            headerHolder.startDateText.setText(header.startDate);
            headerHolder.endDateText.setText(header.endDate);
            //OTA
            int memberType = TripForUSharePreference.getInt("member_type", 0);
            int otaDaysCount = 0;
            // With either date empty the count stays 0, so the text reads 0 followed by the days
            // string.
            if(!header.startDate.equals("") && !header.endDate.equals("")) {
                otaDaysCount = DateCalculator.countDaysInclusive(header.startDate, header.endDate);
            }
            headerHolder.otaDaysText.setText(otaDaysCount +context.getResources().getString(R.string.days_travel) );

            if(memberType == 1) { //非OTA
                headerHolder.normalDateLayout.setVisibility(View.VISIBLE);
                headerHolder.otaDaysText.setVisibility(View.GONE);
            } else if(memberType == 2) { //OTA
                headerHolder.normalDateLayout.setVisibility(View.GONE);
                headerHolder.otaDaysText.setVisibility(View.VISIBLE);
            }
            headerHolder.debugText.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_without_image_logo_large);
            Glide.with(context).load(header.imageUrl).apply(options).into(headerHolder.itineraryImage);
            headerHolder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping edit on the example itinerary, id 1, shows a toast instead of
                    // opening the editor; the image tap below follows the same rule.
                    if(itineraryId == 1)
                        Toast.makeText(context, context.getResources().getString(R.string.not_support_for_example_itinerary), Toast.LENGTH_SHORT).show();
                    else ((NewItineraryDetailActivity) context).editItinerary();
                }
            });

            headerHolder.itineraryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itineraryId == 1)
                        Toast.makeText(context, context.getResources().getString(R.string.not_support_for_example_itinerary), Toast.LENGTH_SHORT).show();
                    else ((NewItineraryDetailActivity) context).editItinerary();
                }
            });


            headerHolder.viewAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NewItineraryDetailActivity) context).showAllItineraryDetail();
                }
            });

            // The publish status is kept as an integer string in schedule.description: 1 public, 2
            // co-edit, 3 private. A value that is not numeric throws NumberFormatException, which
            // the NullPointerException handler does not catch. A number outside 1 to 3 leaves both
            // images unchanged.
            final int statusCode = Integer.valueOf(header.schedule.description);
            final String publishStatus = header.schedule.description;

            //publishStatus 1:public 2:coEdit 3:private

            switch (statusCode){
                case 3:
                    //private
                    headerHolder.publishStatusImage.setBackgroundResource(R.drawable.ic_itinerary_status_private);
                    headerHolder.publishImage.setVisibility(View.GONE);
                    break;

                case 2:
                    //community coEdit
                    headerHolder.publishStatusImage.setBackgroundResource(R.drawable.ic_itinerary_status_co_edit);
                    headerHolder.publishImage.setVisibility(View.VISIBLE);
                    headerHolder.publishImage.setBackgroundResource(R.drawable.ic_itinerary_co_edit);
                    break;

                case 1:
                    //community public
                    headerHolder.publishStatusImage.setBackgroundResource(R.drawable.ic_itinerary_status_publish);
                    headerHolder.publishImage.setVisibility(View.VISIBLE);
                    headerHolder.publishImage.setBackgroundResource(R.drawable.ic_itinerary_likes);
                    break;
            }

            // The example check here compares the schedule id string with "1", not the itineraryId
            // field.
            headerHolder.publishStatusImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(itemId.equals("1"))
                                Toast.makeText(context, context.getResources().getString(R.string.not_support_for_example_itinerary), Toast.LENGTH_SHORT).show();
                            else
                                listener.onItemClick(itemId, publishStatus);
                        }
                    });

            headerHolder.publishImage.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the co-edit status forwards publish-image taps to the listener;
                            // the public status ignores them, and for private the image is hidden.
                            if(statusCode == 1)
                                //publicImage click do nothing
                            {

                            }
                            else if(statusCode==2) {
                                listener.onItemClick(itemId, publishStatus);
                            }
                        }
                    });
        }
        catch (NullPointerException e)
        {

        }

    }

    /**
     * Builds a new layout manager and a new OptionBtnAdapter on every bind of the option row, from
     * the DetailOptionItem at that position.
     */
    private void bindButtons(RecyclerView.ViewHolder holder ,int position) {
        FooterHolder footerHolder = (FooterHolder) holder;

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        OptionBtnAdapter optionBtnAdapter = new OptionBtnAdapter(
                (DetailOptionItem) items.get(position));

        footerHolder.optionList.setLayoutManager(mLayoutManager);
        // The shared decoration is removed before it is added, so rebinding a recycled holder
        // never stacks the spacing twice.
        footerHolder.optionList.removeItemDecoration(spaceDecoration);
        footerHolder.optionList.addItemDecoration(spaceDecoration);
        footerHolder.optionList.setAdapter(optionBtnAdapter);
    }

    /**
     * Colours a day row by its number and wires the expand/collapse toggle. The colour cycles
     * through five palette entries; for example, day 7 gives (7 - 1) % 5 = 1, the second colour.
     */
    public void bindDay(RecyclerView.ViewHolder holder, int position)
    {
        final SwipeableItemHolder dayHolder = (SwipeableItemHolder) holder;
        final DetailDayItem day = (DetailDayItem) items.get(position);

        try {
            int color = AppDefines.lightPalette[(day.dayNumber - 1) % 5];
            dayHolder.dayTitle.setText("DAY " + day.dayNumber);
            dayHolder.dayTitle.setTextColor(color);
            dayHolder.dateText.setText(day.dayTitle);
            dayHolder.dateText.setTextColor(color);
            dayHolder.dashLine.setBackgroundResource(R.drawable.bg_dash_mina_new_gray);
            dayHolder.dashLine.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // Days with no stops get a different arrow drawable, but both are tinted and rotated
            // the same way.
            if (day.children.size() != 0) {
                dayHolder.stateImage.setImageResource(R.drawable.ic_state_close);

            } else {
                dayHolder.stateImage.setImageResource(R.drawable.ic_state_zero_close);
            }

            dayHolder.stateImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            // Rotation is set directly on bind, at 90 when open and 0 when closed; the click
            // handler animates between the same two values.
            if (day.expanded) {
                dayHolder.stateImage.setRotation(90);
            } else {
                dayHolder.stateImage.setRotation(0);
            }

            dayHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the row is clicked, not when it was bound, because
                    // expanding or collapsing other days shifts this row.
                    final int dayPosition = dayHolder.getAdapterPosition();
                    if (dayPosition == RecyclerView.NO_POSITION)
                        return;
                    try {

                        if (!day.expanded) { //展開
                            day.expanded = true;


                            // 展開前，先確定 flag 有沒有超出 dayExpanded 的範圍了。
                            if(dayExpanded.size() <= day.dayNumber - 1){
                                ensureDayFlags();
                            }


                            dayExpanded.set(day.dayNumber - 1, true);
                            dayHolder.stateImage.animate().rotation(90);
                            // Children are inserted into items before dayPositions is rebuilt, so
                            // the cached indexes reflect the new layout.
                            insertDayDetails(day, dayPosition);
                            refreshDayPositions();
                        } else { //收合
                            day.expanded = false;
                            dayExpanded.set(day.dayNumber - 1, false);
                            dayHolder.stateImage.animate().rotation(0);
                            removeDayDetails(day, dayPosition);
                            refreshDayPositions();
                        }
                    } catch (IndexOutOfBoundsException e) {
                        Toast.makeText(context, "資料更新中... 請稍後...", Toast.LENGTH_SHORT).show();
                        refreshDayStates();
                        e.printStackTrace();
                    }

                }
            });

        }catch(NullPointerException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Binds one stop row. Several ScheduleDetail fields serve other roles here: startTime is the
     * 1-based day, endTime the 1-based order within the day, sortOrder the arrival minute,
     * priority the stay, reminderMinutes the leave minute, and cost the 1-based vehicle kind.
     */
    private void bindChild(RecyclerView.ViewHolder holder, int position, int type) {
        final ChildViewHolder childHolder = (ChildViewHolder) holder;
        final DetailChild1Item child = (DetailChild1Item) items.get(position);
        final ScheduleDetail detail = child.getDetail();

        // These debug logs run before the try block, so a null detail throws here rather than in
        // the NullPointerException handler.
        Log.d("Robin-NIDadapter" ,"detail.pointAlias : "+ detail.category);
        Log.d("Robin-NIDadapter" ,"detail.start_time : "+ ScheduleManager.formatDuration(detail.startTime) );
        Log.d("Robin-NIDadapter" ,"detail.stay_time : "+ ScheduleManager.formatDuration(detail.priority));

        try {

            childHolder.deleteButton.setVisibility(View.GONE);
            childHolder.alarmButton.setVisibility(View.GONE);

            //少數顏色要直接設定
            int stayColor;
            int bgColor;
            int pillarImage;
            int dividerColor;


            // startTime must be at least 1. For example, startTime 3 gives index 2, so the row
            // uses the third entry of all four palettes below.
            int colorIndex = (detail.startTime - 1) % 5;
            int timeColor = AppDefines.lightPalette[colorIndex];
            // bgPalette, pillarPalette and dividePalette are parallel five-entry arrays read with
            // the same colorIndex, so all three stay in the same hue.
            int[] bgPalette = {
                    R.color.mina_new_light_lake_blue_trans_15,
                    R.color.mina_new_light_pink_trans_15,
                    R.color.mina_new_light_green_trans_15,
                    R.color.mina_new_light_orange_trans_15,
                    R.color.mina_new_light_gray_trans_15};

            int[] pillarPalette = {
                    R.drawable.ic_dot_mina_new_light_lake_blue,
                    R.drawable.ic_dot_mina_new_light_pink,
                    R.drawable.ic_dot_mina_new_light_green,
                    R.drawable.ic_dot_mina_new_light_orange,
                    R.drawable.ic_dot_mina_new_light_gray};

            int[] dividePalette = {
                    R.color.mina_new_light_lake_blue,
                    R.color.mina_new_light_pink,
                    R.color.mina_new_light_green,
                    R.color.mina_new_light_orange,
                    R.color.mina_new_light_gray};

            bgColor = bgPalette[colorIndex];
            pillarImage = pillarPalette[colorIndex];
            dividerColor = dividePalette[colorIndex];

            childHolder.innerLayout.setBackgroundResource(bgColor);
            childHolder.orderText.setBackgroundResource(pillarImage);
            childHolder.divideLine.setImageResource(dividerColor);
            // The pillar image uses the divider colour resource, not a pillar drawable; the pillar
            // drawable becomes the order badge's background instead.
            childHolder.pillarImage.setImageResource(dividerColor);
            childHolder.startTimeText.setTextColor(timeColor);
            childHolder.nameText.setTextColor(timeColor);
            childHolder.buyButton.setImageResource(R.drawable.ic_buy_deactivate_5);
            childHolder.buyButton.setColorFilter(timeColor, PorterDuff.Mode.SRC_IN);
            childHolder.alarmButton.setImageResource(R.drawable.ic_alarm_deactivate_5);
            childHolder.alarmButton.setColorFilter(timeColor, PorterDuff.Mode.SRC_IN);

            // The badge shows the stop's 1-based order within its day, the same value later sent
            // as ORDER_IN_DAY.
            childHolder.orderText.setText(Integer.toString(detail.endTime));
            childHolder.nameText.setText(detail.category);

            // In read-only mode no real times are shown, and the progress bar's visibility is left
            // as it was.
            if(readOnly){
                //read only 模式下所有時間文字都顯示成 "--:--"
                childHolder.startTimeText.setText("--:--");
                childHolder.stayTimeText.setText("停留 --時--分");
                if (childHolder.trafficTimeText != null)
                    childHolder.trafficTimeText.setText("--:--");
            }
            else {

                // 到著時間
                if (detail.sortOrder != Integer.MAX_VALUE) { // 是數字的話，顯示時間
                    childHolder.startTimeText.setText(ScheduleManager.formatMinutes(detail.sortOrder));
                    if(type == 3)
                        childHolder.progressBar.setVisibility(View.GONE);
                } else { // 顯示時間錯誤的話，顯示 "--:--"，progressBar 顯示運算中。
                    childHolder.startTimeText.setText("--:--");
                    if(type == 3)
                        childHolder.progressBar.setVisibility(View.VISIBLE);
                }

                // 停留時間或出發(完成)時間
                if (detail.completed) {
                    // A completed stop shows its leave time instead of a stay length; cost 5, the
                    // flight vehicle, gets the takeoff label and every other cost gets the leave
                    // label.
                    if (detail.cost == 5) { // completed，顯示出發時間
                        childHolder.stayTimeText.setText(ScheduleManager.formatMinutes(detail.reminderMinutes) + " 起飛");
                    } else { // completed，顯示出發時間
                        childHolder.stayTimeText.setText(ScheduleManager.formatMinutes(detail.reminderMinutes) + " 離開");
                    }
                    childHolder.stayTimeText.setTextColor(timeColor);

                    // For example, an arrival of 600 with a leave minute of 570 turns the text
                    // orange, because 570 < 600. An unknown arrival never triggers this.
                    if (detail.sortOrder != Integer.MAX_VALUE &&  detail.reminderMinutes < detail.sortOrder ) { // 到訪時間&停留時間錯誤的話，停留時間一併顯示成時間錯誤符號
                        childHolder.stayTimeText.setTextColor(Color.argb(255, 204, 85, 31));  // 停留時間橘色
                    }

                } else { // 沒有 completed，顯示停留時間
                    childHolder.stayTimeText.setText( "停留 " + ScheduleManager.formatDuration(detail.priority));
                    childHolder.stayTimeText.setTextColor(Color.argb(255, 113, 112, 113));  // 停留時間灰色
                }

                // Type 4 rows have no traffic time view, so the null check also skips them.
                if (detail.previousDetail != null && childHolder.trafficTimeText != null) {
                    childHolder.trafficTimeText.setText(ScheduleManager.formatDuration(detail.quantity));
                }

                // This runs after the traffic time is set above, so a non-empty note wins: the
                // time becomes a placeholder and a type 3 row shows its progress bar.
                if (detail.note != null && detail.note.length() != 0){
                    if (childHolder.trafficTimeText != null)
                        childHolder.trafficTimeText.setText("--時--分");
                    if(type == 3)
                        childHolder.progressBar.setVisibility(View.VISIBLE);
                }
            }

            // The takeoff text is hidden on every bind, whatever the stop's category.
            childHolder.takeOffText.setVisibility(View.INVISIBLE);

            // The cart icon switches to its active form when the stop has a description or any
            // shopping items.
            if ((detail.description != null && detail.description.length() != 0) ||
                    (detail.shoppingItems != null && detail.shoppingItems.size() != 0)) {
                childHolder.buyButton.setImageResource(R.drawable.ic_buy_activate_5);
            } else {
                childHolder.buyButton.setImageResource(R.drawable.ic_buy_deactivate_5);
            }
            childHolder.buyButton.setColorFilter(timeColor, PorterDuff.Mode.SRC_IN);
            childHolder.buyButton.setBackgroundColor(Color.alpha(0));

            // 時間提示符號
            childHolder.timeNoticeSign.setImageResource(R.drawable.ic_timenoticesign_spot_mina_new_gray);

            // For example, a booking at 720 with an arrival at 700 and an order other than 1 gives
            // 720 > 700, so the sign turns orange. Order 1, or either time unknown, keeps it in
            // the day colour.
            if(detail.booked){
                childHolder.timeNoticeSign.setVisibility(View.VISIBLE);
                if (detail.endTime == 1 || detail.rating == Integer.MAX_VALUE || detail.sortOrder == Integer.MAX_VALUE || detail.rating <= detail.sortOrder) { // 預訂時間 > 到訪時間才顯示橘色
                    childHolder.timeNoticeSign.setColorFilter(timeColor, PorterDuff.Mode.SRC_IN);
                } else {
                    childHolder.timeNoticeSign.setColorFilter(Color.argb(255, 204, 85, 31), PorterDuff.Mode.SRC_IN);
                }
            }
            else
                childHolder.timeNoticeSign.setVisibility(View.INVISIBLE);

            // The eight category icons are indexed by detail.type, so type must be 0 to 7. Index 5
            // is takeoff, index 6 is landing, and the remaining indexes reuse the spot or hotel
            // icons.
            int[] cotegoryPalette ={

                    R.drawable.ic_category_spot_mina_new_gray,
                    R.drawable.ic_category_restaurant_mina_new_gray,
                    R.drawable.ic_category_shopping_mina_new_gray,
                    R.drawable.ic_category_hotel_mina_new_gray,
                    R.drawable.ic_category_spot_mina_new_gray,
                    R.drawable.ic_category_take_off_new,
                    R.drawable.ic_category_landing_new,
                    R.drawable.ic_category_spot_mina_new_gray
            };

            int cotegory = cotegoryPalette[detail.type];

            childHolder.categoryImage.setImageResource(cotegory);
            childHolder.categoryImage.setColorFilter(timeColor, PorterDuff.Mode.SRC_IN);


            // Both branches give stayColor the day colour; only type 3 rows then go on to set up
            // the traffic button.
            if (type == 4) {
                stayColor = timeColor;

            } else {
                stayColor = timeColor;
                // Indexed by cost - 1, so cost must be 1 to 6. For example, cost 5 gives index 4,
                // the flight icon, which matches the takeoff label chosen above.
                int[] vehicleColor = {
                        R.drawable.ic_car_mina_new_gray,
                        R.drawable.ic_walk_mina_new_gray,
                        R.drawable.ic_bus_mina_new_gray,
                        R.drawable.ic_custom_mina_new_gray,
                        R.drawable.ic_itinerary_detail_flight_5,
                        R.drawable.ic_car_mina_new_gray};

                if (type == 3) { // type 3 need buttons func -> traffic
                    //find which kind of vehicle
                    int costIndex = detail.cost - 1;
                    childHolder.trafficButton.setImageResource(vehicleColor[costIndex]);
                    childHolder.trafficButton.setBackgroundColor(Color.alpha(0));
                    childHolder.trafficButton.setColorFilter(stayColor, PorterDuff.Mode.SRC_IN);

                    childHolder.trafficButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Route viewing is refused while any local API queries are queued for
                            // the current schedule, or while the stop has a note, since the bind
                            // code above treats a note as still computing.
                            NewItineraryDetailActivity context1 = (NewItineraryDetailActivity) context;
                            String scheduleId = ScheduleManager.getSchedule().scheduleId;
                            int taskCount = LocalApiController.getInstance().countQueriesForKey(scheduleId);
                            if (taskCount > 0) {
                                Toast.makeText(context1, "交通路徑下載中, 請您稍稍等候",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(detail.hasNote()){
                                Toast.makeText(context1, "交通路徑下載中, 請您稍稍等候",Toast.LENGTH_SHORT).show();
                                return;
                            }

                            Intent singlePageIntent = new Intent(context1 , NewTrafficRouteActivity.class);
                            // The activity is started from the application context, and Android
                            // needs FLAG_ACTIVITY_NEW_TASK when starting an activity from a
                            // non-activity context.
                            singlePageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putLong("ITINERARY_ID", itineraryId);
                            bundle.putInt("WHICH_DAY", detail.startTime);
                            bundle.putInt("ORDER_IN_DAY",detail.endTime);
                            singlePageIntent.putExtras(bundle);
                            context1.getApplicationContext().startActivity(singlePageIntent);
                            }
                    });

                }
            }

            // A tapped stop opens its detail with the 1-based day and a zero-based order, endTime
            // - 1.
            childHolder.innerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    NewItineraryDetailActivity context1 = (NewItineraryDetailActivity) context;

                    if(itineraryId == 1)
                        Toast.makeText(context1, context1.getResources().getString(R.string.not_support_for_example_itinerary), Toast.LENGTH_SHORT).show();

                    context1.openDetail(detail.startTime, detail.endTime - 1);
                }
            });
            // The adapter itself is passed along so the activity can call back into it from the
            // buy-list flow.
            childHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewItineraryDetailActivity context1 = (NewItineraryDetailActivity) context;

                    if(itineraryId == 1)
                        Toast.makeText(context1, context1.getResources().getString(R.string.not_support_for_example_itinerary), Toast.LENGTH_SHORT).show();

                    context1.openBuyList(NewItineraryDetailAdapter.this, detail.startTime, detail.endTime - 1);
                }
            });
        }catch(NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The footer only wires the add-day text; position is not used.
     */
    private void bindFooter(RecyclerView.ViewHolder holder, int position ) {

        EmptyHolder emptyHolder = (EmptyHolder) holder;
        emptyHolder.addDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddDayClicked();
            }
        });
    }

    /**
     * Inserts the day's children right after its row, in order. For example, a day at row 5 with
     * three stops puts them at rows 6, 7 and 8. It also marks every row from the first child
     * onward as changed.
     */
    public void insertDayDetails(DetailDayItem day, int position) { // position is Day position

        for (int i = 1; i <= day.children.size(); i++) {
            this.items.add( position + i /*child index start 1*/, day.children.get(i - 1));
        }

        if(day.children.size()!=0){
            notifyItemRangeInserted(position + 1, day.children.size());
            notifyItemRangeChanged(position + 1, getItemCount());
        }

    }

    /**
     * Removes the row just after the day once for each child; each removal shifts the next child
     * into that slot. This is only valid when the children currently sit right after the day, that
     * is, while it is expanded.
     */
    public void removeDayDetails(DetailDayItem day, int position) {
        for (int i = 0; i < day.children.size(); i++) {
            this.items.remove(position + 1);
        }

        if(day.children.size()!=0){
            notifyItemRangeRemoved(position + 1, day.children.size());
            notifyItemRangeChanged(position + 1, getItemCount());
        }
    }

    /**
     * The activity rebuilds the list using the current flags, the flags are padded to the day
     * count, and the full refresh is posted to the next pass of the current thread's looper.
     * updating is cleared before that refresh runs. The method always returns false.
     */
    public boolean refreshDayStates() {
        final NewItineraryDetailActivity activity = (NewItineraryDetailActivity) this.context;
        updating = true;
        activity.reloadItinerary(dayExpanded);
        ensureDayFlags();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
        updating = false;
        return false;
    }

    /**
     * Adding a day is refused for the example itinerary, for a readonly account, and while local
     * API queries for the schedule are still queued. Otherwise ScheduleManager.addDay runs on the
     * background queue and its result is handled on the main queue.
     */
    public void onAddDayClicked() {
        //如果是範例，出現錯誤訊息並且不做動作
        if (ScheduleManager.getSchedule().isExample()) {
            Toast.makeText(context, context.getResources().getString(R.string.not_support_for_example_itinerary), Toast.LENGTH_SHORT).show();
            return;
        }

        //如果是唯讀 ，出現訊息，不做動作。
        if (accessType.equals("readonly")) {
            Toast.makeText(context, context.getResources().getString(R.string.this_account_is_read_only), Toast.LENGTH_SHORT).show();
            return;
        }

        String scheduleId = ScheduleManager.getSchedule().scheduleId;

        int taskCount = LocalApiController.getInstance().countQueriesForKey(scheduleId);
        if (taskCount > 0){
            Toast.makeText(context, "行程異動中，請稍後", Toast.LENGTH_SHORT).show();
            return;
        }
        final NewItineraryDetailActivity activity = (NewItineraryDetailActivity) this.context;
        activity.showProgress("處理中");


        GCD.dispatch("back", new Block() {
            @Override
            public void execute() {

                final BaseResponse response = ScheduleManager.addDay();

                GCD.dispatch("main", new Block() {
                    @Override
                    public void execute() {
                        activity.hideProgress();
                        if (!response.isOk()) {
                            return;
                        }
                        // A new day is appended collapsed, and its flag is added before the reload
                        // so the flag list already has a slot for it.
                        dayExpanded.add(false);
                        refreshDayStates();
                    }
                });
            }
        });


    }

    /**
     * Rebuilds the flags from scratch, one per day row in list order, each copied from that
     * DetailDayItem's expanded field.
     */
    public void rebuildExpandedFlags() {
        dayExpanded.clear();
        for(int i = 0; i < items.size(); i++){
            if(items.get(i).getViewType() != 2)
                continue;

            dayExpanded.add(((DetailDayItem)items.get(i)).expanded);
        }

    }

    /**
     * Checks after every row, not only day rows, and appends false whenever the flag count equals
     * the number of days seen so far. It only ever adds flags and never removes any.
     */
    public void ensureDayFlags() {
        int dayCount = 0;
        for(int i = 0; i < items.size(); i++){

            // 只計算 day
            if(items.get(i).getViewType() == 2) {
                dayCount++;
            }

            // 天數超過 flag 數量時補上 false
            if(dayExpanded.size() == dayCount){
                dayExpanded.add(false);
            }

        }
    }

    /**
     * Appends without clearing, so it relies on dayPositions starting empty, as in the constructor
     * or after the clear in refreshDayPositions.
     */
    public void collectDayPositions() {
        for(int i = 0; i < items.size(); i++){
            if(items.get(i).getViewType() == 2)
                dayPositions.add(i);
        }
    }

    public void refreshDayPositions() {
        dayPositions.clear();
        collectDayPositions();
    }
    /**
     * position must be a day row inside items. A schedule with one day or fewer cannot lose a day;
     * otherwise the delete only happens after the dialog is confirmed.
     */
    public void confirmDeleteDay(final int position) {

        if(position >= this.items.size())
            return;

        if(!(items.get(position) instanceof DetailDayItem))
            return;

        if(ScheduleManager.getSchedule().getDayCount() <= 1) {
            Toast.makeText(context
                    , context.getResources().getString(R.string.no_less_then_one_day)
                    , Toast.LENGTH_SHORT).show();
        } else {
            final ForuAlertDialogFragment dialog = ForuAlertDialogFragment.newInstanceWithButtons(2 ,
                    context.getResources().getString(R.string.delete_day),
                    context.getResources().getString(R.string.confirm),
                    context.getResources().getString(R.string.close)
            );

            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
            dialog.show(((NewItineraryDetailActivity) context).getSupportFragmentManager(), "ForuAlert");

            dialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                @Override
                public void onConfirm() {
                    // An expanded day's stops are removed first, so they are not left in the list
                    // without a day row.
                    if (((DetailDayItem)items.get(position)).expanded) {
                        // remove children
                        removeDayDetails( (DetailDayItem) items.get(position), position);
                    }

                    int dayId = ((DetailDayItem) items.get(position)).dayNumber - 1;
                    // The argument is an int expression, so Java calls remove(int index); this
                    // drops the deleted day's flag, not a matching Boolean value.
                    dayExpanded.remove(((DetailDayItem)items.get(position)).dayNumber - 1);

                    // remove day.
                    items.remove(position);
                    notifyItemRemoved(position);
                    refreshDayPositions();
                    // The day row is removed and positions are rebuilt locally before
                    // ScheduleManager deletes the day by its zero-based index.
                    ScheduleManager.deleteDay(dayId);

                    dialog.dismiss();
                }
            });

            dialog.setOnCancelClickListener(new ForuAlertDialogFragment.OnCancelClickListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
    }

    //endregion

    //region Move
    public boolean moveItem(int currentPosition, int newPostition) {
        // Swaps two rows during a drag and returns whether anything moved. A day row swaps with
        // any row. A stop swaps with another stop, or with a day row other than day 1, so no stop
        // can go above the first day. Any other pair is refused.
        if (currentPosition == newPostition) {
            return false;
        } else {

//            选中移动项为天数项
            if (items.get(currentPosition) instanceof DetailDayItem) {
                Collections.swap(items, currentPosition, newPostition);
                notifyItemMoved(currentPosition, newPostition);
                if (items.get(newPostition) instanceof DetailDayItem) {
                    refreshDayPositions();
                }
                return true;
            }
//            选中移动项为行程项
            else if (items.get(currentPosition) instanceof DetailChild1Item) {
                if (items.get(newPostition) instanceof DetailChild1Item) {

                    Collections.swap(items, currentPosition, newPostition);
                    notifyItemMoved(currentPosition, newPostition);
                    return true;
                } else if (items.get(newPostition) instanceof DetailDayItem) {
                    if (((DetailDayItem) items.get(newPostition)).dayNumber != 1) {

                        Collections.swap(items, currentPosition, newPostition);
                        notifyItemMoved(currentPosition, newPostition);
                        refreshDayPositions();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /*
     * date: D1 , order: O1 , newDate : D2, newOrder : O2
     *
     * */
    public void onItemMoved(int date, int order, int newDate, int newOrder) {

        // case 1. 日期移動
        if (date == 0 || newDate == 0) {

            //天數呼叫
            if (date == 0) {
                // When date is 0 a day was moved, and order and newOrder are zero-based day
                // indexes. Its flag moves with it; for example, flags [T,F,F] moving 0 to 2 become
                // [F,F] after the remove and then [F,F,T].
                ScheduleManager.moveDay(order, newOrder);
                boolean expand = dayExpanded.get(order);
                dayExpanded.remove(order);
                dayExpanded.add(newOrder, expand);
            }

            // A drop with only newDate at 0 also ends here with no change.
            return;
        }
        // case 2. 行程移動
        else if (date == newDate && order == newOrder)
            return;
        else if(updating)
            return;

        // Here order and newOrder index days and date and newDate are 1-based positions within a
        // day, so both days' cached rows must lie inside items.
        if( dayPositions.get(order) >= items.size() || dayPositions.get(newOrder) >= items.size() ) {
            return;
        }

        try {

            Log.d("Robin", "Day " + Integer.toString(order) + " to Day " + Integer.toString(newOrder));
            Log.d("Robin", "order " + Integer.toString(date) + " to order " + Integer.toString(newDate));

            // A collapsed target day shows no stops, so the row just dropped under its day row is
            // taken out of items. The posted notification reads dayPositions when it runs, which
            // is after the refresh below.
            if(!dayExpanded.get(newOrder)) {
                items.remove(dayPositions.get(newOrder) + 1);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRemoved(dayPositions.get(newOrder) + 1);
                    }
                });
            }

            refreshDayPositions();
            // The stop is looked up in the source day with a zero-based index, and the move is
            // recorded in ScheduleManager with zero-based orders.
            ArrayList<ScheduleDetail> array = ScheduleManager.getDayList(order);
            ScheduleDetail detail = array.get(date - 1);

            if(detail == null)
                return;

            ScheduleManager.updateDetailPosition(detail, order, date - 1, newOrder, newDate - 1);
        }catch(IndexOutOfBoundsException e)
        {
            refreshDayStates();
        }

    }

    /**
     * Returns -1 for an index outside items or for any row that is not a day.
     */
    public int getDayNumber(int index) {

        // 防呆
        if(index < 0 || index >= items.size())
            return -1;

        if(items.get(index) instanceof DetailDayItem)
            return ((DetailDayItem) items.get(index)).dayNumber;
        else
            return -1;
    }

    // The names NewItineraryDetailDragHelper calls the move and row helpers by.
    public boolean isMoveLocked(int holderPosition, boolean isDay) { return isMoveBlocked(holderPosition, isDay); }

    /**
     * Drop-target wrapper; the arguments pass straight through to computeDropTarget.
     */
    public Pair<Integer, Integer> getMoveTarget(int holderPosition, boolean isDay, int offset, boolean isEnd, int deletedIndex) {
        return computeDropTarget(holderPosition, isDay, offset, isEnd, deletedIndex);
    }

    /**
     * Move wrapper; date, order, newDate and newOrder keep the meanings they have in onItemMoved.
     */
    public void applyMove(int date, int order, int newDate, int newOrder) { onItemMoved(date, order, newDate, newOrder); }

    /** The day (1-based) a row belongs to: a day row's own number, a stop's day; -1 for other rows. */
    public int getSectionNumber(int index) {
        // A stop reports its own 1-based day; anything else falls back to getDayNumber.
        if (index >= 0 && index < items.size() && items.get(index) instanceof DetailChild1Item)
            return ((DetailChild1Item) items.get(index)).getDay();
        return getDayNumber(index);
    }

    /**
     * Only items and the removal notice change here; dayPositions and dayExpanded are left as they
     * were.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Days cannot occupy rows 0 or 1, the header and option row. Stops also cannot occupy row 2,
     * where the first day sits. For example, a stop at row 2 is blocked and a day at row 2 is not.
     * Rows at items.size() or beyond, the footer, are blocked for both.
     */
    public boolean isMoveBlocked(int holderPosition , boolean isDay) {
        return isDay ?
                holderPosition <= 1 ||
                        holderPosition >= items.size() :
                holderPosition <= 2 ||
                        holderPosition >= items.size();

    }

    /**
     * Returns a zero-based day and a 1-based order, with -1 where a value cannot be worked out.
     * holderPosition - offset is the neighbouring row that decides the target. For example, a stop
     * dropped on a day row at 8 with offset 1, where row 7 is order 3 of day 2, gives day 1 and
     * order 4.
     */
    public Pair<Integer, Integer> computeDropTarget(int holderPosition, boolean isDay, int offset ,
                                                    boolean isEnd ,int thisLineContinuosDeletedIndex) {
        int newGroup = -1, newOrder = -1;

        if(!(holderPosition < items.size() && holderPosition >=0)){ //防呆
            Log.d("Robin-Position" , "G : "+ newGroup +" , O : "+ newOrder );
            return new Pair<>(newGroup, newOrder);
        }

        //last
        if(isEnd == true ){
            // With isEnd only the day is resolved and the order is always -1. A stop row gives its
            // own day's index when offset is 0, and the following day's index otherwise.
            if (items.get(holderPosition) instanceof DetailDayItem) {
                newGroup = ((DetailDayItem)items.get(holderPosition)).dayNumber - 1;
                Log.d("Robin-Position" , "condition 1");
            }
            if (items.get(holderPosition) instanceof DetailChild1Item) {
                if(offset==0) {
                    Log.d("Robin-Position" , "condition 2");
                    newGroup = ((DetailChild1Item)items.get(holderPosition)).getDay()-1;
                }
                else {
                    Log.d("Robin-Position" , "condition 3");
                    newGroup = ((DetailChild1Item)items.get(holderPosition)).getDay();
                }
            }

            return new Pair<>(newGroup, -1);
        }


        if (items.get(holderPosition) instanceof DetailDayItem) {
            if (isDay) {
                newGroup = ((DetailDayItem) items.get(holderPosition)).dayNumber - 1;
                newOrder = 0;
            } else {
                // If the neighbour index is 0 or below, both values stay -1.
                if (holderPosition - offset > 0) {
                    if (items.get(holderPosition - offset) instanceof DetailDayItem) {
                        newGroup = ((DetailDayItem) items.get(holderPosition - offset)).dayNumber - 1;
                        // An expanded neighbour day puts the drop first in that day, while a
                        // collapsed one appends after its last child. For example, three children
                        // give order 4.
                        if (((DetailDayItem) items.get(holderPosition - offset)).expanded) {
                            Log.d("Robin-Position" , "condition 4 - "+ (offset>0 ? "UP": "Down") );
                            newOrder = 1;
                        } else {
                            newOrder = ((DetailDayItem) items.get(holderPosition - offset)).children.size() + 1;
                            Log.d("Robin-Position" , "condition 5"+ (offset>0 ? "UP": "Down") );
                        }
                    } else if (items.get(holderPosition - offset) instanceof DetailChild1Item) {
                        newGroup = ((DetailChild1Item) items.get(holderPosition - offset)).getDay() - 1;
                        newOrder = ((DetailChild1Item) items.get(holderPosition - offset)).getOrder() + offset;
                        Log.d("Robin-Position" , "condition 6"+ (offset>0 ? "UP": "Down") );
                    } else {
                        // A neighbour that is neither a day nor a stop, such as the option row,
                        // yields day 0 with no order.
                        newGroup = 0;
                        newOrder = -1;
                        Log.d("Robin-Position" , "condition 7"+ (offset>0 ? "UP": "Down") );
                    }
                }
            }
        }

        // A separate if rather than else-if, but a row is never both types, so at most one block
        // runs.
        if (items.get(holderPosition) instanceof DetailChild1Item) {

            //in case of moving to a new group
            if (isDay) {
                // With isDay set on a stop row, the target is that stop's own day and order.
                newGroup = ((DetailChild1Item) items.get(holderPosition)).getDay() - 1;
                newOrder = ((DetailChild1Item) items.get(holderPosition)).getOrder();
            } else {
                if (holderPosition - offset > 0) {
                    if (items.get(holderPosition - offset) instanceof DetailDayItem) {
                        newGroup = ((DetailDayItem) items.get(holderPosition - offset)).dayNumber - 1;
                        if (((DetailDayItem) items.get(holderPosition - offset)).expanded) {
                            Log.d("Robin-Position" , "condition 8"+ (offset>0 ? "UP": "Down") );
                            newOrder = 1;
                        } else {
                            newOrder = ((DetailDayItem) items.get(holderPosition - offset)).children.size() + 1;
                            Log.d("Robin-Position" , "condition 9"+ (offset>0 ? "UP": "Down") );
                        }
                    }
                    else {
                        newGroup = ((DetailChild1Item) items.get(holderPosition - offset)).getDay() - 1;

                        // For example, a neighbour at order 2 with offset 0 gives order 3 when the
                        // deleted index differs from the target day, and order 2 + offset in every
                        // other case.
                        if(offset==0 && thisLineContinuosDeletedIndex != newGroup  ) {
                            newOrder = ((DetailChild1Item) items.get(holderPosition - offset)).getOrder()+1;
                        }
                        else
                            newOrder = ((DetailChild1Item) items.get(holderPosition - offset)).getOrder() + offset;
                    }
                }
            }

        }

        Log.d("Robin-Position" , "G : "+ newGroup +" , O : "+ newOrder );
        return new Pair<>(newGroup, newOrder);
    }


    //endregion


}
