/*
 * Resets a drawable to the empty state set and ignores null.
 */
package com.torvovik.tripforu.utility;

import android.graphics.drawable.Drawable;

/**
 * Drawable helpers.
 */
public class DrawableUtils {

    /**
     * Clears the pressed/focused state a recycled view's drawable may still show.
     */
    public static void resetDrawableState(Drawable drawable) {
        if (drawable != null) {
            // An empty state array means no pressed, focused or checked state.
            drawable.setState(new int[0]);
        }
    }
}
