/*
 * Shows the itinerary being edited as one flat list, where each day row is followed by its detail
 * rows when that day is expanded. onViewCreated builds the list with every day collapsed, attaches
 * a drag helper, and passes adapter events (day moves, deletes, child moves, selection) to the
 * hosting EditModeCommonActivity. When the adapter reports new expand states, loadData rebuilds
 * the list from ScheduleManager. loadData uses the activity reference set in onViewCreated, so it
 * must not run before that. refreshAdapter, moveItem and reloadData need the adapter, which exists
 * only between onViewCreated and onDestroyView.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.itineraryDetailView.DetailChild1Item;
import com.torvovik.tripforu.schedule.itineraryDetailView.DetailDayItem;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.torvovik.tripforu.v4_itinerary.itineraryDetail.NewBaseDetailDragHelper;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;

import java.util.ArrayList;

/**
 * Fragment for Edit Itinerary List View.
 */

public class NVPortraitEditListViewFragment extends Fragment {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private NVPortraitEditAdapter adapter;

    private EditModeCommonActivity activity;
    /**
     * Flattened rows: day items with their visible children placed after them. The same instance
     * goes to the adapter's constructor, and loadData clears and refills it rather than replacing
     * it.
     */
    private ArrayList<Item> dataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_itinerary_list_view, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get the activity
        activity = (EditModeCommonActivity) getActivity();

        // get the RecyclerView
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);

        recyclerView.setBackgroundResource(R.color.white);
        // Returning false leaves the touch with the RecyclerView for scrolling and dragging. Only
        // the finger-down event asks the activity to stop its panel from intercepting the gesture.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.disallowPanelIntercept();
                }
                return false;
            }
        });

        final long itineraryId = activity.getItineraryId();

        // An empty state list collapses every day, so the first build holds only day rows. It runs
        // after activity is assigned, because loadData reports the spot count to it, and before
        // the adapter is created, so the adapter starts with a filled list.
        loadData(new ArrayList<Boolean>());

        // create Adapter
        final NVPortraitEditAdapter nvAdapter = new NVPortraitEditAdapter(activity, itineraryId, dataList);
        // A changed set of expand states triggers a full rebuild through loadData; every other
        // callback is handed straight to the activity.
        nvAdapter.setEventListener(new NVPortraitEditAdapter.EventListener() {
            @Override
            public void onDayStatesReset(ArrayList<Boolean> dayStates) {
                loadData(dayStates);
            }

            @Override
            public void onDayDeleted(int dayIndex) {
                activity.onItemRemoved(dayIndex);
            }

            @Override
            public void onDayMoved(int fromPosition, int toPosition) {
                // A drop on the starting position is not reported, so the activity only hears of
                // real reorders.
                if(fromPosition != toPosition) {
                    activity.onItemMoved(fromPosition, toPosition);
                }
            }

            @Override
            public void onChildMoved(int previousDayIndex, int previousPosition, int newDayIndex, int newPosition) {
                activity.onItemRangeChanged(previousDayIndex, previousPosition, newDayIndex, newPosition);
            }

            @Override
            public void onDaySelected(int position) {
                activity.selectRoute(position);
            }

            @Override
            public void onDayDeselected(int position) { activity.deselectRoute(position); }
        });
        adapter = nvAdapter;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // initial dragUtil...
        NewBaseDetailDragHelper callback = new NewBaseDetailDragHelper(adapter, activity);
        // NewBaseDetailDragHelper gets both the adapter and the activity. Attaching the
        // ItemTouchHelper to the RecyclerView is what turns drag handling on.
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);

        // A drawn item shadow is added only below Lollipop; the horizontal divider is added on
        // every version.
        if (!isLollipopOrLater()) {
            recyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z1)));
        }
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_h), true));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The animator and adapter are detached and the fields nulled, so nothing outlives the
        // view. After this, refreshAdapter and reloadData have no adapter to call.
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        adapter = null;

        layoutManager = null;

        super.onDestroyView();
    }

    // rebuilds the flat list of day items and, for expanded days, their details
    public void loadData(ArrayList<Boolean> dayStates) {
        dataList.clear();

        Log.d("Editor-NVELVF", "setting mData!");

        try {
            int spotCount = 0;

            final ArrayList<ArrayList<ScheduleDetail>> allDetailDays = ScheduleManager.getDayDetails();

            int dayCount = allDetailDays.size();

            for (int i = 0; i < dayCount; i++) {
                final DetailDayItem dayItem = new DetailDayItem();

                // add Day
                if(i < dayStates.size()) {
                    dayItem.expanded = dayStates.get(i); // expand following setting
                }
                else {
                    dayItem.expanded = false;
                }

                // Day numbers shown to the user start at 1, while the date label is looked up by
                // the 0-based index.
                dayItem.dayNumber = i + 1;
                dayItem.dayTitle = ScheduleManager.getDateLabel(i);

                if(i < allDetailDays.size()) {
                    int detailCount = allDetailDays.get(i).size();

                    for (int d = 0; d < detailCount; d++) {
                        final ScheduleDetail scheduleDetail = allDetailDays.get(i).get(d);

                        // add Detail
                        final DetailChild1Item child = new DetailChild1Item(scheduleDetail);
                        dayItem.addChild(child);
                    }
                }

                // The day row is added before its children so each detail row sits right after its
                // own day.
                dataList.add(dayItem);

                // expand group view
                if(dayItem.expanded) {
                    //add Day details
                    for (int k = 1; k <= dayItem.children.size(); k++) {
                        dataList.add(dayItem.children.get(k - 1));
                    }
                }

                spotCount += dayItem.children.size();
            }

            // Reported only after the whole loop finishes; an exception part way through skips
            // this update.
            activity.setSpotCount(spotCount);

        } catch (IndexOutOfBoundsException e) {
            // If ScheduleManager's data is not ready and an index runs out of range, the partly
            // built list is kept and a short loading toast is shown.
            Toast.makeText(activity, "資料讀取中... 請稍後...", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isLollipopOrLater() {
       return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    public void refreshAdapter() {
        adapter.refreshAll();
    }

    /**
     * Hands both positions to ScheduleManager.deleteDetail, refreshes the whole adapter from the
     * changed data, and only then reports the drag to the activity.
     */
    public void moveItem(int fromPosition, int toPosition) {
        ScheduleManager.deleteDetail(fromPosition, toPosition);
        refreshAdapter();
        activity.onItemDragged(fromPosition, toPosition);
    }

    /**
     * Refreshes every row and then asks the activity to redraw the map, so the list and the map
     * are updated together.
     */
    public void reloadData() {
        Log.d("Editor-NVELVF", "reload data and call updateMakerPointDisplayByItemUpdate");
        adapter.refreshAll();
        activity.redrawMap();
    }
}
