/*
 * Shows an itinerary as one flat RecyclerView list of day header rows (view type 2) and schedule
 * entry rows (types 3 and 4), where a day's entries sit directly after its header only while that
 * day is expanded. Tapping a header inserts or removes its entries in place and tells the hosting
 * activity. Drag-and-drop goes through getDropPosition (row to day/order pair), moveItem (live
 * swaps while dragging) and onDragDropFinished (writes the result through ScheduleManager). All of
 * these share items, dayPositions and dayExpanded, and dayPositions is recollected after every
 * structural change so later lookups stay in step. Several handlers cast the context to
 * NewViewAllItineraryActivity, so the adapter can only be hosted by that activity.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.AppDefines;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.itineraryDetailView.DetailChild1Item;
import com.torvovik.tripforu.schedule.itineraryDetailView.DetailDayItem;
import com.torvovik.tripforu.v4_itinerary.BaseDragDropSupportAdapter;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;

import java.util.ArrayList;
import java.util.Collections;

public class NewViewAllItineraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BaseDragDropSupportAdapter
{


    /**
     * Must be a NewViewAllItineraryActivity, because the click, reload and drop handlers cast it
     * to that class.
     */
    private Context context;
    /**
     * Receives actions from dispatchClick; while it is null, those clicks do nothing.
     */
    private EventListener listener;

    private View.OnClickListener clickListener;

    /**
     * The caller's own list object ends up here, so inserts and removals made by the adapter also
     * change the caller's list.
     */
    ArrayList<Item> items;
    /**
     * List index of each day header in the order the headers appear; for example headers at rows
     * 0, 3 and 5 give [0, 3, 5].
     */
    ArrayList<Integer> dayPositions;
    /**
     * One expanded flag per header, filled in list order and read by day index (dayNumber - 1)
     * both in the header click handler and in the drop handler.
     */
    ArrayList<Boolean> dayExpanded;


    /**
     * Set while refreshAll asks the activity to reload; onDragDropFinished ignores drops while it
     * is true.
     */
    private boolean updating = false;


    /**
     * Both bookkeeping lists are derived from the given items, and each header's own expanded
     * field seeds dayExpanded.
     */
    public NewViewAllItineraryAdapter(final Context context, ArrayList<Item> items)
    {
        this.context = context;
        this.items = new ArrayList<>();
        this.items = items;

        this.dayPositions = new ArrayList<>();
        collectDayPositions();
        dayExpanded = new ArrayList<>();
        rebuildExpandedFlags();

        // One listener instance shared by every child row; it only forwards to dispatchClick.
        this.clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dispatchClick(view);
            }
        };
    }


    /**
     * Forwards the clicked view with the long-click flag always set to true.
     */
    private void dispatchClick(final View view)
    {
        if (listener!=null)
        {
            listener.onItemAction(view, true);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // The row type comes from the item itself: 2 for a header, 3 or 4 for an entry.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        View view;

        // type 2 is a day header, every other type a schedule entry
        if (viewType == 2)
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_view_all_itinerary_group_new, parent, false);
            return new DayHolder(view);
        }
        else
        {
            view = LayoutInflater.from(context).inflate(R.layout.item_view_all_itinerary_child, parent, false);
            return new ChildHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // Items of any other type are left unbound.
        int viewType = items.get(position).getType();
        switch (viewType)
        {
            case 2:
                bindDayHolder(holder, position);
                break;
            case 3:
            case 4:
                bindChildHolder(holder, position, viewType);
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * Sets the header label and colours, and installs the expand/collapse toggle.
     */
    public void bindDayHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final DayHolder dayHolder = (DayHolder) holder;
        final DetailDayItem dayItem = (DetailDayItem) items.get(position);

        dayHolder.dayCount.setText("DAY " + dayItem.dayNumber);

        // The colour cycles through five palette entries by day: day 1 and day 6 use index 0, and
        // day 7 uses index 1.
        int color = AppDefines.lightPalette[(dayItem.dayNumber - 1) % 5];
        // An empty day gets the plain background with coloured text, and a day with entries gets
        // the filled background with white text; in both cases the image is tinted with the day
        // colour.
        if (dayItem.children.size() == 0)
        {
            dayHolder.daysImage.setImageResource(R.drawable.bg_view_all_itinerary_day_zero);
            dayHolder.dayCount.setTextColor(color);
        }
        else
        {
            dayHolder.daysImage.setImageResource(R.drawable.bg_view_all_itinerary_day_5);
            dayHolder.dayCount.setTextColor(Color.WHITE);
        }
        dayHolder.daysImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // The handler captures the position from bind time, which may be stale after other rows
        // were inserted or removed, so index errors are caught and the list is reloaded.
        dayHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    if (!dayItem.expanded)
                    {
                        dayItem.expanded = true;
                        // The flags list can be shorter than the number of days, so it is padded
                        // before set() would go past its end.
                        if ((dayExpanded.size() <= dayItem.dayNumber - 1))
                        {
                            ensureExpandedFlags();
                        }
                        dayExpanded.set(dayItem.dayNumber - 1, true);
                        insertDayItems(dayItem, position);
                        // Every later header moved down by this day's entry count, so the header
                        // positions are collected again.
                        refreshDayPositions();

                        ((NewViewAllItineraryActivity) context).selectDay(dayItem.dayNumber - 1);
                    }
                    else
                    {
                        dayItem.expanded = false;
                        dayExpanded.set(dayItem.dayNumber - 1, false);
                        removeDayItems(dayItem, position);
                        refreshDayPositions();

                        ((NewViewAllItineraryActivity) context).deselectDay(dayItem.dayNumber - 1);
                    }
                }
                catch (IndexOutOfBoundsException indexOutOfBoundsException)
                {
                    // Shows a short message and then reloads everything through the activity.
                    Toast.makeText(context, "資料更新中... 請稍後...", Toast.LENGTH_SHORT).show();
                    refreshAll();
                    indexOutOfBoundsException.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses startTime as a 1-based day value for the colour and marker, shows endTime as the order
     * number and category as the name, and for type 3 picks a traffic icon from cost.
     */
    private void bindChildHolder(RecyclerView.ViewHolder holder, int position, int type)
    {
        final DetailChild1Item detailChild1Item = (DetailChild1Item) items.get(position);
        final ScheduleDetail detail = detailChild1Item.getScheduleDetail();
        final ChildHolder childHolder = (ChildHolder)holder;

        int [] markerImage = {
                R.drawable.ic_marker_white_mina_new_lake_blue,
                R.drawable.ic_marker_white_mina_new_pink,
                R.drawable.ic_marker_white_mina_new_green,
                R.drawable.ic_marker_white_mina_new_orange,
                R.drawable.ic_marker_white_mina_new_gray
        };

        // For example startTime 3 gives index 2 (third marker, third colour), and startTime 6
        // wraps round to index 0.
        int index = (detail.startTime - 1) % 5;
        int color = AppDefines.lightPalette[(detail.startTime - 1) % 5];
        {
            childHolder.underLineImage.setBackgroundColor(color);
            childHolder.underLineLastImage.setBackgroundColor(color);
        }

        childHolder.orderText.setText(Integer.toString(detail.endTime));
        childHolder.orderText.setTextColor(color);
        childHolder.markerImage.setBackgroundResource(markerImage[index]);

        childHolder.itemView.setOnClickListener(clickListener);
        childHolder.nameText.setText(detail.category);

        // only type 3 entries show a traffic icon
        if (type == 3)
        {

            int moveImage[] = {
                    R.drawable.ic_long_car_mina_new_gray,
                    R.drawable.ic_long_walk_mina_new_gray,
                    R.drawable.ic_long_bus_mina_new_gray,
                    R.drawable.ic_custom_mina_new_gray,
                    R.drawable.ic_long_flight_5,
                    R.drawable.ic_car_mina_new_gray,
            };

            // cost is used as a 1-based index into the six icons: 1 picks the car icon and 6 the
            // last one.
            int move = detail.cost;

            childHolder.trafficImage.setImageResource(moveImage[move - 1]);
            childHolder.trafficImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        else
        {
            // Type 4 rows hide the connecting underline and the traffic icon.
            childHolder.underLineImage.setVisibility(View.GONE);

            childHolder.trafficImage.setVisibility(View.GONE);
        }

        {
            // Numbers above 10 are drawn at 12dp so two digits fit; 10 and below use 15dp.
            if (detail.endTime > 10)
            {
                childHolder.orderText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
            else
            {
                childHolder.orderText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            }
        }


        // This listener replaces the shared one set above, so tapping an entry asks the activity
        // for the route of day index startTime - 1 at entry index endTime - 1.
        childHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ((NewViewAllItineraryActivity) context).showDayRoute(detail.startTime - 1, detail.endTime - 1);
            }
        });
    }

    /**
     * Clears the flags and copies the expanded field of each header in list order.
     */
    public void rebuildExpandedFlags()
    {
        dayExpanded.clear();
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).getType() == 2)
            {
                dayExpanded.add(((DetailDayItem) (items.get(i))).expanded);
            }
        }
    }

    /**
     * Children go in right after the header; for example a header at row 4 with 3 children fills
     * rows 5, 6 and 7. The range-changed call also rebinds the later rows, whose captured
     * positions have shifted.
     */
    public void insertDayItems(DetailDayItem dayItem, int position)
    {
        for (int j = 1; j <= dayItem.children.size(); j++)
        {
            items.add(position + j, dayItem.children.get(j - 1));
        }

        if (dayItem.children.size() != 0)
        {
            notifyItemRangeInserted(position + 1, dayItem.children.size());
            notifyItemRangeChanged(position + 1, getItemCount());
        }
    }

    /**
     * Removing at position + 1 again and again works because each removal shifts the next child
     * into that slot. This relies on the children sitting directly after the header.
     */
    public void removeDayItems(DetailDayItem dayItem, int position)
    {
        for (int j = 0; j < dayItem.children.size(); j++)
        {
            items.remove(position + 1);
        }

        if (dayItem.children.size() != 0)
        {
            notifyItemRangeRemoved(position + 1, dayItem.children.size());
            notifyItemRangeChanged(position + 1, getItemCount());
        }
    }

    /**
     * Walks the list counting headers, and appends a false flag each time the flag count equals
     * the number of headers seen so far.
     */
    public void ensureExpandedFlags()
    {
        int counts = 0;
        for (int i = 0; i < items.size(); i++)
        {
            if(items.get(i).getType() == 2)
            {
                counts = counts + 1;
            }
            if(dayExpanded.size() == counts)
            {
                dayExpanded.add(false);
            }
        }

    }

    /**
     * Passes the current expanded flags to the activity's reload. The full rebind is posted to the
     * current thread's looper, so it runs after the current callback returns. The method always
     * returns false.
     */
    public boolean refreshAll()
    {
        NewViewAllItineraryActivity activity = (NewViewAllItineraryActivity) context;
        updating = true;
        activity.loadItinerary(dayExpanded);
        new Handler().post(new Runnable()
        {
            @Override
            public void run()
            {
                notifyDataSetChanged();
            }
        });

        updating = false;
        return false;
    }

    /**
     * Turns a target row into a pair (day index, order), where -1 means no value. In move mode
     * only the day is worked out. Otherwise the row previosSize places above the target decides
     * the result.
     */
    @Override
    public Pair<Integer, Integer> getDropPosition(int position, boolean isHeader, int previosSize, boolean isMove, int srcPosition)
    {


        int size = items.size();
        int orderPos = -1;
        int dayPos = -1;

        if (position < size && position >= 0 && isMove)
        {
            if (items.get(position) instanceof DetailDayItem)
            {
                dayPos = ((DetailDayItem) items.get(position)).dayNumber - 1;
            }

            if (items.get(position) instanceof DetailChild1Item)
            {

                // With previosSize 0 the day index is getDay() - 1; otherwise the raw getDay() is
                // used.
                if (previosSize == 0)
                    dayPos = ((DetailChild1Item) items.get(position)).getDay() - 1;
                else
                    dayPos = ((DetailChild1Item) items.get(position)).getDay();
            }

            return Pair.create(dayPos, orderPos);
        }
        else if (position >= size || position < 0)
        {
            // out of range: nothing to drop on
        }
        else
        {
            if (items.get(position) instanceof DetailDayItem)
            {
                // Landing on a header as a header means the start of that day, order 0.
                if (isHeader)
                {
                    dayPos = ((DetailDayItem) items.get(position)).dayNumber - 1;
                    orderPos = 0;
                }
                else if (position - previosSize >= 0)
                {
                    // Looking back: an expanded header gives order 1, and a collapsed one gives a
                    // position past its children; for example 4 children give order 5.
                    if (items.get(position - previosSize) instanceof DetailDayItem)
                    {
                        dayPos = ((DetailDayItem) items.get(position - previosSize)).dayNumber - 1;
                        if (((DetailDayItem) items.get(position - previosSize)).expanded)
                        {
                            orderPos = 1;
                        }
                        else
                        {
                            orderPos = ((DetailDayItem) items.get(position - previosSize)).children.size() + 1;
                        }
                    }
                    else if (items.get(position - previosSize) instanceof DetailChild1Item)
                    {
                        dayPos = ((DetailChild1Item) items.get(position - previosSize)).getDay() - 1;
                        // For example getOrder() 2 with previosSize 1 gives order 3.
                        orderPos = ((DetailChild1Item) items.get(position - previosSize)).getOrder() + previosSize;
                    }
                    else
                    {
                        // Any other kind of row falls back to day 0, with the order left at -1.
                        dayPos = 0;
                    }
                }
            }

            if (items.get(position) instanceof DetailChild1Item)
            {
                if (isHeader)
                {
                    dayPos = ((DetailChild1Item) items.get(position)).getDay() - 1;
                    orderPos = ((DetailChild1Item) items.get(position)).getOrder();
                }
                else if (position - previosSize >= 0)
                {
                    if (items.get(position - previosSize) instanceof DetailDayItem)
                    {
                        dayPos = ((DetailDayItem) items.get(position - previosSize)).dayNumber - 1;
                        if (((DetailDayItem) items.get(position - previosSize)).expanded)
                        {
                            orderPos = 1;
                        }
                        else
                        {
                            orderPos = ((DetailDayItem) items.get(position - previosSize)).children.size() + 1;
                        }
                    }
                    else
                    {
                        dayPos = ((DetailChild1Item) items.get(position - previosSize)).getDay() - 1;

                        // srcPosition is compared with the day index here. When there is no offset
                        // and the day differs, the drop goes one past that entry; for example
                        // order 2 becomes 3.
                        if (previosSize == 0 && srcPosition != dayPos)
                        {
                            orderPos = ((DetailChild1Item) items.get(position - previosSize)).getOrder() + 1;
                        }
                        else
                        {
                            orderPos = ((DetailChild1Item) items.get(position - previosSize)).getOrder() + previosSize;
                        }
                    }
                }
            }
        }

        return Pair.create(dayPos, orderPos);
    }

    /**
     * Moving down allows row 0, but moving up treats row 0 as out of bounds, so nothing is placed
     * above the first row.
     */
    @Override
    public boolean isOutOfBounds(int position, boolean isDown)
    {
        boolean out = false;

        if (isDown)
        {
            out = position < 0 || position >= items.size();
        }
        else
        {
            out = position <= 0 || position >= items.size();
        }

        return out;
    }

    /**
     * Returns true only when a swap happened. A header may swap with any row, an entry may swap
     * with another entry, and an entry may swap with a header only if that header is not day 1.
     */
    @Override
    public boolean moveItem(int fromPosition, int toPosition)
    {
        if (fromPosition == toPosition)
        {
            return false;
        }
        if (items.get(fromPosition) instanceof DetailDayItem)
        {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            if (items.get(toPosition) instanceof DetailDayItem)
            {
                refreshDayPositions();
            }

            return true;
        }
        else if (items.get(fromPosition) instanceof DetailChild1Item
                && items.get(toPosition) instanceof DetailChild1Item)
        {

            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            return true;
        }
        else if (items.get(fromPosition) instanceof DetailChild1Item
                && items.get(toPosition) instanceof DetailDayItem && ((DetailDayItem) items.get(toPosition)).dayNumber != 1)
        {

            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            // An entry crossing a header changes where that header sits, so the header positions
            // are recollected.
            refreshDayPositions();

            return true;
        }

        return false;
    }

    /**
     * order 0 means a whole day was dragged: the day is moved in ScheduleManager, its flag is
     * moved along, and the activity is told. For example flags [T, F, F] with day 0 moved to 2
     * become [F, F, T]. A moveOrder of 0 on its own changes nothing.
     */
    @Override
    public void onDragDropFinished(int order, int positionDay, int moveOrder, int moveDay)
    {
        if (order == 0 || moveOrder == 0)
        {
            if (order == 0)
            {
                ScheduleManager.moveDay(positionDay, moveDay);
                boolean daySelected;
                daySelected = dayExpanded.get(positionDay);
                dayExpanded.remove(positionDay);
                dayExpanded.add(moveDay, daySelected);

                NewViewAllItineraryActivity activity = (NewViewAllItineraryActivity) context;
                activity.moveDayItem(positionDay, moveDay);
            }
            return;
        }
        else if ((order == moveOrder) && (positionDay == moveDay))
        {
            return;
        }
        else if (updating)
        {
            return;
        }
        else if (!(dayPositions.get(positionDay) < this.items.size() &&
                        dayPositions.get(moveDay) < this.items.size())
        )
        {
            return;
        }

        try
        {
            Log.d("ItineraryDrag", "Day " + Integer.toString(positionDay) + " to Day " + Integer.toString(moveDay));
            Log.d("ItineraryDrag", "order " + Integer.toString(order) + " to order " + Integer.toString(moveOrder));
            {

                // A drop on a collapsed day leaves one placeholder row after its header; it is
                // removed from the list and the view is told at once.
                if (!dayExpanded.get(moveDay))
                {
                    int removedPosition = dayPositions.get(moveDay) + 1;
                    items.remove(removedPosition);
                    notifyItemRemoved(removedPosition);
                }
                // Positions are recollected after the removal, because the headers after it have
                // moved up by one.
                refreshDayPositions();

                ArrayList<ScheduleDetail> schedules = ScheduleManager.getDayList(positionDay);
                // order is 1-based, so order 3 reads index 2. The update below is given zero-based
                // orders as well.
                ScheduleDetail schedule = schedules.get(order - 1);

                if (schedule == null)
                {
                    return;
                }
                ScheduleManager.updateDetailPosition(schedule, positionDay, order - 1, moveDay, moveOrder - 1);

            }

        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException)
        {
            // Any index mismatch during the update ends in a full reload.
            refreshAll();
        }
    }

    /**
     * Only appends, so it is called on an empty list or after refreshDayPositions clears it.
     */
    public void collectDayPositions()
    {
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get(i).getType() == 2)
            {
                dayPositions.add(i);
            }
        }
    }

    public void refreshDayPositions()
    {
        dayPositions.clear();
        collectDayPositions();
    }

    /**
     * During the drag only move notifications were sent, so all rows are rebound to refresh their
     * captured positions and colours.
     */
    @Override
    public void onDragEnded()
    {
        notifyDataSetChanged();
    }



    /**
     * Callback for child row clicks forwarded by dispatchClick.
     */
    public interface EventListener
    {

        void onItemAction(View view, boolean islongclick);
    }

    /**
     * Views of a day header row: the tinted background image and the "DAY n" label.
     */
    public class DayHolder extends RecyclerView.ViewHolder
    {
        public ImageView daysImage;
        public TextView dayCount;

        public DayHolder(View view)
        {
            super(view);

            daysImage = (ImageView) view.findViewById(R.id.daysImage);
            dayCount = (TextView) view.findViewById(R.id.daycount);
        }
    }

    /**
     * Views of a schedule entry row; emptyLayout is looked up but not set during binding.
     */
    public class ChildHolder extends RecyclerView.ViewHolder
    {
        public FrameLayout emptyLayout;
        public ImageView underLineImage;
        public ImageView underLineLastImage;
        public ImageView markerImage;
        public TextView orderText;

        public TextView nameText;
        public ImageView trafficImage;

        public ChildHolder(View view)
        {
            super(view);

            emptyLayout = (FrameLayout) view.findViewById(R.id.emptyLayout);
            underLineImage = (ImageView) view.findViewById(R.id.underLineImageView);
            underLineLastImage = (ImageView) view.findViewById(R.id.underLineLastImageView);
            markerImage = (ImageView) view.findViewById(R.id.markerImageView);
            orderText = (TextView) view.findViewById(R.id.orderTextView);
            nameText = (TextView) view.findViewById(R.id.nameTextView);
            trafficImage = (ImageView) view.findViewById(R.id.trafficImageView);
        }
    }
}
