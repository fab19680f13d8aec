/*
 * Lets a vertical scroller inside this list, such as a web view, take the drag first, and hands
 * the drag to the list once the child stops using it. The nested-scroll callbacks record the
 * target and pick an owner on the first scroll step. dispatchTouchEvent reads that state to route
 * each event.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerViewWithWebView extends RecyclerView implements NestedScrollingParent {
    /**
     * Non-null only between onNestedScrollAccepted and onStopNestedScroll. While it is set, events
     * go to children first.
     */
    private View nestedScrollTarget = null;
    private boolean childScrollStarted = false;
    /**
     * Set when the child's first scroll step consumed nothing, so dispatchTouchEvent lets this
     * list handle the event too.
     */
    private boolean parentScrollAllowed = false;
    /**
     * True only during the first super.dispatchTouchEvent call, where it stops
     * onInterceptTouchEvent from taking the event.
     */
    private boolean dispatchingToChild = false;

    public RecyclerViewWithWebView(Context context) {
        super(context);
    }

    public RecyclerViewWithWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWithWebView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isChildPriorityScrollingView = nestedScrollTarget != null;
        if (isChildPriorityScrollingView) {
            dispatchingToChild = true;
        }

        // The first pass sends the event to the child with interception off. If the child returned
        // false or gave up the scroll, a second pass lets the RecyclerView intercept the same
        // event and scroll.
        boolean ret = super.dispatchTouchEvent(ev);
        if (isChildPriorityScrollingView) {
            dispatchingToChild = false;
            if (!ret || parentScrollAllowed)
                ret = super.dispatchTouchEvent(ev);
        }
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !dispatchingToChild && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Only vertical nested scrolls are accepted.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {

        if (axes != 0) {
            nestedScrollTarget = target;
            childScrollStarted = false;
            parentScrollAllowed = false;
        }

        super.onNestedScrollAccepted(child, target, axes);

    }

    @Override
    public void onStopNestedScroll(View target) {

        nestedScrollTarget = null;
        childScrollStarted = false;
        parentScrollAllowed = false;

    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        // Decided on the first step of a gesture. For example, a child that consumed dy=12 keeps
        // the drag, while one that consumed 0 with dy=-12 left over passes the drag to this list.
        if (target == nestedScrollTarget && !childScrollStarted) {
            // 讓子 View 有滑動的感覺
            if (dyConsumed != 0) {
                childScrollStarted = true; // 從這開始由子 View 滑動
                parentScrollAllowed = false;

            } else if (dyConsumed == 0 && dyUnconsumed != 0) {
                // 讓父 RecyclerView 也有滑動的感覺（手指拖後半段繼續用那個拖曳量來滑動）
                parentScrollAllowed = true;
                target.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
    }
}
