/*
 * Sizes the window to its content and makes it focusable, so it takes key events and the back key
 * closes it.
 */
package com.torvovik.tripforu.utility;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window around the given content view (the order screen's move-to menu); it closes on a
 * tap outside it or through dismiss().
 */
public class SharePopup extends PopupWindow {

    public SharePopup(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Together with focusable, this makes a touch outside the popup close it.
        setOutsideTouchable(true);
    }

    /** Shows the popup below the anchor, shifted right by offset pixels (callers pass 1). */
    public void showAtPosition(View anchor, int offset) {
        showAsDropDown(anchor, offset, 0);
    }
}
