/*
 * Binds a flat list of day rows and the stop rows under them to a RecyclerView in which stops can
 * be reordered, and adds a trailing footer row for adding a day. Tapping a day row expands or
 * collapses it by splicing that day's children into or out of items, while dayPositions and
 * dayChecked track where each day row sits and whether it is open. Drag support answers move,
 * drop-target and drop queries: onItemMove swaps rows in the list, getDropTarget turns an adapter
 * index into a day index and child slot, and onItemDrop writes the result to ScheduleManager. Add,
 * delete and move changes go to ScheduleManager and are reported to the EventListener and the
 * hosting EditModeCommonActivity, which context must be because it is cast to that type
 * throughout.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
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
import com.torvovik.tripforu.manager.ObjectManager;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.itineraryDetailView.DetailChild1Item;
import com.torvovik.tripforu.schedule.itineraryDetailView.DetailDayItem;
import com.torvovik.tripforu.utility.ForuAlertDialogFragment;
import com.torvovik.tripforu.v4_itinerary.BaseDragDropSupportAdapter;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.torvovik.tripforu.v4_itinerary.editMode.SpotDetailV4Activity;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;

import java.util.ArrayList;
import java.util.Collections;

public class NVPortraitEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseDragDropSupportAdapter {

    /**
     * Cast to EditModeCommonActivity in touch, click, dialog and add-day handlers, so the adapter
     * must be built with that activity as its context.
     */
    private Context context;
    private long tripId;
    /**
     * Holds day rows (type 2) and the child rows shown for expanded days (types 3 and 4); the
     * footer is not stored here and sits at index items.size().
     */
    ArrayList<Item> items;
    /**
     * Adapter indexes of the day rows in list order, so dayPositions.get(g) is the row of day
     * index g; it has to be rebuilt after any insert, remove or swap that shifts rows.
     */
    ArrayList<Integer> dayPositions;
    /**
     * Expanded state per day, indexed by dayNumber - 1, so day 3 uses slot 2.
     */
    ArrayList<Boolean> dayChecked;
    private EventListener listener;

    /**
     * Raised only for the length of refreshAll; onItemDrop returns at once while it is set.
     */
    private boolean isUpdating = false;

    //event listener

    public interface EventListener {
        /**
         * Receives the live dayChecked list from refreshAll, before padDayChecked runs.
         */
        void onDayStatesReset(ArrayList<Boolean> dayStates);

        /**
         * dayOrder is zero-based, passed as dayNumber - 1.
         */
        void onDaySelected(int dayOrder);

        void onDayDeselected(int dayOrder);

        /**
         * Both values are zero-based day indexes, passed after the model and dayChecked have been
         * reordered.
         */
        void onDayMoved(int fromOrder, int toOrder);

        /**
         * onItemDrop passes the source and target day indexes together with the zero-based source
         * and target child indexes.
         */
        void onChildMoved(int groupPosition, int childStartPosition, int childFinalPosition, int childFinalOrder);

        /**
         * Called after ScheduleManager.deleteDay with the same zero-based day index.
         */
        void onDayDeleted(int dayOrder);
    }


    /**
     * Indexed directly by the detail's type, so only types 0 to 7 have an icon.
     */
    int[] categoryIcons = new int[]{R.drawable.ic_category_spot_mina_new_gray, R.drawable.ic_category_restaurant_mina_new_gray, R.drawable.ic_category_shopping_mina_new_gray, R.drawable.ic_category_hotel_mina_new_gray, R.drawable.ic_category_spot_mina_new_gray, R.drawable.ic_category_take_off_5, R.drawable.ic_category_landing_5, R.drawable.ic_category_spot_mina_new_gray};

    /**
     * Indexed by cost - 1, so cost runs from 1 to 6; cost 5 selects the flight icon at index 4.
     */
    int[] transportIcons = new int[]{R.drawable.ic_car_mina_new_gray, R.drawable.ic_walk_mina_new_gray, R.drawable.ic_bus_mina_new_gray, R.drawable.ic_custom_mina_new_gray, R.drawable.ic_itinerary_detail_flight_5, R.drawable.ic_car_mina_new_gray};

    /**
     * This array and the three five-entry arrays below it are indexed by (startTime - 1) % 5,
     * which gives stop rows the same five-step colour cycle that day rows take from dayNumber.
     */
    int[] lightTransColors = new int[]{R.color.mina_new_light_lake_blue_trans_15, R.color.mina_new_light_pink_trans_15, R.color.mina_new_light_green_trans_15, R.color.mina_new_light_orange_trans_15, R.color.mina_new_light_gray_trans_15};

    int[] itemBackgrounds = new int[]{R.drawable.bg_item_portrait_edit_mina_new_lake_blue, R.drawable.bg_item_portrait_edit_mina_new_pink, R.drawable.bg_item_portrait_edit_mina_new_green, R.drawable.bg_item_portrait_edit_mina_new_orange, R.drawable.bg_item_portrait_edit_mina_new_gray};


    int[] lightColors = new int[]{R.color.mina_new_light_lake_blue, R.color.mina_new_light_pink, R.color.mina_new_light_green, R.color.mina_new_light_orange, R.color.mina_new_light_gray};


    int[] dotIcons = new int[]{R.drawable.ic_dot_mina_new_light_lake_blue, R.drawable.ic_dot_mina_new_light_pink, R.drawable.ic_dot_mina_new_light_green, R.drawable.ic_dot_mina_new_light_orange, R.drawable.ic_dot_mina_new_light_gray};


    // initialization

    public NVPortraitEditAdapter(Context context, long tripId, ArrayList<Item> _items) {
        // items is the caller's list itself, not a copy, so later inserts and removals here change
        // that list as well.
        this.context = context;
        this.tripId = tripId;
        this.items = new ArrayList<>();
        this.items = _items;

        this.dayPositions = new ArrayList<>();
        // dayPositions is empty at this point, so rebuildDayPositions, which only appends, gives
        // exactly one entry per day row.
        rebuildDayPositions();

        this.dayChecked = new ArrayList<>();
        // Copies each day row's expanded flag in list order, so the checked state matches
        // whichever days arrive already open.
        rebuildDayChecked();
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra row past the end of items is the footer, reported as type 5.
        if(position==items.size())
            return 5;
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.edit_list_group_item_day_new, parent, false);
                return new DayHolder(view);
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.list_item_itinerary_edit_portrait_first, parent, false);
                return new ChildHolder(view);
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.list_item_itinerary_edit_portrait_last, parent, false);
                return new ChildHolder(view);
            // Type 5 and any other unknown type get the footer layout.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_group_item_footer_land, parent, false);
                return new FootHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer index is past the end of items, so it has to be caught before items.get is
        // called.
        if (position == items.size()) {
            bindFootHolder(holder, position);
            return;
        }

        switch (items.get(position).getType()) {
            case 2:
                bindDayHolder(holder, position);
                break;
            case 3:
            case 4:
                int viewType = items.get(position).getType();
                bindChildHolder(holder, position, viewType);
                break;
            default:
                bindFootHolder(holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One more than items for the footer row.
        return items.size() + 1;
    }


    // Day Holder

    public class DayHolder extends RecyclerView.ViewHolder {
        public ImageView daysImage;
        public TextView dayText;
        public ImageView lineImage;
        public ImageButton deleteDayButton;
        public FrameLayout dayContainer;

        public DayHolder(View view) {
            super(view);
            daysImage = (ImageView) view.findViewById(R.id.daysImage);
            dayText = (TextView) view.findViewById(android.R.id.text1);
            lineImage = (ImageView) view.findViewById(R.id.lineImage);
            deleteDayButton = (ImageButton) view.findViewById(R.id.deleteDayButton);
            dayContainer = (FrameLayout) view.findViewById(R.id.container);
        }
    }

    public void bindDayHolder(final RecyclerView.ViewHolder holder, final int position) {
        final DayHolder dayHolder = (DayHolder) holder;
        final DetailDayItem item = (DetailDayItem) items.get(position);
        // dayNumber 1 to 5 maps to palette slots 0 to 4 and then repeats, so day 7 uses slot 1;
        // number selects the line and delete icon from the same cycle.
        int color = AppDefines.lightPalette[(item.dayNumber - 1) % 5];
        int number = (item.dayNumber - 1) % 5;

        dayHolder.dayText.setText(("DAY " + item.dayNumber));

        // A day with stops gets a filled badge with white text, while an empty day gets the
        // outline badge with the text drawn in the day colour.
        if (item.children.size() != 0) {
            dayHolder.daysImage.setImageResource(R.drawable.bg_rounded_rectangle_full_mina_new_gray);
            dayHolder.dayText.setTextColor(Color.WHITE);
        } else {
            dayHolder.daysImage.setImageResource(R.drawable.bg_portrait_day_zero);
            dayHolder.dayText.setTextColor(color);
        }

        // SRC_IN tints the badge drawable with the day colour whichever badge was chosen.
        dayHolder.daysImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        int[] lineColors = new int[]{R.color.mina_new_lake_blue, R.color.mina_new_pink, R.color.mina_new_green, R.color.mina_new_orange, R.color.mina_new_gray};
        dayHolder.lineImage.setBackgroundResource(lineColors[number]);

        int[] deleteIcons = new int[]{R.drawable.ic_delete_mina_new_lake_blue, R.drawable.ic_delete_mina_new_pink, R.drawable.ic_delete_mina_new_green, R.drawable.ic_delete_mina_new_orange, R.drawable.ic_delete_mina_new_gray};
        dayHolder.deleteDayButton.setBackgroundResource(deleteIcons[number]);
        dayHolder.deleteDayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDay(position);
            }
        });

        // Toggles the day: expanding marks it in dayChecked and splices its children in below the
        // row, and collapsing reverses both, with the listener told the zero-based day index in
        // each case.
        dayHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!item.expanded) {
                        item.expanded = true;
                        // dayChecked can be shorter than the number of days, for example after a
                        // day was added elsewhere, so it is padded before the set call would go
                        // past its end.
                        if (dayChecked.size() <= item.dayNumber - 1) {
                            padDayChecked();
                        }
                        dayChecked.set(item.dayNumber - 1, true);
                        // Children are inserted only after expanded and dayChecked are updated, so
                        // later rebinds see the new state.
                        insertDayItems(item, position);
                        listener.onDaySelected(item.dayNumber - 1);
                    } else {
                        item.expanded = false;
                        dayChecked.set(item.dayNumber - 1, false);
                        removeDayItems(item, position);
                        listener.onDayDeselected(item.dayNumber - 1);
                    }
                } catch (IndexOutOfBoundsException e) {
                    // An index that no longer matches the list shows a short toast and rebuilds
                    // everything through refreshAll instead of crashing.
                    Toast.makeText(context, "資料更新中... 請稍後...", Toast.LENGTH_SHORT).show();
                    refreshAll();
                    e.printStackTrace();
                }
            }
        });

        // On ACTION_DOWN the host activity is asked to stop its panel from intercepting, so a drag
        // that starts on the day row reaches the RecyclerView.
        dayHolder.dayContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((EditModeCommonActivity) context).disallowPanelIntercept();
                }
                // Returning false leaves the event unconsumed, so click and drag handling still
                // run.
                return false;
            }
        });

    }

    public void insertDayItems(DetailDayItem dayItem, int position) {
        // Child i goes to position + i, so the children end up directly under the day row in their
        // original order; for example, three children at a day row at 4 occupy 5, 6 and 7.
        for (int i = 1; i <= dayItem.children.size(); i++) {
            items.add(position + i, dayItem.children.get(i - 1));
        }

        if (dayItem.children.size() != 0) {
            notifyItemRangeInserted(position + 1, dayItem.children.size());
            // Rebinds everything from the first new child to the end, footer included, so the
            // positions captured by later rows' click listeners follow the shift.
            notifyItemRangeChanged(position + 1, getItemCount()); // update foot holder
        }

        // Day rows after this one moved down by the number of children, so their stored indexes
        // must be rebuilt.
        refreshDayPositions();
    }

    public void removeDayItems(DetailDayItem dayItem, int position) {
        // Each remove at position + 1 pulls the next child up into that slot, so n removes clear
        // the n rows below the day; this needs the children to sit directly under the row.
        for (int i = 0; i < dayItem.children.size(); i++) {
            items.remove(position + 1);
        }

        if (dayItem.children.size() != 0) {
            notifyItemRangeRemoved(position + 1, dayItem.children.size());
            notifyItemRangeChanged(position + 1, getItemCount()); // update foot holder
        }
        refreshDayPositions();
    }

    /**
     * Hands the current checked states to the listener, pads and reindexes, then posts
     * notifyDataSetChanged to the current thread's looper so the full rebind runs after the
     * calling handler returns; isUpdating is cleared before that posted rebind runs, and the
     * method always returns false.
     */
    public boolean refreshAll() {
        isUpdating = true;
        listener.onDayStatesReset(dayChecked);
        padDayChecked();
        refreshDayPositions();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
        isUpdating = false;
        return false;
    }

    public void rebuildDayChecked() {
        // One entry per type-2 row, in list order, taken from each day's expanded flag.
        dayChecked.clear();
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getType() == 2)
                dayChecked.add(((DetailDayItem) items.get(i)).expanded);
    }

    /**
     * Counts day rows while walking items and appends false whenever the list length equals the
     * count so far, adding at most one entry per item; for example, one entry with items [day,
     * child, day] grows to three.
     */
    public void padDayChecked() {
        int day = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 2) day += 1;
            if (dayChecked.size() == day) dayChecked.add(false);
        }
    }


    public void rebuildDayPositions() {
        // Appends only and never clears, so refreshDayPositions is the entry point whenever the
        // list already holds entries.
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getType() == 2)
                dayPositions.add(i);
    }

    public void refreshDayPositions() {
        // Clearing first keeps one entry per day row instead of stacking a second copy.
        dayPositions.clear();
        rebuildDayPositions();
    }


    public void confirmDeleteDay(final int position) {
        // The footer and any position past the list are ignored, as are child rows below.
        if(position >= items.size())
            return;

        if(items.get(position) instanceof DetailDayItem) {
            // The schedule must keep at least one day, so deleting the last day only shows a
            // toast.
            if(ScheduleManager.getSchedule().getDayCount()<=1) {
                Toast.makeText(context, context.getResources().getString(R.string.no_less_then_one_day), Toast.LENGTH_SHORT).show();
            }else{
                final ForuAlertDialogFragment dialog = ForuAlertDialogFragment.newInstanceWithButtons(2, context.getResources().getString(R.string.delete_day) ,context.getResources().getString(R.string.confirm) ,context.getResources().getString(R.string.close));
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
                dialog.show(((EditModeCommonActivity)context).getSupportFragmentManager(), "ForuAlert");
                dialog.setOnConfirmClickListener(new ForuAlertDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        // An expanded day's children are removed first, while the day row is still
                        // at position, because removeDayItems deletes the rows just below that
                        // index.
                        if(((DetailDayItem)items.get(position)).expanded) removeDayItems((DetailDayItem)items.get(position), position);
                        int day = ((DetailDayItem)items.get(position)).dayNumber-1;
                        // Uses the same dayNumber - 1 slot as the click handler, so the checked
                        // states of later days shift down with them.
                        dayChecked.remove(((DetailDayItem)items.get(position)).dayNumber-1);
                        items.remove(position);
                        notifyItemRemoved(position);
                        refreshDayPositions();
                        // The model is changed only after the adapter list and day indexes are
                        // updated, and the listener hears about it after the model.
                        ScheduleManager.deleteDay(day);
                        listener.onDayDeleted(day);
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
    }


    // Foot Holder

    public class FootHolder extends RecyclerView.ViewHolder {
        public TextView addDayText;

        public FootHolder(View view) {
            super(view);
            addDayText = (TextView) view.findViewById(R.id.addDayText);
        }
    }

    /**
     * The position is passed through to addDay when the footer is tapped.
     */
    private void bindFootHolder(RecyclerView.ViewHolder holder, final int position) {
        FootHolder footHolder = (FootHolder) holder;

        footHolder.addDayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDay(position);
            }
        });
    }

    private void addDay(final int position) {
        // Example itineraries cannot gain days, so only a toast is shown.
        if (ScheduleManager.getSchedule().isExample() == true) {
            Toast.makeText(context, context.getResources().getString(R.string.not_support_for_example_itinerary), Toast.LENGTH_SHORT).show();
        }else {
            ((EditModeCommonActivity)context).showStatus("處理中");
            // ScheduleManager.addDay runs on the block queue named "back", and its response is
            // handled in a second block dispatched to "main", where the loading indicator and
            // views are touched.
            GCD.dispatch("back", new Block() {
                @Override
                public void execute() {
                    final BaseResponse response = ScheduleManager.addDay();
                    GCD.dispatch("main", new Block() {
                        @Override
                        public void execute() {
                            ((EditModeCommonActivity)context).dismissLoading();
                            if (!response.isOk()) {
                                ((EditModeCommonActivity)context).showToastMessage(response.message);
                                return;
                            }
                            // A failed response returns before this point; on success the new day
                            // is appended as collapsed before refreshAll passes the states to the
                            // listener.
                            dayChecked.add(false);
                            refreshAll();
                            ((EditModeCommonActivity)context).addDay();
                        }
                    });
                }
            });
        }
    }

    // Child Holder

    public class ChildHolder extends RecyclerView.ViewHolder {
        public FrameLayout container;
        public FrameLayout layerHandler;

        public FrameLayout innerLayout;

        public ImageView itemImage;
        public ImageView categoryImage;
        public TextView nameText;
        public TextView stayTimeText;
        public TextView timeText;

        public TextView orderText;
        public ImageView pillarImage;
        public ImageView divideLine;
        public TextView largerOrderText;

        public ImageView trafficButton;
        public ImageButton trafficIcon;
        public TextView trafficTimeText;
        public ImageView behindTrafficLine;
        public ImageView dashImage;

        public ChildHolder(View view) {
            super(view);
            container = (FrameLayout) view.findViewById(R.id.container);
            layerHandler = (FrameLayout) view.findViewById(R.id.layerHandler);
            itemImage = (ImageView) view.findViewById(R.id.itemImage);
            nameText = (TextView) view.findViewById(R.id.nameText);
            timeText = (TextView) view.findViewById(R.id.timeText);
            orderText = (TextView) view.findViewById(R.id.orderText);
            pillarImage = (ImageView) view.findViewById(R.id.pillarImage);
            divideLine = (ImageView) view.findViewById(R.id.divideLine);
            largerOrderText = (TextView) view.findViewById(R.id.largerOrderText);
            trafficButton = (ImageView) view.findViewById(R.id.trafficButton);
            trafficIcon = (ImageButton) view.findViewById(R.id.trafficicon);
            trafficTimeText = (TextView) view.findViewById(R.id.trafficTimeText);
            behindTrafficLine = (ImageView) view.findViewById(R.id.behindTrafficLine);

            innerLayout = (FrameLayout) view.findViewById(R.id.innerLayout);
            stayTimeText = (TextView) view.findViewById(R.id.stayTimeText);
            categoryImage = (ImageView) view.findViewById(R.id.categoryImage);
            dashImage = (ImageView) view.findViewById(R.id.dashImage);
        }
    }


    private void bindChildHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        ChildHolder childHolder = (ChildHolder) holder;

        final DetailChild1Item item = (DetailChild1Item) items.get(position);
        final ScheduleDetail itemDetail = item.getDetail();

        try {
            // startTime selects the colour slot, so stops take their day's colour; for example,
            // startTime 6 gives slot 0.
            int number = (itemDetail.startTime - 1) % 5;
            int color = AppDefines.lightPalette[number];

            childHolder.orderText.setTextColor(context.getResources().getColor(lightColors[number]));
            childHolder.container.setBackgroundResource(lightTransColors[number]);
            childHolder.itemImage.setBackgroundResource(itemBackgrounds[number]);

            childHolder.nameText.setTextColor(context.getResources().getColor(lightColors[number]));

            childHolder.largerOrderText.setBackgroundResource(dotIcons[number]);
            childHolder.pillarImage.setBackgroundResource(lightColors[number]);
            childHolder.divideLine.setBackgroundResource(lightColors[number]);


            // endTime is shown as the stop's number in the dot badge and again in orderText below.
            childHolder.largerOrderText.setText(Integer.toString(itemDetail.endTime));
            childHolder.nameText.setText(itemDetail.category);
            childHolder.stayTimeText.setText("停留 " + ScheduleManager.formatDuration(itemDetail.priority));
            int transportationPosition2 = itemDetail.type;
            // type indexes categoryIcons, and the icon is then tinted with the day colour.
            childHolder.categoryImage.setImageResource(categoryIcons[transportationPosition2]);
            childHolder.categoryImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);

            childHolder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((EditModeCommonActivity) context).planRoute(itemDetail.startTime - 1, itemDetail.endTime - 1);
                }
            });
            childHolder.innerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail is stored in ObjectManager before SpotDetailV4Activity starts,
                    // with OPTION_BTN_FLAG 79 added to the intent extras.
                    ObjectManager.setSingleObject(itemDetail);
                    Intent intent = new Intent(context, SpotDetailV4Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("OPTION_BTN_FLAG", 79);

                    intent.putExtras(bundle);
                    context.startActivity(intent);

                }
            });

            childHolder.container.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ((EditModeCommonActivity) context).disallowPanelIntercept();
                    }
                    return false;
                }
            });

            // Only type 3 rows set up the traffic section with its icon, travel time and leave
            // time; type 4 rows show only the arrival time.
            if (viewType == 3) {
                childHolder.behindTrafficLine.setBackgroundResource(lightColors[number]);
                childHolder.dashImage.setBackgroundResource(R.drawable.bg_dash_mina_new_lake_blue);
                childHolder.trafficTimeText.setTextColor(context.getResources().getColor(lightColors[number]));

                // cost - 1 picks the transport icon, so cost 1 shows the car and cost 5 the flight
                // icon.
                int transportationPosition = itemDetail.cost - 1;
                childHolder.trafficIcon.setImageResource(transportIcons[transportationPosition]);
                childHolder.trafficIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                childHolder.trafficIcon.setBackgroundColor(Color.alpha(0));
                childHolder.trafficIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

                childHolder.trafficButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditModeCommonActivity) context).changeRouteTraffic(itemDetail.startTime - 1, itemDetail.endTime - 1, itemDetail.cost);
                    }
                });

                childHolder.trafficIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((EditModeCommonActivity) context).changeRouteTraffic(itemDetail.startTime - 1, itemDetail.endTime - 1, itemDetail.cost);
                    }
                });


                // Integer.MAX_VALUE in sortOrder means no time is set and is shown as "--:--".
                if (itemDetail.sortOrder != Integer.MAX_VALUE) {
                    childHolder.timeText.setText(ScheduleManager.formatMinutes(itemDetail.sortOrder));
                } else {
                    childHolder.timeText.setText("--:--");
                }

                // Completed stops show their leave time from reminderMinutes in place of the stay
                // duration; other stops show the stay from priority in grey.
                if (itemDetail.completed) {
                    // cost 5, the flight transport, takes a different suffix after the time.
                    if (itemDetail.cost == 5) {
                        childHolder.stayTimeText.setText(ScheduleManager.formatMinutes(itemDetail.reminderMinutes) + " 起飛");
                    } else {
                        childHolder.stayTimeText.setText(ScheduleManager.formatMinutes(itemDetail.reminderMinutes) + " 離開");
                    }

                    childHolder.stayTimeText.setTextColor(color);

                    if (itemDetail.sortOrder != Integer.MAX_VALUE) {
                        // A leave time earlier than sortOrder is drawn in orange-red; this
                        // comparison only happens when sortOrder holds a real time.
                        if (itemDetail.reminderMinutes < itemDetail.sortOrder) {
                            childHolder.stayTimeText.setTextColor((Color.argb(0xff, 0xcc, 0x55,
                                    0x1f)));
                        }
                    }

                } else {
                    childHolder.stayTimeText.setText("停留 " + ScheduleManager.formatDuration(itemDetail.priority));
                    childHolder.stayTimeText.setTextColor(Color.argb(0xff, 0x71, 0x70, 0x71));
                }

                if (itemDetail.previousDetail == null || childHolder.trafficTimeText == null) {

                } else {
                    childHolder.trafficTimeText.setText(ScheduleManager.formatDuration(itemDetail.quantity));
                }

                if (itemDetail.note != null && itemDetail.note.length() != 0) {
                    childHolder.trafficTimeText.setText("--時--分");
                }

                // quantity is in minutes and is split into zero-padded hours and minutes; for
                // example, 125 gives "02:05", 60 gives "01:00" and 45 gives "00:45", and this text
                // is what the field finally shows.
                int hour = itemDetail.quantity / 60;
                int min = itemDetail.quantity % 60;

                String str1 = "";
                String str2 = "";

                if (hour < 10) {
                    str1 = "0" + hour;
                } else {
                    str1 = "" + hour;
                }

                if (min < 10) {
                    str2 = "0" + min;
                } else {
                    str2 = "" + min;
                }

                if (hour == 0) {
                    childHolder.trafficTimeText.setText("00:" + str2);
                } else if (min == 0) {
                    childHolder.trafficTimeText.setText(str1 + ":00");
                } else {
                    childHolder.trafficTimeText.setText(str1 + ":" + str2);
                }
            } else {
                if (itemDetail.sortOrder != Integer.MAX_VALUE) {
                    childHolder.timeText.setText(ScheduleManager.formatMinutes(itemDetail.sortOrder));
                } else {
                    childHolder.timeText.setText("--:--");
                }
            }

            childHolder.orderText.setText(Integer.toString(itemDetail.endTime));
            // Numbers 11 and above get the 6dip text size; 10 and below keep 7dip.
            if (itemDetail.endTime > 10) {
                childHolder.orderText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
            } else {
                childHolder.orderText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7);
            }
        }catch(NullPointerException e)
        {
            // A null inside the detail skips the rest of the styling, but the touch listeners
            // below are still attached.
            e.printStackTrace();
        }

        // Unlike the container listener, the image and inner-layout listeners ask the activity to
        // stop intercepting on every event, not only ACTION_DOWN, and return false so clicks still
        // fire.
        childHolder.itemImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((EditModeCommonActivity) context).disallowPanelIntercept();
                return false;
            }
        });

        childHolder.container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((EditModeCommonActivity) context).disallowPanelIntercept();
                }
                return false;
            }
        });

        childHolder.innerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((EditModeCommonActivity) context).disallowPanelIntercept();
                return false;
            }
        });

    }


    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moving a row onto itself is reported as no move.
        if(fromPosition == toPosition)
            return false;

        // A dragged day row swaps with whatever row it crosses, and day indexes are then rebuilt.
        if(items.get(fromPosition) instanceof DetailDayItem){
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            if(items.get(toPosition) instanceof DetailDayItem)
                refreshDayPositions();
            return true;
        }
        else if((items.get(fromPosition) instanceof DetailChild1Item)&&(items.get(toPosition) instanceof DetailChild1Item))
        {
            // Swapping two child rows leaves every day row in place, so dayPositions stays as it
            // is.
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        else if(items.get(fromPosition) instanceof DetailChild1Item) {
            // A child may cross only a day row, and never the first day's row, so it can never
            // move above day 1.
            if(!(items.get(toPosition) instanceof DetailDayItem))
                return false;
            if(((DetailDayItem)items.get(toPosition)).dayNumber==1)
                return false;
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            refreshDayPositions();
            return true;
        }else return false;
    }
    @Override
    public void onItemDrop(int fromChildPosition, int fromGroupPosition, int toChildPosition, int toGroupPosition){
        // Child positions are one-based, and 0 means the day row itself; a drop from 0 is a day
        // move, while a drop onto 0 from a child is ignored.
        if (fromChildPosition == 0 || toChildPosition == 0) {
            if (fromChildPosition == 0) {
                ScheduleManager.moveDay(fromGroupPosition, toGroupPosition);
                // Moves the checked flag along with the day; for example, [true, false, false]
                // moved from 0 to 2 becomes [false, false, true].
                boolean b = dayChecked.get(fromGroupPosition);
                dayChecked.remove(fromGroupPosition);
                dayChecked.add(toGroupPosition, b);
                listener.onDayMoved(fromGroupPosition, toGroupPosition);
            }
            return;
        }else if (fromChildPosition == toChildPosition && fromGroupPosition == toGroupPosition) return;

        // Drops are ignored while refreshAll is running.
        if (isUpdating) return;

        // Returns when either day's recorded row index is beyond the list, for example when
        // positions are stale after rows were removed.
        if (dayPositions.get(fromGroupPosition) >= items.size() || dayPositions.get(toGroupPosition) >= items.size()) {
            return;
        }

        try {

            Log.d("Alder", "Day "+Integer.toString(fromGroupPosition)+" to Day "+Integer.toString(toGroupPosition));
            Log.d("Alder", "order "+Integer.toString(fromChildPosition)+" to order "+Integer.toString(toChildPosition));

            // For a collapsed target day, the row just below its header is taken out of items and
            // its removal notification is posted to the looper.
            if (!dayChecked.get(toGroupPosition)) {
                items.remove(dayPositions.get(toGroupPosition) + 1);

                new android.os.Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemRemoved(dayPositions.get(toGroupPosition) + 1);
                    }
                });
            }


            // Day rows below that removed row shifted up by one, so indexes are rebuilt before any
            // later lookup.
            refreshDayPositions();

            ArrayList<ScheduleDetail> oldList = ScheduleManager.getDayList(fromGroupPosition);
            // Child positions are one-based here while the day list is zero-based, hence the - 1
            // on both source and target.
            ScheduleDetail detail = oldList.get(fromChildPosition - 1);
            if (detail == null) return;
            ScheduleManager.updateDetailPosition(detail, fromGroupPosition, fromChildPosition - 1, toGroupPosition, toChildPosition - 1);
            listener.onChildMoved(fromGroupPosition, fromChildPosition - 1, toGroupPosition, toChildPosition - 1);

        } catch (IndexOutOfBoundsException e) {
            // Any index mismatch during the drop falls back to a full refresh.
            refreshAll();
        }
    }


    @Override
    public boolean canDropAt(int fromPosition, boolean checkPrevious) {
        // Returns true only for positions outside items; without checkPrevious, position 0 also
        // counts, so with ten items position 0 gives false with checkPrevious and true without.
        if(checkPrevious)
            return ((fromPosition<0)||(fromPosition>=items.size()));
        else return ((fromPosition<=0)||(fromPosition>=items.size()));
    }

    @Override
    public Pair<Integer, Integer> getDropTarget(int startPosition, boolean checkPrevious, int direction, boolean isExceedingBorders, int groupPosition) {
        int toGroup = -1;
        int toChild = -1;

        // Out-of-range starts give (-1, -1).
        if (startPosition >= items.size() || startPosition < 0) {
            return new Pair<>(toGroup, toChild);
        }
        else {
            // Past the borders only a group is resolved, with child -1: a day row gives its own
            // index, and a child row gives getDay() - 1 for direction 0 or getDay() otherwise.
            if (isExceedingBorders) {
                if (items.get(startPosition) instanceof DetailDayItem)
                    toGroup = ((DetailDayItem) items.get(startPosition)).dayNumber - 1;
                if (items.get(startPosition) instanceof DetailChild1Item) {
                    if(direction==0) toGroup = ((DetailChild1Item) items.get(startPosition)).getDay() - 1;
                    else toGroup = ((DetailChild1Item) items.get(startPosition)).getDay();
                }
                return new Pair<>(toGroup, -1);
            }
            if (items.get(startPosition) instanceof DetailDayItem) {
                int previousPosition;
                // With checkPrevious, a day row resolves to its own day with child 0, the header
                // slot used by onItemDrop.
                if (checkPrevious) {
                    toGroup = ((DetailDayItem) items.get(startPosition)).dayNumber - 1;
                    toChild = 0;
                }else {
                    // Looks at the row direction steps back from the start, so direction 0 reads
                    // the start row itself.
                    previousPosition = startPosition -direction;
                    if (previousPosition >= 0) {
                        if (items.get(previousPosition) instanceof DetailDayItem) {
                            toGroup = ((DetailDayItem) items.get(previousPosition)).dayNumber - 1;
                            // After a day row the slot is 1 if that day is expanded, otherwise one
                            // past its last child; for example, a collapsed day with three
                            // children gives 4.
                            toChild = ((DetailDayItem) items.get(previousPosition)).expanded?1:((DetailDayItem) items.get(previousPosition)).children.size()+1;
                        } else if (items.get(previousPosition) instanceof DetailChild1Item) {
                            toGroup = ((DetailChild1Item) items.get(previousPosition)).getDay() - 1;
                            // After a child row the slot is that child's order plus direction; for
                            // example, order 2 with direction 1 gives 3 in that child's day.
                            toChild =((DetailChild1Item) items.get(previousPosition)).getOrder() + direction;
                        } else {
                            toGroup = 0;
                        }
                    }
                }
            }
            if (items.get(startPosition) instanceof DetailChild1Item) {
                int previousPosition;
                if (checkPrevious) {
                    toGroup = ((DetailChild1Item) items.get(startPosition)).getDay() - 1;
                    toChild = ((DetailChild1Item) items.get(startPosition)).getOrder();
                }else {
                    previousPosition = startPosition -direction;
                    if (previousPosition >= 0) {
                        if (items.get(previousPosition) instanceof DetailDayItem) {
                            toGroup = ((DetailDayItem) items.get(previousPosition)).dayNumber - 1;
                            toChild = ((DetailDayItem) items.get(previousPosition)).expanded?1:((DetailDayItem) items.get(previousPosition)).children.size()+1;
                        } else {
                            toGroup = ((DetailChild1Item) items.get(previousPosition)).getDay() - 1;
                            // With direction 0, crossing into a group other than groupPosition
                            // places the item just after the neighbouring child instead of at its
                            // order.
                            if ((direction==0)&&(groupPosition!=toGroup)) {
                                toChild = ((DetailChild1Item) items.get(previousPosition)).getOrder() +1;
                            }else toChild = ((DetailChild1Item) items.get(previousPosition)).getOrder() + direction;
                        }
                    }
                }
            }
        }
        return new Pair<>(toGroup, toChild);
    }

    @Override
    public void onDragFinished(){
        // A full rebind after a drag refreshes the positions captured by the listeners and the
        // per-day colours of the reordered rows.
        notifyDataSetChanged();
    }
}
