package app.ui.callbacks;

import Activity.LaunchScreenActivity.LaunchScreenActivity;

import BaseActivity.BaseActivity;

import Fragment.CategoryFragment.CategoryFragment;
import Fragment.WebSearchDialogFragment.WebSearchDialogFragment;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.camera.view.e_2;

import app.MiscUtils;
import app.services.VaCallbackHolder;

import capture.RepeatingRequestWaiter;

import columns.CursorColumn;

import com.torvovik.tripforu.R;

import concurrency.BackgroundExecutors;

import deferred.Deferred;
import deferred.Provider;

import dispatch.DispatchRunnable;

import eventlog.DroppedEvent;

import events.EventListener;

import forwarding.EventRelay;

import futures.FutureAdapter;

import guard.SyncGuard;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import preferences.AppPreferences;

import provided.ProvidedComponent;

import repository.CameraRepositoryHolder;

import scheduler.ResourceSyncTask;

import storage.CursorRowLoader;

import sync.SyncItem;

import tasks.ActionCallback;
import tasks.AsyncTask;
import tasks.ResultCallback;

/**
 * Shared callback object; {@code kind} selects which target type and branch each callback uses.
 */
public final class ScreenCallbacks implements 
        ActionCallback,
        Toolbar.OnMenuItemClickListener,
        FutureAdapter.Resolver,
        androidx.camera.camera2.internal.d_2.e_2.a_2,
        RepeatingRequestWaiter.Listener,
        SyncGuard.CriticalSection,
        CursorRowLoader.RowFunction,
        EventListener,
        ResultCallback,
        Deferred.Handler {

    public final int kind;
    public final Object target;

    public ScreenCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        // Kind 1 is the category screen; every other kind is treated as the web search dialog.
        switch (kind) {
            case 1:
                CategoryFragment catFrag = (CategoryFragment) target;
                Intrinsics.checkNotNullParameter(catFrag, "this$0");
                if (item.getItemId() == R.id.right_button) {
                    ((BaseActivity) catFrag.requireActivity()).showLoading(catFrag.getString(R.string.dialog_loading_message));
                    int countryId = catFrag.getItineraryViewModel().countryId;
                    SharedPreferences sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    // Each value is written with commit, so it is on disk before the data reload
                    // and back navigation below.
                    sharedPref.edit().putInt("CATEGORY_CATEGORY_COUTORY_ID", countryId).commit();

                    int cityId = catFrag.getItineraryViewModel().cityId;
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putInt("CATEGORY_CATEGORY_CITY_ID", cityId).commit();

                    int distId = catFrag.getItineraryViewModel().areaId;
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putInt("CATEGORY_CATEGORY_AREA_ID", distId).commit();

                    String countryName = catFrag.getItineraryViewModel().countryName;
                    // The names must be non-null; a null name throws before anything is stored
                    // under that key.
                    Intrinsics.checkNotNullParameter(countryName, "value");
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putString("CATEGORY_CATEGORY_COUTORY_NAME", countryName).commit();

                    String cityName = catFrag.getItineraryViewModel().cityName;
                    Intrinsics.checkNotNullParameter(cityName, "value");
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putString("CATEGORY_CATEGORY_CITY_NAME", cityName).commit();

                    String distName = catFrag.getItineraryViewModel().areaName;
                    Intrinsics.checkNotNullParameter(distName, "value");
                    sharedPref = AppPreferences.sharedPreferences;
                    Intrinsics.checkNotNull(sharedPref);
                    sharedPref.edit().putString("CATEGORY_CATEGORY_AREA_NAME", distName).commit();

                    // Resets to page 1 so the reload starts from the first page for the new
                    // location.
                    catFrag.getItineraryViewModel().page = 1;
                    catFrag.getItineraryViewModel().loadData(catFrag.getItineraryViewModel().countryId,
                            catFrag.getItineraryViewModel().cityId, catFrag.getItineraryViewModel().areaId, "", 
                            catFrag.getItineraryViewModel().page, true);
                    catFrag.requireActivity().onBackPressed();
                } else {
                    // Other menu items are left unhandled so another listener can process them.
                    handled = false;
                }
                break;
            default:
                WebSearchDialogFragment webFrag = (WebSearchDialogFragment) target;
                Intrinsics.checkNotNullParameter(webFrag, "this$0");
                switch (item.getItemId()) {
                    case R.id.back_button:
                        // The binding may be null once the view is gone, so every WebView use is
                        // guarded.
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
                        // Home rebuilds the URL from the default keyword and clears the query
                        // before loading it.
                        webFrag.currentUrl = MiscUtils.newBuilder("https://www.travel-guide.example/api/v2/googlecse/?device=android&q=")
                                .append(webFrag.defaultKeyword).toString();
                        webFrag.getViewModel().setQuery("");
                        if (webFrag.binding != null) {
                            WebView wv2 = webFrag.binding.webView;
                            if (wv2 != null) wv2.loadUrl(webFrag.currentUrl);
                        }
                        // Home and unknown items return false even though a page was loaded.
                        handled = false;
                        break;
                    default:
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
    public void handle(Provider future) {
        VaCallbackHolder holder = (VaCallbackHolder) target;
        // Blocks until the provider gives its value, then stores it in the holder.
        holder.value.set((ProvidedComponent) future.get());
    }

    @Override
    public void onEvent(String requestKey, Bundle result) {
        EventRelay wrapper = (EventRelay) target;
        wrapper.delegate.onEvent(requestKey, result);
    }

    @Override
    public void onComplete(AsyncTask task) {
        LaunchScreenActivity act = (LaunchScreenActivity) target;
        Intrinsics.checkNotNullParameter(act, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Neither outcome is acted on here; the result and exception are only read.
        if (task.isSuccessful()) {
            String str = (String) task.getResult();
        } else {
            task.getException();
        }
    }

    @Override
    public Object execute() {
        ResourceSyncTask action = (ResourceSyncTask) target;
        // Every stored item is rescheduled with 1 as the second argument.
        for (SyncItem res : action.syncTask.loadAll()) {
            action.syncAdapter.schedule(res, 1);
        }
        return null;
    }

    @Override
    public Object then(AsyncTask task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = BackgroundExecutors.EXECUTOR;
        // Releasing the latch lets a thread waiting on it continue once the task finishes.
        latch.countDown();
        return null;
    }

    @Override
    public Object apply(Object cursor) {
        switch (kind) {
            // Kind 12 reads chat id in column 0 and email in column 1 and records each row as
            // dropped for age.
            case 12: {
                CursorRowLoader listener = (CursorRowLoader) target;
                Cursor dbCursor = (Cursor) cursor;
                CursorColumn column = CursorRowLoader.DEFAULT_COLUMN;
                Objects.requireNonNull(listener);
                while (dbCursor.moveToNext()) {
                    int chatId = dbCursor.getInt(0);
                    String email = dbCursor.getString(1);
                    listener.recordDropped(chatId, DroppedEvent.Reason.MESSAGE_TOO_OLD, email);
                }
                return null;
            }
            default: {
                Map rowsById = (Map) target;
                Cursor dbCursor = (Cursor) cursor;
                CursorColumn column = CursorRowLoader.DEFAULT_COLUMN;
                // Other kinds group rows by the id in column 0; several rows with one id share one
                // set.
                while (dbCursor.moveToNext()) {
                    long id = dbCursor.getLong(0);
                    Set set = (Set) rowsById.get(id);
                    if (set == null) {
                        set = new HashSet<>();
                        rowsById.put(id, set);
                    }
                    // Columns 1 and 2 form the entry; a duplicate entry is dropped only if Entry
                    // defines equality.
                    set.add(new CursorRowLoader.Entry(dbCursor.getString(1), dbCursor.getString(2), null));
                }
                return null;
            }
        }
    }

    @Override
    public Object attachCompleter(FutureAdapter.Completer completer) {
        Object ret;
        // The returned string is a label for the future; the completer is kept to finish it later.
        switch (kind) {
            case 3:
                androidx.camera.camera2.internal.c_2 camera_2 = (androidx.camera.camera2.internal.c_2) target;
                camera_2.c.execute(new DispatchRunnable(camera_2, completer, 2));
                // getAndIncrement gives each release request its own number: 0, 1, 2 and so on.
                ret = "Release[request=" + camera_2.p.getAndIncrement() + "]";
                break;
            case 6:
                RepeatingRequestWaiter waiter = (RepeatingRequestWaiter) target;
                waiter.completer = completer;
                ret = "WaitForRepeatingRequestStart[" + waiter + "]";
                break;
            case 7:
                CameraRepositoryHolder holder = (CameraRepositoryHolder) target;
                // The completer is stored under the holder's lock so deinit and completion see one
                // value.
                synchronized (holder.lock) {
                    holder.deinitCompleter = completer;
                    ret = "CameraRepository-deinit";
                }
                break;
            case 8:
                YuvToJpegProcessor yuvToJpeg = (YuvToJpegProcessor) target;
                synchronized (yuvToJpeg.b) {
                    yuvToJpeg.i = completer;
                    ret = "YuvToJpegProcessor-close";
                }
                break;
            default:
                e_2 texture_v = (e_2) target;
                texture_v.k.set(completer);
                ret = "textureViewImpl_waitForNextFrame";
                break;
        }
        return ret;
    }
}
