/*
 * Turns a percentage of the current screen width into whole pixels. The static methods read the
 * display metrics from any context they are given. An instance keeps one context, so layout code
 * can ask for margins and icon sizes without passing one. The metrics are read again on every
 * call, so the values follow rotation.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;

/**
 * Screen measures, and sizes given as a share of the screen width (the ratios below are percent
 * of it), by which the ticket list lays out its rows.
 */
public class Cal_tools {
    public static final double hairlineRatio = 0.3;
    public static final double dotRatio = 1.5;
    public static final double unitRatio = 3;
    public static final double strokeRatio = 3;
    public static final double doubleUnit = 6;
    public static final double textRatio = 6;
    public static final double tinyRatio = 10;
    public static final double mediumRatio = 12;
    public static final double smallRatio = 20;
    /**
     * Dividing by 3.0 keeps the division in floating point; 100 / 3 would give 33.
     */
    public static final double thirdRatio = 100 / 3.0;
    public static final double threeEighthsRatio = 37.5;
    public static final double borderRatio = 60;
    public static final double bodyRatio = 70;

    private final Context context;

    public Cal_tools(Context context) {
        this.context = context;
    }

    public static int readScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which gives 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int percentToPx(Context context, double percent) {
        // For example, a 1080 px wide screen at 3 percent gives 32.4, which rounds to 32; the long
        // from Math.round is then narrowed to int.
        return (int) Math.round(readScreenWidth(context) * percent / 100);
    }

    public int percentOfScreenWidth(double percent) {
        return percentToPx(context, percent);
    }

    public int getScreenWidth() {
        return readScreenWidth(context);
    }

    /**
     * The start and end margins are both 3 percent of the width.
     */
    public int getMarginStart() {
        return percentOfScreenWidth(unitRatio);
    }

    public int getMarginEnd() {
        return percentOfScreenWidth(unitRatio);
    }

    /**
     * 6 percent of a 1080 px width is 64.8, which rounds to 65 px.
     */
    public int getIconSize() {
        return percentOfScreenWidth(doubleUnit);
    }

    /**
     * The text size of the ticket list, in sp.
     */
    public float getTextPadding() {
        // A fixed value, unlike the other sizes, which are derived from the screen width.
        return 14;
    }
}
