/*
 * Serves as both a toolbar menu listener and a task completion listener for several screens, with
 * kind choosing how target is cast and handled. With kind 1, the category screen's right button
 * saves the selected location ids and names to shared preferences, reloads the first page of
 * results and leaves the screen. Any other kind drives a web search dialog's back, forward and
 * home buttons. Task completion always treats target as the launch screen activity.
 */
package app.ui.callbacks;

import Activity.LaunchScreenActivity.LaunchScreenActivity;

import BaseActivity.BaseActivity;

import Fragment.CategoryFragment.CategoryFragment;
import Fragment.WebSearchDialogFragment.WebSearchDialogFragment;

import android.content.SharedPreferences;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.MiscUtils;

import com.torvovik.tripforu.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPreferences;

/**
 * Shared callback object; {@code kind} selects which target type and branch each callback uses.
 */
public final class ScreenCallbacks implements 
        Toolbar.OnMenuItemClickListener,
        OnCompleteListener<String> {

    /**
     * Only 1 is checked; every other value falls through to the web search branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in each callback, so a target of the wrong type fails with
     * ClassCastException when that callback runs.
     */
    public final Object target;

    public ScreenCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Stays true unless a branch reports the click as not consumed.
        boolean handled = true;
        switch (kind) {
            case 1:
                CategoryFragment catFrag = (CategoryFragment) target;
                Intrinsics.checkNotNullParameter(catFrag, "this$0");
                if (item.getItemId() == R.id.right_button) {
                    ((BaseActivity) catFrag.requireActivity()).showLoadingDialog(catFrag.getString(R.string.dialog_loading_message));
                    // The view model's id names are swapped against the levels (as CategoryFragment
                    // restores them): selectedAreaId holds the top level (country), selectedCountryId
                    // the third level (area).
                    int countryId = catFrag.getItineraryViewModel().getSelectedAreaId();
                    SharedPreferences sharedPref = AppPreferences.sharedPreferences;
                    // AppPreferences must have set sharedPreferences before this click, or this
                    // check fails before anything is saved.
                    Intrinsics.checkNotNull(sharedPref);
                    // commit() writes synchronously, so every value is stored before the fetch and
                    // navigation below.
                    sharedPref.edit().putInt("CATEGORY_CATEGORY_COUTORY_ID", countryId).commit();

                    int cityId = catFrag.getItineraryViewModel().getSelectedCityId();
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putInt("CATEGORY_CATEGORY_CITY_ID", cityId).commit();

                    int distId = catFrag.getItineraryViewModel().getSelectedCountryId();
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putInt("CATEGORY_CATEGORY_AREA_ID", distId).commit();

                    String countryName = catFrag.getItineraryViewModel().getSelectedCountryName();
                    // A null name fails here, after the ids above were already committed, leaving
                    // the saved selection partly updated.
                    Intrinsics.checkNotNullParameter(countryName, "value");
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putString("CATEGORY_CATEGORY_COUTORY_NAME", countryName).commit();

                    String cityName = catFrag.getItineraryViewModel().getSelectedCityName();
                    Intrinsics.checkNotNullParameter(cityName, "value");
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putString("CATEGORY_CATEGORY_CITY_NAME", cityName).commit();

                    String distName = catFrag.getItineraryViewModel().getSelectedAreaName();
                    Intrinsics.checkNotNullParameter(distName, "value");
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putString("CATEGORY_CATEGORY_AREA_NAME", distName).commit();

                    // Set first because the fetch reads getPageSize, so it always requests page 1.
                    catFrag.getItineraryViewModel().setPageSize(1);
                    catFrag.getItineraryViewModel().fetchGetPublishValvoVel(countryId,
                            catFrag.getItineraryViewModel().getSelectedCityId(), distId, "", 
                            catFrag.getItineraryViewModel().getPageSize(), true);
                    // Leaves the category screen only after the reload has been started.
                    catFrag.requireActivity().onBackPressed();
                } else {
                    // Other menu items are reported as unhandled.
                    handled = false;
                }
                break;
            default:
                WebSearchDialogFragment webFrag = (WebSearchDialogFragment) target;
                Intrinsics.checkNotNullParameter(webFrag, "this$0");
                switch (item.getItemId()) {
                    case R.id.back_button:
                        // Binding and web view are both null-checked, so a click after the view is
                        // gone does nothing but still returns true.
                        if (webFrag.binding != null) {
                            WebView wv1 = webFrag.binding.webView;
                            if (wv1 != null) wv1.goBack();
                        }
                        break;
                    case R.id.forward_button:
                        if (webFrag.binding != null) {
                            WebView wv2 = webFrag.binding.webView;
                            if (wv2 != null) wv2.goForward();
                        }
                        break;
                    case R.id.home_button:
                        // Rebuilds currentUrl from the fixed search address plus defaultKeyword
                        // and clears the typed keyword, so home returns to the default search; the
                        // click is reported as unhandled.
                        webFrag.currentUrl = MiscUtils.newBuilder("https://www.travel-guide.example/api/v2/googlecse/?device=android&q=")
                                .append(webFrag.defaultKeyword).toString();
                        webFrag.getViewModel().setKeyword("");
                        if (webFrag.binding != null) {
                            WebView wv2 = webFrag.binding.webView;
                            if (wv2 != null) wv2.loadUrl(webFrag.currentUrl);
                        }
                        handled = false;
                        break;
                    default:
                        // Any other item reloads currentUrl unchanged and is also reported as
                        // unhandled.
                        if (webFrag.binding != null) {
                            WebView wv2 = webFrag.binding.webView;
                            if (wv2 != null) wv2.loadUrl(webFrag.currentUrl);
                        }
                        handled = false;
                        break;
                }
                break;
        }
        return handled;
    }

    @Override
    public void onComplete(Task<String> task) {
        // Cast regardless of kind, so this listener must be built with a LaunchScreenActivity as
        // target.
        LaunchScreenActivity act = (LaunchScreenActivity) target;
        Intrinsics.checkNotNullParameter(act, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            String str = task.getResult();
        } else {
            task.getException();
        }
    }
}
