/*
 * Each call registers a global layout listener on the decor view, which compares every new visible
 * height with the last one it stored. The stored height lives in a private SoftKeyBoardListener
 * instance made for that call, so each registration keeps its own baseline. The listener is never
 * removed here, so it stays as long as the view tree observer does.
 */
package com.torvovik.tripforu.utility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes in an activity, from the height of the window's
 * visible part: a drop of more than 200 px is the keyboard shown, a rise back of more than 200 px
 * the keyboard hidden.
 */
public class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    private int visibleHeight;

    public static void setOnSoftKeyBoardChangeListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        final SoftKeyBoardListener state = new SoftKeyBoardListener();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // The first layout only records the baseline and reports nothing.
                if (state.visibleHeight == 0) {
                    state.visibleHeight = height;
                } else if (state.visibleHeight - height > 200) {
                    listener.onKeyboardShown(state.visibleHeight - height);
                    // The baseline moves only after a report, so the hidden case is measured
                    // against the shrunken height.
                    state.visibleHeight = height;
                } else if (height - state.visibleHeight > 200) {
                    listener.onKeyboardHidden(height - state.visibleHeight);
                    state.visibleHeight = height;
                }
            }
        });
    }
}
