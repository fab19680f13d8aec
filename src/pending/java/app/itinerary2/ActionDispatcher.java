package app.itinerary2;

import Activity.MainActivity.Fragment.ItineraryFragment.PageFragment.MySharePageFragment;
import Activity.UserProFileSettingActivity.UserProFileSettingActivity;
import Activity.UserProFileSettingActivity.UserProFileSettingViewModel;

import BaseActivity.BaseActivity;

import JalraDex.OpenView;

import Fragment.GalleryDialogFragment.GalleryDialogFragment;
import Fragment.PreViewDialogFragment.PreViewDialogFragment;
import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;

import SelvoVex.databinding.MySharePageFragmentBinding;

import UtilService.UtilService;

import analytics.AnalyticsDeferredProxy;
import analytics.AnalyticsListener;

import app.AppUtils;

import blocking.BlockingEventLogger;

import breadcrumbs.BreadcrumbReceiver;

import cct.TransportBackend;

import cctmodel.LiveDataUtil;
import cctmodel.LogResponse;

import checks.Preconditions;

import concurrent.ListenableFuture;

import connector.AnalyticsConnector;

import coroutines.CoroutineBuilders;

import crashlytics.TrafficRouteCallback;

import deferred.Deferred;
import deferred.Provider;

import dynamiclinks.PendingLinkData;

import encoders.EncodingException;

import entries.ParsedEntry;

import events.Listener;

import futurehelpers.Futures;

import futures.FutureAdapter;

import handlers.BreadcrumbHandler;

import jsonencoders.JsonDataEncoder;

import logger.OriginEventLogger;

import profile.SaveProfileTask;

import storage.Store;

import support.Helpers;

import tasks.AsyncTask;
import tasks.LocationSuccessListener;
import tasks.ResultCallback;
import tasks.TaskCompletionSource;

import app.vision.text.TextResult;

import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.internal.c_2;
import androidx.camera.core.ImageCapture;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvovik.tripforu.R;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * One class serves many callback interfaces; target's runtime type must match the callback being
 * invoked, and kind picks the branch where one interface covers several targets.
 */
public final class ActionDispatcher implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener, LocationSuccessListener, ActivityResultCallback, FutureAdapter.Resolver, ImageCapture.h_2.b_2, Listener.ListenerCallback, Deferred.DeferredHandler, ResultCallback {
    public final Object target;
    public final int kind;

    /**
     * The target is stored untyped and cast in each callback, so a wrong pairing fails only when
     * the callback runs.
     */
    public ActionDispatcher(Object fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        GalleryDialogFragment galleryDialogFragment = (GalleryDialogFragment) this.target;
        Map map = (Map) obj;
        // A missing camera entry counts as denied, so a result map without it closes the screen.
        Object orDefault = map.getOrDefault("android.permission.CAMERA", Boolean.FALSE);
        if (((Boolean) orDefault).booleanValue()) {
            galleryDialogFragment.setupRecyclerView();
            galleryDialogFragment.loadGalleryImages();
            return;
        }
        // Without camera permission the gallery is left through a back press.
        galleryDialogFragment.requireActivity().onBackPressed();
    }

    /**
     * Posts one JSON request gzip-compressed and maps the outcome to an HttpResponse rather than
     * throwing for connect or encode failures.
     */
    public Object send(Object obj) throws IOException {
        TransportBackend backend = (TransportBackend) this.target;
        TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) obj;
        Helpers.log("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are returned with their Location so
        // the caller can retry.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.4"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // The encoded request body is sent gzip-compressed
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            ((JsonDataEncoder) backend.dataEncoder).encode(request.requestBody, writer);
        } catch (ConnectException | UnknownHostException e) {
            Helpers.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Helpers.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportBackend.HttpResponse(400, null, 0L);
        }
        // Reached only after the body stream has closed, which finishes the gzip trailer before
        // the response is read.
        int responseCode = connection.getResponseCode();
        Helpers.log("CctTransportBackend", "Status Code: %d", responseCode);
        Helpers.logHeader("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Helpers.logHeader("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            // A missing Location header makes the URL constructor throw, which escapes as an
            // IOException.
            return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 status carries no body and a next-request delay of 0.
        if (responseCode != 200) {
            return new TransportBackend.HttpResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestMillis = ((LiveDataUtil) LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
            return new TransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
        }
    }

    @Override
    public void onCrashSdkProvided(Provider provider) {
        AnalyticsDeferredProxy deferredProxy = (AnalyticsDeferredProxy) this.target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(connector);
        AnalyticsListener listener = new AnalyticsListener();
        // The "clx" origin is tried first and "crash" only if that registration returns null; with
        // neither, nothing is attached.
        AnalyticsConnector.Handle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handle = connector.registerListener("crash", listener);
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            // Event logging through this logger waits at most 500 ms.
            BlockingEventLogger blockingLogger = new BlockingEventLogger(originLogger, 500, TimeUnit.MILLISECONDS);
            // Handlers queued earlier are moved over and the proxy fields swapped under one lock,
            // so no handler is added between the copy and the swap.
            synchronized (deferredProxy) {
                for (BreadcrumbHandler breadcrumbHandler : deferredProxy.breadcrumbHandlers) {
                    breadcrumbReceiver.registerBreadcrumbHandler(breadcrumbHandler);
                }
                listener.breadcrumbReceiver = breadcrumbReceiver;
                listener.eventLogger = blockingLogger;
                deferredProxy.breadcrumbSource = breadcrumbReceiver;
                deferredProxy.eventLogger = blockingLogger;
            }
        }
    }

    @Override
    public void onDispatchResult(Object obj) {
        String concat = "";
        // kind 2 opens a dynamic link, kind 4 feeds recognised text to the preview search, and
        // every other kind feeds the camera search.
        switch (this.kind) {
            case 2:
                BaseActivity baseActivity = (BaseActivity) this.target;
                PendingLinkData pendingLinkData = (PendingLinkData) obj;
                if (pendingLinkData != null) {
                    DynamicLinkData dynamicLinkData = pendingLinkData.linkData;
                    Uri uri = null;
                    if (dynamicLinkData != null) {
                        String link = dynamicLinkData.b;
                        if (link != null) {
                            uri = Uri.parse(link);
                        }
                    }
                    // String.valueOf turns a missing link into the text "null", which is checked
                    // for below.
                    String valueOf = String.valueOf(uri);
                    if (valueOf.length() > 0 && !"null".equals(valueOf)) {
                        new OpenView(baseActivity).openActivity(valueOf);
                    }
                    String.valueOf(uri);
                    return;
                }
                return;
            case 4:
                PreViewDialogFragment preViewDialogFragment = (PreViewDialogFragment) this.target;
                TextResult textResult2 = (TextResult) obj;
                // Text from all blocks is joined in order, with a missing block text counting as
                // empty, before the noise is stripped.
                Iterator it2 = Collections.unmodifiableList(textResult2.blocks).iterator();
                while (it2.hasNext()) {
                    concat = AppUtils.concat2(concat, ((TextResult.TextSymbol) it2.next()).getTextOrEmpty());
                }
                String stripped2 = UtilService.stripNoise(concat);
                preViewDialogFragment.getSearchPoiViewModel().setKeyword(stripped2);
                // Search type 4 is set after the keyword, on the same view model.
                preViewDialogFragment.getSearchPoiViewModel().searchType = 4;
                return;
            default:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                TextResult textResult = (TextResult) obj;
                Iterator it = Collections.unmodifiableList(textResult.blocks).iterator();
                while (it.hasNext()) {
                    concat = AppUtils.concat2(concat, ((TextResult.TextSymbol) it.next()).getTextOrEmpty());
                }
                String stripped = UtilService.stripNoise(concat);
                cameraFragment.getViewModel().setKeyword(stripped);
                cameraFragment.getViewModel().searchType = 4;
                return;
        }
    }

    @Override
    public final void onToggleChanged(boolean enabled) {
        String str = (String) this.target;
        if (enabled) {
            try {
                ParsedEntry entry = new ParsedEntry(str);
                // An entry is stored only when both parts parsed; a thrown parse error is ignored
                // as well.
                if (!(entry.first == null || entry.second == null)) {
                    Store.put(entry.key, entry.toString());
                }
            } catch (Exception e) {
                // a value that cannot be parsed is skipped
            }
        }
    }

    @Override
    public final void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout;
        MySharePageFragment mySharePageFragment = (MySharePageFragment) this.target;
        // A signed-out user gets no reload; the spinner is simply stopped if the view is still
        // bound.
        if (!UtilService.isLoggedIn()) {
            MySharePageFragmentBinding mySharePageFragmentBinding = mySharePageFragment.binding;
            if (!(mySharePageFragmentBinding == null || (swipeRefreshLayout = mySharePageFragmentBinding.refreshLayout) == null)) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            // Selection is reset to the first item before the reload coroutine starts on the view
            // lifecycle scope.
            mySharePageFragment.selectedIndex = 0;
            LifecycleOwner lifecycleOwner = mySharePageFragment.getViewLifecycleOwner();
            CoroutineBuilders.launchWithDefaults(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, 0, new MySharePageRefreshDataCoroutine(mySharePageFragment, null), 3, null);
        }
    }

    @Override
    public final Object buildCancellationFuture(FutureAdapter.Completer completer) {
        Object obj = this.target;
        switch (this.kind) {
            // kind 6 holds the release completer for a camera; any other kind wraps a future so
            // cancelling the result does not cancel it.
            case 6:
                c_2 camera = (c_2) obj;
                // Stores the completer only if none is set yet, since a camera is released once.
                Preconditions.checkState(camera.t == null, "Camera can only be released once, so release completer should be null on creation.");
                camera.t = completer;
                // The returned string only labels the future for debugging.
                return "Release[camera=" + camera + "]";
            default:
                ListenableFuture future = (ListenableFuture) obj;
                Futures.propagate(false, future, Futures.identity, completer, Helpers.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
        }
    }

    @Override
    public final Object onTaskCompleted(AsyncTask task) {
        // kind 12 deletes a sent crash report file and returns whether the send succeeded; a
        // failed delete still counts as success.
        if (this.kind == 12) {
            boolean success;
            if (task.isSuccessful()) {
                TrafficRouteCallback report = (TrafficRouteCallback) task.getResult();
                report.getReportId();
                Log.isLoggable("FirebaseCrashlytics", 3);
                File reportFile = report.getReportFile();
                if (reportFile.delete()) {
                    reportFile.getPath();
                    Log.isLoggable("FirebaseCrashlytics", 3);
                } else {
                    reportFile.getPath();
                }
                success = true;
            } else {
                task.getException();
                success = false;
            }
            return success;
        } else {
            // Other kinds copy the task's outcome into the completion source; a failed task must
            // carry an exception or this throws.
            TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
            if (task.isSuccessful()) {
                completionSource.setResult(task.getResult());
            } else {
                Exception exception = task.getException();
                Objects.requireNonNull(exception);
                completionSource.setException(exception);
            }
            return null;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean handled = false;
        if (menuItem.getItemId() == R.id.right_button) {
            UserProFileSettingActivity userProFileSettingActivity = (UserProFileSettingActivity) this.target;
            // The introduction field is checked against the email pattern before anything is
            // saved.
            if (!UtilService.EMAIL_PATTERN.matcher(userProFileSettingActivity.introduction).matches()) {
                Toast.makeText(userProFileSettingActivity, userProFileSettingActivity.getResources().getString(R.string.email_fail_message), 1).show();
            } else {
                // An empty nickname blocks the save, with a message instead.
                if (userProFileSettingActivity.nickname.length() > 0) {
                    UserProFileSettingViewModel viewModel = userProFileSettingActivity.getViewModel();
                    String str = userProFileSettingActivity.nickname;
                    String str2 = userProFileSettingActivity.introduction;
                    int i5 = userProFileSettingActivity.ageIndex;
                    int i6 = userProFileSettingActivity.genderIndex;
                    CoroutineBuilders.launchWithDefaults(ViewModelKt.getViewModelScope(viewModel), null, 0, new SaveProfileTask(viewModel, i6, i5, str2, str, null), 3, null);
                    // This message appears as soon as the save is launched, before it finishes.
                    Toast.makeText(userProFileSettingActivity, "資料已保存完成，您可隨時離開此頁面", 1).show();
                } else {
                    Toast.makeText(userProFileSettingActivity, userProFileSettingActivity.getResources().getString(R.string.edit_text_fail_message), 1).show();
                }
            }
            // Any click on the right button counts as handled, even when validation fails.
            handled = true;
        }
        return handled;
    }
}
