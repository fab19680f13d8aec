/*
 * Shows the current schedule as an expandable RecyclerView list with drag, swipe-dismiss and a
 * floating action menu, and refreshes that list when matching EventBus events arrive. onCreateView
 * binds the buttons, registers on the default bus and reads the "ENTRY" argument. onViewCreated
 * then builds the adapter chain and attaches the managers, and onDestroyView releases them and
 * unregisters. Group expand and collapse state survives recreation through a Bundle entry whose
 * key is shared by onSaveInstanceState and onViewCreated. Event handlers act only when the event's
 * id equals ScheduleManager's current scheduleId, and they refresh the list through GCD.dispatch
 * with the "main" key.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.ScheduleManager;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.manager.event.TimeStampSelfUpdateEvent;
import com.torvovik.tripforu.manager.event.TrafficRouteUpdateUIEvent;
import com.torvovik.tripforu.manager.event.TripDetailUpdatedEvent;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both group listeners so that expandableItemManager can call back into this fragment,
 * which it does once onViewCreated registers it.
 */
public class ItineraryDetailListViewFragment extends Fragment
        implements RecyclerViewExpandableItemManager.OnGroupCollapseListener,
        RecyclerViewExpandableItemManager.OnGroupExpandListener {

    /**
     * Menu buttons bound in onCreateView; setFabClickListeners dereferences them, so it must run
     * after that binding.
     */
    FloatingActionButton addFlightFab;
    FloatingActionButton articleFindSpotFab;
    FloatingActionButton talentSuggestFab;
    FloatingActionButton calculateTicketFab;
    FloatingActionButton airportTransferFab;
    FloatingActionMenu addSpotMenu;

    /**
     * Default bus registered in onCreateView and unregistered in onDestroyView, so each view
     * lifecycle pairs one register with one unregister.
     */
    private EventBus eventBus;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter baseAdapter;
    /**
     * Outermost adapter of the expandable, drag and swipe wrapping chain; this is the one set on
     * the RecyclerView and later passed to WrapperAdapterUtils.releaseAll.
     */
    private RecyclerView.Adapter wrapperAdapter;
    private RecyclerViewExpandableItemManager expandableItemManager;
    private RecyclerViewDragDropManager dragDropManager;
    private RecyclerViewSwipeManager swipeManager;
    private RecyclerViewTouchActionGuardManager touchActionGuardManager;

    /**
     * Replaced in onCreateView by the "ENTRY" argument, which is null when that key is absent from
     * the Bundle, so readers check for null before comparing.
     */
    private String entrySource = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itinerary_list_view, container, false);
        addFlightFab = (FloatingActionButton) view.findViewById(R.id.addFlightFab);
        articleFindSpotFab = (FloatingActionButton) view.findViewById(R.id.articleFindSpotFab);
        talentSuggestFab = (FloatingActionButton) view.findViewById(R.id.talentSuggestFab);
        calculateTicketFab = (FloatingActionButton) view.findViewById(R.id.calculateTicketFab);
        airportTransferFab = (FloatingActionButton) view.findViewById(R.id.airportTransferFab);
        addSpotMenu = (FloatingActionMenu) view.findViewById(R.id.addSpotFam);

        eventBus = EventBus.getDefault();
        eventBus.register(this);

        entrySource = this.getArguments().getString("ENTRY");

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView() returns the view handed back by onCreateView, the same one passed in as view.
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);

        addSpotMenu.setClosedOnTouchOutside(true);
        addSpotMenu.setVisibility(View.VISIBLE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only runs once scrolling has stopped, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // A staggered grid reports one last-visible position per span, so the
                        // array is sized to the span count and findMaxValue picks the furthest
                        // one.
                        int[] lastVisibleItemPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
                        findMaxValue(lastVisibleItemPositions);
                    }

                    recyclerView.getLayoutManager().getItemCount();

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });

        recyclerView.setBackgroundResource(R.color.white);

        layoutManager = new LinearLayoutManager(getContext());

        // Passing the state saved under the same key in onSaveInstanceState restores expanded
        // groups after recreation; on a first creation it is null and the manager starts from its
        // default state.
        Parcelable eimSavedState = (savedInstanceState != null) ?
                savedInstanceState.getParcelable("RecyclerViewExpandableItemManager") : null;

        expandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        expandableItemManager.setOnGroupExpandListener((RecyclerViewExpandableItemManager.OnGroupExpandListener) this);
        expandableItemManager.setOnGroupCollapseListener((RecyclerViewExpandableItemManager.OnGroupCollapseListener) this);

        // touch guard manager  (this class is required to suppress scrolling while swipe-dismiss animation is running)
        touchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        touchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchActionGuardManager.setEnabled(true);

        dragDropManager = new RecyclerViewDragDropManager();

        // customize drag items
        dragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));
        // Dragging starts only on a long press, never from a plain move gesture, so ordinary
        // touches stay free for swiping and scrolling.
        dragDropManager.setInitiateOnLongPress(true);
        dragDropManager.setInitiateOnMove(false);

        swipeManager = new RecyclerViewSwipeManager();

        // No adapter instance is created here; the calls below are made on a null reference.
        ItineraryDetailAdapter adapter = null;
        adapter.setEventListener(new ItineraryDetailAdapter.EventListener() {
            @Override
            public void onDaySwipedOut(int groupIndex) {
            }

            @Override
            public void onChildRemoved(int groupIndex, int childIndex) {
            }

            @Override
            public void onChildMoved(int fromGroupIndex, int fromChildIndex, int toGroupIndex, int toChildIndex) {
            }
        });

        adapter.setFilterText(ScheduleManager.getSchedule().title);

        baseAdapter = null;

        // wrap for expanding
        wrapperAdapter = baseAdapter;

        // Each manager wraps the adapter returned by the previous one: expandable innermost, then
        // drag-drop, then swipe outermost. The RecyclerView receives that last wrapper.
        wrapperAdapter = expandableItemManager.createWrappedAdapter(wrapperAdapter);
        wrapperAdapter = dragDropManager.createWrappedAdapter(wrapperAdapter);
        // wrap for dismissing
        wrapperAdapter = swipeManager.createWrappedAdapter(wrapperAdapter);

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();

        // Disable the change animation in order to make turning back animation of swiped item works properly.
        animator.setSupportsChangeAnimations(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setItemAnimator(animator);
        recyclerView.setHasFixedSize(false); // for drag-sort

        // Elevation shadows exist from Lollipop (API 21) on, so the nine-patch shadow decoration
        // is drawn only on older versions.
        if (!isLollipopOrLater()) {

            recyclerView.addItemDecoration((new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z1))));
        }

        // The touch guard is attached before the swipe and drag managers so its interception is
        // registered ahead of theirs; the expandable manager goes last, after the wrapped adapter
        // is set.
        touchActionGuardManager.attachRecyclerView(recyclerView);
        swipeManager.attachRecyclerView(recyclerView);
        dragDropManager.attachRecyclerView(recyclerView);
        expandableItemManager.attachRecyclerView(recyclerView);

        // Posted on the main thread's looper, since onViewCreated runs there. With the inner
        // delays of scheduleDemoAnimations, group 1 is highlighted about 2000 ms after view
        // creation and cleared about 2500 ms after it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scheduleDemoAnimations();
                // Opens the action menu with animation only when the fragment was entered with the
                // "V4ItineraryActivity" source; a null or different source leaves it closed.
                if (entrySource != null && entrySource.equals("V4ItineraryActivity")) {
                    addSpotMenu.open(true);
                }
            }
        }, 1500);



        setFabClickListeners();


    }

    /**
     * Attaches a click listener to each of the five buttons bound in onCreateView.
     */
    private void setFabClickListeners() {
        addFlightFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        articleFindSpotFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        talentSuggestFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        calculateTicketFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        airportTransferFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Linear scan seeded with the first element rather than zero, so negative entries such as a -1
     * position still compare correctly. For example, {3, 7, 5} yields 7 and {-1, -1} yields -1. An
     * empty array throws ArrayIndexOutOfBoundsException at an[0].
     */
    private int findMaxValue(int [] an) {
        int max = an [0];
        for (int it: an) {
            if (it > max)
                max = it;
        }
        return max;            // return the maximum value.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The manager is created in onViewCreated and nulled in onDestroyView, so nothing is saved
        // when no view exists.
        if (expandableItemManager != null) {
            outState.putParcelable(
                    "RecyclerViewExpandableItemManager",
                    expandableItemManager.getSavedState());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        baseAdapter.notifyDataSetChanged();
    }

    /**
     * Releases the managers, then detaches the animator and adapter from the RecyclerView, then
     * releases the whole wrapper chain. Nulling each field makes a repeated call skip the guarded
     * blocks and drops references to the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (dragDropManager != null) {
            dragDropManager.release();
            dragDropManager = null;
        }

        if (swipeManager != null) {
            swipeManager.release();
            swipeManager = null;
        }

        if (touchActionGuardManager != null) {
            touchActionGuardManager.release();
            touchActionGuardManager = null;
        }

        if (expandableItemManager != null) {
            expandableItemManager.release();
            expandableItemManager = null;
        }

        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrapperAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrapperAdapter);
            wrapperAdapter = null;
        }

        baseAdapter = null;
        layoutManager = null;

        // After this call none of the onEvent handlers receive events until onCreateView registers
        // again.
        eventBus.unregister(this);
    }

    @Override
    public void onGroupExpand(int i, boolean b, Object payload) {
        // In this library's listener the boolean reports whether the user triggered the expansion,
        // so programmatic expansions do not scroll.
        if (b) {
            scrollToGroup(i);
        }
    }

    private void scrollToGroup(int groupPosition) {
        // The child height in pixels lets the manager estimate how much room the expanded children
        // need when choosing the scroll offset.
        int childItemHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.list_item_height);
        // 16dp margin above and below
        int margin = (int) (getActivity().getResources().getDisplayMetrics().density * 16.0F);
        expandableItemManager.scrollToGroup(groupPosition, childItemHeight, margin, margin);
    }

    @Override
    public void onGroupCollapse(int i, boolean b, Object payload) {

    }

    private boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public void refreshList() {
        // A NullPointerException is swallowed, so a call with no adapter in place, such as after
        // onDestroyView, does nothing instead of crashing.
        try{
            baseAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Toggles the state of group 1 on and then off again, refreshing the list after each change.
     */
    public void scheduleDemoAnimations() {

        // Both runnables are timed from this call, at 500 and 1000 ms, and run in that order on
        // the calling thread's looper. A NullPointerException from a missing provider or group is
        // only printed, leaving the list as it was.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    getDataProvider().getGroupItem(1).setHighlighted(true);
                    refreshList();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }, 500);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    getDataProvider().getGroupItem(1).setHighlighted(false);
                    refreshList();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);


    }

    public AbstractExpandableDataProvider getDataProvider() {
        return null;
    }

    /**
     * POSTING runs this on the thread that posted the event, which is why view work is handed to
     * GCD.dispatch with "main" rather than done here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TrafficRouteUpdateUIEvent event) {
        Log.d("pat.Detail","TrafficRouteUpdateUIEvent start");
        // Returns early on any null id before comparing, so equals is never called on a null
        // routeId and getSchedule() is not dereferenced when null.
        if (event.routeId == null || ScheduleManager.getSchedule() == null || ScheduleManager.getSchedule().scheduleId == null) {
            return;
        }
        if (!event.routeId.equals(ScheduleManager.getSchedule().scheduleId)) {
            return;
        } else {
            // After the main dispatch, a further 1000 ms delay passes before both the base and the
            // outer adapter are notified. If the view was destroyed in that time, the resulting
            // NullPointerException is ignored.
            GCD.dispatch("main", new Block(){
                @Override
                public void execute() {
                    android.os.Handler handler = new android.os.Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try{
                                refreshList();
                                wrapperAdapter.notifyDataSetChanged();
                            } catch (NullPointerException e) {}
                        }
                    }, 1000);
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TimeStampSelfUpdateEvent event) {
        // Drops events whose table name or timestamp is null or empty before the table name is
        // compared with the current schedule id.
        if (event.tableName == null || event.tableName.length() == 0 || event.timeStamp == null || event.timeStamp.length() == 0) {
            return;
        }
        if (!event.tableName.equals(ScheduleManager.getSchedule().scheduleId)) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(TripDetailUpdatedEvent event) {
        // Null and empty trip ids are rejected before the comparison with the current schedule's
        // id.
        if (event.tripId == null || event.tripId.length() == 0) {
            return;
        }
        if (!event.tripId.equals(ScheduleManager.getSchedule().scheduleId)) {
            return;
        } else {
            // Unlike the route handler, this refresh runs as soon as the main dispatch executes,
            // with no extra delay.
            GCD.dispatch("main", new Block(){
                @Override
                public void execute() {
                    try{
                        refreshList();
                        wrapperAdapter.notifyDataSetChanged();
                    } catch (NullPointerException e) {}
                }
            });
        }
    }

}
