/*
 * Multiplies by the display density without rounding, unlike Cal_tools.dpToPx, so the result can
 * have a fraction.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels of the screen.
 */
public class DisplayUtil {

    public static float dpToPixels(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
