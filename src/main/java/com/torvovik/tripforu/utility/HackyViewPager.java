/*
 * Only touch interception is wrapped in the try block; onTouchEvent stays as ViewPager has it.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager for zoomable photo pages: a pinch inside a page can hand the pager a pointer index
 * it no longer has, which makes ViewPager throw IllegalArgumentException; that touch is ignored.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the touch with the child page, so the pinch goes on there
            // instead of turning the page.
            return false;
        }
    }
}
