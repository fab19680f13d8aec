/*
 * Static helpers. The keyboard methods fetch InputMethodManager from the given context on every
 * call, and isNetworkAvailable only forwards to UtilService.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import UtilService.UtilService;

/**
 * View helpers: soft keyboard, hit test, network state.
 */
public class ViewUtils {

    public static void hideKeyboard(View view) {
        hideKeyboard(view.getContext(), view);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view has to be attached to a window; the flag 0
        // adds no conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        showKeyboard(view.getContext(), view);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is only a request, and the system may ignore it, for example when the view
        // does not have focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Whether the point (in the coordinates of the view's parent) lies inside the view as it is
     * drawn, translation included.
     */
    public static boolean isPointInView(View view, float x, float y) {
        float left = view.getLeft() + view.getTranslationX();
        float top = view.getTop() + view.getTranslationY();
        // The edges are included: with left 100, translationX 20 and width 50, x from 120 to 170
        // is accepted.
        return x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight();
    }

    public static boolean isNetworkAvailable(Context context) { return UtilService.isNetworkAvailable(context); }
}
