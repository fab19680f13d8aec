/*
 * Shows the itinerary being edited as an expandable list of days and their spots, with long-press
 * drag, swipe and tap handled by the advrecyclerview managers. onViewCreated creates the
 * expandable, touch-guard, drag-drop and swipe managers, wraps NewPortraitEditAdapter in each in
 * turn, attaches them to the RecyclerView, and passes adapter events to the hosting
 * EditModeCommonActivity. Pin, dismiss and tap events arrive as item views and are turned into
 * flat adapter positions. Pin and tap are further decoded into group and child positions before
 * they reach the activity. The expand state is saved in the instance-state bundle and restored
 * when the fragment is recreated, and onDestroyView releases every manager and wrapper.
 */
package com.torvovik.tripforu.schedule.portraitEdit;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.utility.AbstractExpandableDataProvider;
import com.torvovik.tripforu.v4_itinerary.editMode.EditModeCommonActivity;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

public class NewPortraitEditListViewFragment extends Fragment  implements RecyclerViewExpandableItemManager.OnGroupExpandListener,
                                                                          RecyclerViewExpandableItemManager.OnGroupCollapseListener  {
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The inner NewPortraitEditAdapter, which refreshChildItem notifies directly.
     */
    private RecyclerView.Adapter adapter;
    /**
     * The outermost wrapper. It is the adapter set on the RecyclerView, and the one whose
     * positions getChildAdapterPosition returns.
     */
    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerViewExpandableItemManager expandableItemManager;
    private RecyclerViewDragDropManager dragDropManager;
    private RecyclerViewSwipeManager swipeManager;
    private RecyclerViewTouchActionGuardManager touchGuardManager;

    private EditModeCommonActivity activity;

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
        // The touch is not consumed, so scrolling, dragging and swiping still receive it.
        // Finger-down only tells the activity to keep its panel from intercepting.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    activity.disallowPanelIntercept();
                }
                return false;
            }
        });

        layoutManager =  new LinearLayoutManager(getContext());

        // setup dragUtil, swipeUtil manager...
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        // Brings back the expand and collapse state stored by onSaveInstanceState. On a first
        // start savedInstanceState is null, so null is passed.
        expandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        // The fragment receives the expand and collapse callbacks itself; onGroupExpand decides
        // whether to scroll.
        expandableItemManager.setOnGroupExpandListener((RecyclerViewExpandableItemManager.OnGroupExpandListener) this);
        expandableItemManager.setOnGroupCollapseListener((RecyclerViewExpandableItemManager.OnGroupCollapseListener) this);

        // touch guard manager
        touchGuardManager = new RecyclerViewTouchActionGuardManager();
        // While an item animation runs, vertical scrolling is intercepted, so the list cannot be
        // scrolled mid-animation.
        touchGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        touchGuardManager.setEnabled(true);

        // drag & drop manager
        dragDropManager = new RecyclerViewDragDropManager();
        dragDropManager.setDraggingItemShadowDrawable((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));
        // A drag starts only after a long press and never from a plain move, so ordinary scrolls
        // and swipes are not read as drags.
        dragDropManager.setInitiateOnLongPress(true);
        dragDropManager.setInitiateOnMove(false);

        // swipe manager
        swipeManager = new RecyclerViewSwipeManager();

        final long itineraryId = activity.getItineraryId();

        // adapter
        final NewPortraitEditAdapter edAdapter = new NewPortraitEditAdapter(activity, expandableItemManager, dragDropManager, getDataProvider(), itineraryId);
        // Structural changes go straight to the activity. Pin, dismiss and tap arrive as views and
        // are resolved to positions by this fragment's private handlers.
        edAdapter.setEventListener(new NewPortraitEditAdapter.EventListener() {
            @Override
            public void onItemRemoved(int groupPosition) {
                activity.onItemRemoved(groupPosition);
            }

            @Override
            public void onItemDragged(int fromPosition, int toPosition) {
                activity.onItemDragged(fromPosition, toPosition);
            }

            @Override
            public void onItemPinChanged(View v, boolean pinned) {
                NewPortraitEditListViewFragment.this.onItemPinChanged(v, pinned);
            }

            @Override
            public void onItemDismissed(View v) {
                NewPortraitEditListViewFragment.this.onItemDismissed(v);
            }

            @Override
            public void onItemTapped(View v) {
                NewPortraitEditListViewFragment.this.onItemTapped(v);
            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                // Moves that end where they began are dropped before reaching the activity.
                if(fromPosition != toPosition) {
                    activity.onItemMoved(fromPosition, toPosition);
                }
            }

            @Override
            public void onItemRangeChanged(int fromParent, int fromChild, int toParent, int toChild) {
                activity.onItemRangeChanged(fromParent, fromChild, toParent, toChild);
            }

            @Override
            public void onRouteSelected(int position) { activity.selectRoute(position); }

            @Override
            public void onRouteDeselected(int position) { activity.deselectRoute(position); }
        });

        adapter = edAdapter;
        // The chain is expandable inside drag-drop inside swipe. Only the outermost wrapper is set
        // on the RecyclerView, and onDestroyView releases the whole chain from that outer end.
        wrappedAdapter = expandableItemManager.createWrappedAdapter(adapter);         // wrap for expanding
        wrappedAdapter = dragDropManager.createWrappedAdapter(wrappedAdapter);        // wrap for dragUtil & dropping
        wrappedAdapter = swipeManager.createWrappedAdapter(wrappedAdapter);           // wrap for swiping

        // swipe dismiss animator
        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // Change animations are off, so item updates are not animated as changes; swipe-dismiss
        // animations still run through this animator.
        animator.setSupportsChangeAnimations(false);

        // start setting...
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wrappedAdapter);

        recyclerView.setItemAnimator(animator);
        // Not fixed in size, since expanding and collapsing groups change how many rows the list
        // holds.
        recyclerView.setHasFixedSize(false);


        if (!isLollipopOrLater()) {
            recyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z1)));
        }
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_h), true));

        // All managers are attached only after the layout manager, the wrapped adapter, the
        // animator and the decorations are set on the RecyclerView.
        touchGuardManager.attachRecyclerView(recyclerView);

        // NOTE: need to attach RecyclerView to drag-drop, swipe managers
        swipeManager.attachRecyclerView(recyclerView);
        dragDropManager.attachRecyclerView(recyclerView);

        expandableItemManager.attachRecyclerView(recyclerView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The null check covers calls before onViewCreated or after onDestroyView. The saved state
        // records which groups were expanded.
        if (expandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, expandableItemManager.getSavedState());
        }
    }

    @Override
    public void onDestroyView() {
        // Managers are released first, then the animator and adapter are detached, and finally the
        // wrapper chain is released through WrapperAdapterUtils. Every field is nulled so no
        // manager, view or adapter outlives the view.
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
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        adapter = null;
        layoutManager = null;

        super.onDestroyView();
    }

    ///////////////////////////////////////   Expandable View Interface   ////////////////////////////////////////////
    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) { }   // collapse group Item
    /**
     * Only expansions made by the user scroll the group into view; expansions made in code leave
     * the scroll position alone, and collapsing needs no action.
     */
    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {    // expand group Item
        if (fromUser) {
            ensureGroupVisible(groupPosition);
        }
    }

    /**
     * Asks the expandable manager to scroll to the group, passing the row height from
     * list_item_height and a 16 dp top and bottom margin in pixels. At density 2.0 the margin is
     * 32 px, and the int cast drops any fraction.
     */
    private void ensureGroupVisible(int groupPosition) {
        final int height = getActivity().getResources().getDimensionPixelSize(R.dimen.list_item_height);
        final int myMargin = (int) (getActivity().getResources().getDisplayMetrics().density * 16);

        expandableItemManager.scrollToGroup(groupPosition, height, myMargin, myMargin);
    }

    /**
     * Views no longer bound give NO_POSITION and are ignored. Otherwise the flat position is
     * decoded into group and child. A child of NO_POSITION marks a day row, so the whole day's
     * route is planned; any other child plans the route for that one spot. For example, pinning
     * the third spot of the second day gives planRoute(1, 2).
     */
    private void onItemPinChanged(View itemView, boolean pinned) {
        int vhPos = recyclerView.getChildAdapterPosition(itemView);
        if (vhPos == RecyclerView.NO_POSITION) {
            return;
        }

        final long expandablePosition = expandableItemManager.getExpandablePosition(vhPos);
        int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);

        if (childPosition  == RecyclerView.NO_POSITION) {
            activity.planGroupRoute(groupPosition);
        }
        else {
            activity.planRoute(groupPosition, childPosition);
        }
    }

    private boolean isLollipopOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Read from the activity, so it works only after onViewCreated has assigned activity; the
     * adapter is built from this provider.
     */
    public AbstractExpandableDataProvider getDataProvider() {
        return activity.getDataProvider();
    }

    /**
     * Bundle key that onViewCreated and onSaveInstanceState share for the expandable manager's
     * state.
     */
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";

    /**
     * Packs the group and child into an expandable position and converts it to its flat index
     * among the currently expanded rows. It notifies the inner adapter of that item and then of a
     * full data-set change.
     */
    public void refreshChildItem(int gp, int cp) {
        long packedPos = RecyclerViewExpandableItemManager.getPackedPositionForChild(gp, cp);
        int flatPosition = expandableItemManager.getFlatPosition(packedPos);
        adapter.notifyItemChanged(flatPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the raw flat position to the activity without decoding it into group and child; views
     * that are no longer bound are ignored.
     */
    private void onItemDismissed(View itemView) {
        int vhPos = recyclerView.getChildAdapterPosition(itemView);
        if (vhPos != RecyclerView.NO_POSITION) {
            activity.dismissItem(vhPos);
        }
    }

    /**
     * Decodes the tapped row the same way onItemPinChanged does. For a day row the child is
     * NO_POSITION, and it goes to selectSpot unchanged.
     */
    private void onItemTapped(View itemView) {
        int vhPos = recyclerView.getChildAdapterPosition(itemView);

        if (vhPos == RecyclerView.NO_POSITION) {
            return;
        }

        // get group item position
        final long expandablePosition = expandableItemManager.getExpandablePosition(vhPos);
        int groupPosition = RecyclerViewExpandableItemManager.getPackedPositionGroup(expandablePosition);
        int childPosition = RecyclerViewExpandableItemManager.getPackedPositionChild(expandablePosition);

        activity.selectSpot(groupPosition, childPosition);
    }
}
