/*
 * Groups static helpers that the app's screens call directly: reading login state from shared
 * preferences, building Firebase share links, cleaning and formatting text, drawing rating stars,
 * styling the status bar, scrolling lists and checking HTTP codes and connectivity. Most methods
 * keep no state and can be called in any order. The exception is the loading dialog:
 * showLoadDialog stores its AlertDialog in a static field and dismissLoadDialog reads that field,
 * so a dismiss before any show has nothing to close. The wrapper methods at the end only forward
 * to the main helpers.
 */
package UtilService;

import SelvoVex.databinding.SelvoVexLoadAlertDialogBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.tripforu.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import preferences.AppPreferences;

public final class UtilService {
    /**
     * The class holds no instance fields, so INSTANCE carries no state; every helper is static and
     * can be called without it.
     */
    @NotNull
    public static final UtilService INSTANCE = new UtilService();
    /**
     * Holds the dialog from the most recent showLoadDialog call and stays null until the first
     * call. Being static, it is shared by every screen, so only one loading dialog is tracked at a
     * time.
     */
    public static AlertDialog mLoadDiaLog;
    public static AlertDialog mMapToolDiaLog;
    @NotNull
    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    /**
     * A missing USERID key yields the default 0, so a fresh install counts as logged out; only a
     * positive id counts as logged in. AppPreferences.sharedPreferences is dereferenced directly,
     * so it must be set before this is called.
     */
    public static final boolean isLoggedIn() {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        return sharedPreferences.getInt("USERID", 0) > 0;
    }

    /**
     * The deep link's query carries action set to dynamicLinkType, plus a parameter named by label
     * that holds data; for example type "share", label "id" and data "42" give the query
     * "action=share&id=42". buildDynamicLink assembles the long-form link on the device, and the
     * Android and iOS parameters tell each platform which app and minimum version should open it.
     */
    @NotNull
    public static final Uri buildDynamicLink(@NotNull String dynamicLinkType, @NotNull String label, @NotNull String data) {
        // 先取得 Dynamic Links 實例
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://www.sampleapp.example/app?action=" + dynamicLinkType + "&" + label + "=" + data))
                .setDomainUriPrefix("https://link.sampleapp.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.example.app").setMinimumVersion(300).build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios").setAppStoreId("YOUR_APP_STORE_ID")
                        .setMinimumVersion("6.3.0").setIpadBundleId("com.example.ipad").build())
                .buildDynamicLink();
        return dynamicLink.getUri();
    }

    /**
     * Removes characters in three passes, first ASCII letters, then digits, then each character in
     * the punctuation class below, each replaced by nothing. For example "ab12東京!" becomes "東京".
     * Empty input returns an empty string, and this body never returns null.
     */
    @Nullable
    public static final String stripNoise(@NotNull String str) {
        String pattern = "([a-zA-Z]+)";
        Pattern compile = Pattern.compile(pattern);
        String replacement = "";
        String pureStr = compile.matcher(str).replaceAll(replacement);
        pattern = "([0-9]+)";
        Pattern compileNumber = Pattern.compile(pattern);
        String pureStrWithOutNum = compileNumber.matcher(pureStr).replaceAll(replacement);
        pattern = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uFF01@#\uFFE5%\u2026\u2026& amp;*\uFF08\uFF09\u2014\u2014+|{}\u3010\u3011\u2018\uFF1B\uFF1A\u201D\u201C\u2019\u3002\uFF0C\u3001\uFF1F|-]";
        Pattern compileSpecial = Pattern.compile(pattern);
        pureStrWithOutNum = compileSpecial.matcher(pureStrWithOutNum).replaceAll(replacement);
        return pureStrWithOutNum;
    }

    public static final void dismissLoadDialog() {
        // The catch swallows the NullPointerException thrown when no dialog has been shown yet, so
        // this can be called at any time.
        try {
            AlertDialog loadDialog = mLoadDiaLog;
            loadDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * This has no guard, unlike dismissLoadDialog, so mMapToolDiaLog must hold a dialog; a null
     * field throws NullPointerException.
     */
    public static final void dismissMapToolDialog() {
        AlertDialog mapToolDialog = mMapToolDiaLog;
        mapToolDialog.dismiss();
    }

    public static final void setTransparentStatusBar(@NotNull Window window, @NotNull View view) {
        // A translucent status flag would override the colour set below, and setStatusBarColor
        // only takes effect while the window draws its own system bar backgrounds, so the flags
        // are changed before the colour is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);

        // setSystemUiVisibility replaces the previous value rather than adding to it, which is why
        // LAYOUT_FULLSCREEN is passed again next to the light-status-bar flag that switches the
        // bar to dark icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Maps each ASCII capital to the Unicode regional indicator letter at the same distance from
     * A; a pair of these renders as a flag. For example "JP": 'J' is 0x4A, 0x4A - 0x41 = 9, plus
     * 0x1F1E6 gives 0x1F1EF. The code needs at least two characters (otherwise codePointAt
     * throws), and lowercase letters map outside the indicator range.
     */
    @NotNull
    public static final String countryCodeToFlag(@NotNull String countryCode) {
        int flagOffset = 0x1F1E6;
        int asciiOffset = 0x41;
        int firstChar = Character.codePointAt(countryCode, 0) - asciiOffset + flagOffset;
        int secondChar = Character.codePointAt(countryCode, 1) - asciiOffset + flagOffset;
        // Code points above 0xFFFF do not fit in one char, so toChars returns a surrogate pair and
        // each letter becomes a two-char string.
        char[] first = Character.toChars(firstChar);
        String firstLet = new String(first);
        char[] second = Character.toChars(secondChar);
        String secondLet = new String(second);

        return firstLet + secondLet;
    }

    public static final void setRatingStars(float rating, @NotNull ArrayList<ImageView> ratingStars) {
        // The rating is rounded to the nearest half step; zero or below shows no stars, and 5 or
        // above falls through to five full stars. The list must hold at least five views.
        rating = Math.round(rating * 2f) / 2f;
        // Every half step is exact in float, so the == tests below are reliable after rounding.
        // For example 3.26 becomes round(6.52) = 7, then 3.5, which gives three full stars and one
        // half star. NaN rounds to 0 and shows no stars.
        if (rating <= 0f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 0.5f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_half_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 1f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 1.5f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_half_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 2f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 2.5f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_half_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 3f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_disable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 3.5f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_half_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 4f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_disable_32);
        } else if (rating == 4.5f) {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_half_32);
        } else {
            ratingStars.get(0).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(1).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(2).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(3).setImageResource(R.drawable.icon_baseline_star_enable_32);
            ratingStars.get(4).setImageResource(R.drawable.icon_baseline_star_enable_32);
        }
    }

    public static final void showLoadDialog(@NotNull MaterialAlertDialogBuilder materialAlertDialogBuilder, @NotNull SelvoVexLoadAlertDialogBinding loadDialogBinding, @NotNull String hintMessage) {
        // The dialog cannot be closed by back or outside taps, so it stays up until
        // dismissLoadDialog runs.
        materialAlertDialogBuilder.setCancelable(false);
        materialAlertDialogBuilder.setView(loadDialogBinding.rootView);
        TextView messageView = loadDialogBinding.messageTextView;
        messageView.setText(hintMessage);
        AlertDialog loadDialog = materialAlertDialogBuilder.create();
        // Kept in a static field so that dismissLoadDialog can reach it. A second call first
        // dismisses the earlier dialog, then replaces the reference.
        dismissLoadDialog();
        // The order matters: assigning before the dismiss call would close the new dialog and
        // leave the earlier one on screen with no reference to it.
        mLoadDiaLog = loadDialog;
        loadDialog.show();
    }

    /**
     * 平滑滾動到 [targetPosition]，並在垂直方向加上額外的偏移量。
     *
     * @param targetPosition 需要滑动的item索引
     * @param adddyY         垂直方向的额外偏移量
     */
    public static final void smoothScrollToOffset(@NotNull RecyclerView recyclerView, int targetPosition, final int adddyY) {
        Context context = recyclerView.getContext();
        RecyclerView.SmoothScroller linearSmoothScroller = new LinearSmoothScroller(context) {

            /**
             * 找到目标view时调用，把目标view对齐到顶部并加上额外偏移量后更新 Action。
             *
             * @param targetView 需要显示至RecyclerView顶部的view。
             * @param state      RecyclerView的State
             * @param action     A wrapper class to update the next scroll action.
             */
            @Override
            protected void onTargetFound(@NotNull View targetView, @NotNull RecyclerView.State state, @NotNull RecyclerView.SmoothScroller.Action action) {
                // The parent's action is computed first and kept when the update below is skipped.
                super.onTargetFound(targetView, state, action);
                int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
                // SNAP_TO_START aligns the target's top with the list's top. Subtracting adddyY
                // then stops the scroll early: a view 120 px below the top with adddyY 40 gives dy
                // = -120 and an update of 120 - 40 = 80 px, leaving the view 40 px below the top.
                int dy = calculateDyToMakeVisible(targetView, SNAP_TO_START);
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                // Duration comes from the distance before the offset is applied. When the target
                // is already aligned, the time is 0, so no update happens and the offset is not
                // applied.
                int time = calculateTimeForDeceleration(distance);
                if (time > 0) {
                    action.update(-dx, -dy - adddyY, time, mDecelerateInterpolator);
                }
            }
        };
        linearSmoothScroller.setTargetPosition(targetPosition);
        RecyclerView.LayoutManager linearManager = recyclerView.getLayoutManager();
        // Without a layout manager the call does nothing.
        if (linearManager != null) {
            linearManager.startSmoothScroll(linearSmoothScroller);
        }
    }

    public static final boolean isSuccessCode(int code) {
        // The range is half-open: 200 and 299 pass, while 199 and 300 fail.
        return 200 <= code && code < 300;
    }

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(@NotNull Context context) {
        // getActiveNetworkInfo returns null when there is no default network, which the check
        // treats as unavailable.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    // The same helpers under the names the screens call them by.
    public static boolean getIsLoggedIn() { return isLoggedIn(); }
    public static boolean isStatusOk(int code) { return isSuccessCode(code); }
    public static boolean isSuccessStatus(int code) { return isSuccessCode(code); }
    public static void dismissLoading() { dismissLoadDialog(); }
    public static void showLoadingDialog(MaterialAlertDialogBuilder builder, SelvoVexLoadAlertDialogBinding binding, String message) { showLoadDialog(builder, binding, message); }
    public static Uri buildDynamicLinkUri(String dynamicLinkType, String label, String data) { return buildDynamicLink(dynamicLinkType, label, data); }
    /**
     * Shown with the long duration. Toast must be created on a thread with a Looper, normally the
     * main thread.
     */
    public static void showLongToast(Context context, CharSequence message) { Toast.makeText(context, message, Toast.LENGTH_LONG).show(); }
}
