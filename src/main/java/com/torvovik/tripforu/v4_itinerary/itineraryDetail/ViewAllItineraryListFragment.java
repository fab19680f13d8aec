/*
 * Shows the itinerary as a horizontal expandable list whose groups and children can be dragged,
 * using the advrecyclerview library, with data taken from the host ViewAllItineraryActivity.
 * onViewCreated builds the managers and wraps the item adapter in expandable, drag-drop and swipe
 * layers. It then attaches everything to the RecyclerView; onDestroyView releases the managers and
 * clears every reference. Clicks, moves, expands and collapses reported by the adapter go to the
 * host activity, which owns the data. Between onCreateView and onDestroyView the fragment listens
 * on the default EventBus and refreshes the list when route or trip-detail events arrive for the
 * open schedule.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.event.TrafficRouteUpdateUIEvent;
import com.torvovik.tripforu.manager.event.TripDetailUpdatedEvent;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewAllItineraryListFragment extends Fragment implements
        RecyclerViewExpandableItemManager.OnGroupExpandListener,
        RecyclerViewExpandableItemManager.OnGroupCollapseListener {
    /**
     * Bundle key for the expandable manager's group expansion state. onSaveInstanceState writes it
     * and onViewCreated reads it back.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * innerAdapter is the item adapter that reloadData notifies. wrapperAdapter is the outermost
     * wrapper set on the RecyclerView.
     */
    private RecyclerView.Adapter innerAdapter;
    private RecyclerView.Adapter wrapperAdapter;
    private RecyclerViewExpandableItemManager expandableItemManager;
    private RecyclerViewDragDropManager dragDropManager;
    private RecyclerViewSwipeManager swipeManager;
    private RecyclerViewTouchActionGuardManager touchGuardManager;

    private ViewAllItineraryActivity itineraryActivity;
    private EventBus eventBus;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_view_all_itinerary, container, false);
        eventBus = EventBus.getDefault();
        // Registration here pairs with the unregister in onDestroyView, so events are only
        // delivered while the view exists.
        eventBus.register(this);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a ViewAllItineraryActivity, or this cast throws ClassCastException.
        // getDataProvider and every adapter callback depend on this field.
        itineraryActivity = (ViewAllItineraryActivity) getActivity();

        //RecyclerView
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setBackgroundResource(R.color.white);

        //LayoutManager
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        //ExpandableItemManager
        Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        // With no saved state the manager starts fresh; otherwise it restores which groups were
        // expanded before recreation.
        expandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        expandableItemManager.setOnGroupExpandListener((RecyclerViewExpandableItemManager.OnGroupExpandListener) this);
        expandableItemManager.setOnGroupCollapseListener((RecyclerViewExpandableItemManager.OnGroupCollapseListener) this);

        //TouchGuardManager
        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        // Blocks vertical scroll gestures while item animations run.
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);

        //DragDropManager
        dragDropManager = new RecyclerViewDragDropManager();
        dragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));
        // A drag starts only after a long press, never from a plain finger move.
        dragDropManager.setInitiateOnLongPress(true);
        dragDropManager.setInitiateOnMove(false);

        //SwipeManager
        swipeManager = new RecyclerViewSwipeManager();

        //Adapter
        final ViewAllItineraryAdapter myItemAdapter = new ViewAllItineraryAdapter(itineraryActivity, expandableItemManager, dragDropManager, getDataProvider());
        myItemAdapter.setEventListener(new ViewAllItineraryAdapter.EventListener() {
            @Override
            public void onItemViewClicked(View v, boolean delete) {
                handleItemAction(v, delete);
            }

            @Override
            public void onGroupMoved(int fromPosition, int toPosition) {
                // Dropping a group back where it started reports equal positions; the host is told
                // only about real moves.
                if (fromPosition != toPosition) {
                    itineraryActivity.moveGroup(fromPosition, toPosition);
                }
            }

            @Override
            public void onChildMoved(int fromGroup, int fromChild, int toGroup, int toChild) {
                itineraryActivity.moveChild(fromGroup, fromChild, toGroup, toChild);
            }

            @Override
            public void onGroupExpanded(int groupPosition) {
                itineraryActivity.onGroupExpanded(groupPosition);
            }

            @Override
            public void onGroupCollapsed(int groupPosition) {
                itineraryActivity.onGroupCollapsed(groupPosition);
            }

        });
        innerAdapter = myItemAdapter;

        // The expandable wrapper is innermost, drag-drop wraps it, and swipe is outermost. Only
        // the outermost adapter is given to the RecyclerView.
        wrapperAdapter = dragDropManager.createWrappedAdapter(expandableItemManager.createWrappedAdapter(myItemAdapter));
        wrapperAdapter = swipeManager.createWrappedAdapter(wrapperAdapter);

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // With change animations off, updated items are redrawn in place instead of cross-faded.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false);

        // Before Lollipop views have no elevation, so a nine-patch shadow decorator draws item
        // shadows instead.
        if (!isLollipopOrLater()) {
            recyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z1)));
        }
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_h), true));

        // The managers attach only after the adapter, layout manager and animator are set, with
        // the touch guard first.
        touchGuardManager.attachRecyclerView(recyclerView);
        swipeManager.attachRecyclerView(recyclerView);
        dragDropManager.attachRecyclerView(recyclerView);
        expandableItemManager.attachRecyclerView(recyclerView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager is null after onDestroyView, so nothing is saved once the view is gone.
        if (expandableItemManager != null) {
            Parcelable eimSavedState = expandableItemManager.getSavedState();
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, eimSavedState);

        }
    }

    @Override
    public void onDestroyView() {
        // Each manager is released and nulled, so a second pass through this method skips it.
        if (dragDropManager != null) {
            dragDropManager.release();
            dragDropManager = null;
        }

        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }

        if (touchGuardManager != null) {
            touchGuardManager.release();
            touchGuardManager = null;
        }

        if (expandableItemManager != null) {
            expandableItemManager.release();
            expandableItemManager = null;
        }

        if (recyclerView != null) {
            // The animator and adapter are detached from the RecyclerView before the wrapper chain
            // is released below.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrapperAdapter != null) {
            // releaseAll walks the whole chain of wrapping adapters, not just the outermost one.
            WrapperAdapterUtils.releaseAll(wrapperAdapter);
            wrapperAdapter = null;
        }
        innerAdapter = null;
        layoutManager = null;
        eventBus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        // Only expansions made by the user scroll the list; expansions made in code, such as
        // restored state, leave the scroll position alone.
        if (fromUser) {
            expandGroup(groupPosition);
        }
    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {

    }

    private void expandGroup(int groupPosition) {
        // The group height comes from a dimension resource. The child height is 16 dp in pixels:
        // at density 2.0 that is 32 px, which is also used as the scroll amount.
        int scrollGroupHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.list_item_height);
        int normalChildHeight = (int) (getActivity().getResources().getDisplayMetrics().density * 16);
        int scrollHeight = normalChildHeight;
        expandableItemManager.scrollToGroup(groupPosition, scrollGroupHeight, scrollHeight, normalChildHeight);
    }

    private void handleItemAction(View v, boolean delete) {
        // NO_POSITION means the tapped view is no longer bound to an item, so the tap is ignored.
        int rvChildPosition = recyclerView.getChildAdapterPosition(v);
        if (rvChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The flat RecyclerView position is turned into a packed group and child pair. A child of
        // NO_POSITION marks a group row, so that tap goes to onGroupItemClicked.
        long flatPosition = expandableItemManager.getExpandablePosition(rvChildPosition);
        int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(flatPosition);
        int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(flatPosition);


        if (childPosition == RecyclerView.NO_POSITION) {
            itineraryActivity.onGroupItemClicked(groupPosition);
        } else {
            itineraryActivity.onChildItemClicked(groupPosition, childPosition);

        }
    }

    private boolean isLollipopOrLater() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * itineraryActivity is set in onViewCreated, so this must not be called before then.
     */
    public AbstractExpandableDataProvider getDataProvider() {
        return itineraryActivity.getDataProvider();
    }


    /**
     * Only the inner adapter is notified here. innerAdapter is null after onDestroyView, so
     * calling this later throws NullPointerException.
     */
    public void reloadData() {
        innerAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TrafficRouteUpdateUIEvent event) {
        Log.d("dev.Detail", "TrafficRouteUpdateUIEvent start");
        // Events with no route id, or arriving while no schedule or schedule id is loaded, are
        // dropped.
        if (event.routeId == null || ScheduleManager.getSchedule() == null || ScheduleManager.getSchedule().scheduleId == null) {
            return;
        }
        // The route id is compared with the open schedule's id, so updates for other schedules are
        // ignored.
        if (!event.routeId.equals(ScheduleManager.getSchedule().scheduleId)) {
            return;
        }

        // POSTING runs this handler on the poster's thread, so the refresh is handed to GCD under
        // "main". The new Handler binds to the looper of the thread running the block and delays
        // the reload by 1000 ms.
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the view is destroyed during the delay, the adapters are null and the
                        // refresh throws NullPointerException. It is caught here and dropped.
                        try {
                            reloadData();
                            // The outer wrapper is notified after the inner adapter, so the whole
                            // wrapper chain redraws.
                            wrapperAdapter.notifyDataSetChanged();
                        } catch (NullPointerException e) {
                        }
                    }
                }, 1000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TripDetailUpdatedEvent event){
        // A null or empty trip id is ignored.
        if(event.tripId == null || event.tripId.length() == 0){
            return;
        }

        if(!event.tripId.equals(ScheduleManager.getSchedule().scheduleId)){
            return;
        }

        // Unlike route updates, this refresh is dispatched without a delay; the same catch absorbs
        // a refresh that arrives after the view is gone.
        GCD.dispatch("main", new Block() {
            @Override
            public void execute() {
                try {
                    reloadData();
                    wrapperAdapter.notifyDataSetChanged();

                } catch (NullPointerException e) {
                }
            }
        });
    }

}
