/*
 * Makes a plain View act as a child in nested scrolling by passing each NestedScrollingChild call
 * to a NestedScrollingChildHelper. Every constructor creates the helper and turns nested scrolling
 * on. Nothing in the class calls the scroll or fling dispatch methods itself; they take effect
 * only when a caller invokes them.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.view.View;

public class NestScrollingView extends View implements NestedScrollingChild {

    /**
     * Null only while the super constructor runs; each constructor sets it right after.
     */
    private NestedScrollingChildHelper nestedScrollingHelper;

    public NestScrollingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The super constructor may call setNestedScrollingEnabled before the helper exists, so the
        // override skips the helper until then; every constructor initializes it right after.
        this.initNestedScrolling();
    }
    public NestScrollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initNestedScrolling();
    }
    public NestScrollingView(Context context) {
        super(context);
        this.initNestedScrolling();
    }

    private void initNestedScrolling() {
        this.nestedScrollingHelper = new NestedScrollingChildHelper(this);
        // Goes through the override below, so both the View flag and the helper flag are set.
        this.setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        if (this.nestedScrollingHelper != null) {
            this.nestedScrollingHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // Read from the helper, which the override keeps in step with the View's own flag.
        return this.nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.nestedScrollingHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        // Returns whether a nested scrolling parent received the scroll. offsetInWindow, when
        // non-null, is filled with how far this view moved in its window.
        return this.nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Lets the parent consume part of dx and dy before this view scrolls, with the amounts
        // written to consumed.
        return this.nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

}
