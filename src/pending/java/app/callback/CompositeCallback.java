package app.callback;

import Activity.PoiInfoActivity.PoiInfoActivity;

import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;
import Fragment.ScanBookDialogFragment.ScanBookDialogFragment;

import app.MiscUtils;

import android.content.Intent;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.g_2;
import androidx.camera.camera2.internal.k_2;
import androidx.camera.core.impl.CameraInternal;
import androidx.fragment.app.FragmentManager;

import executors.ExecutorHolder;

import com.facebook.login.LoginClient;
import com.torvovik.tripforu.R;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;

import capture.CaptureTask;
import capture.PreCaptureCallback;

import task.ActionCallback;
import task.AsyncTask;
import task.LocationSuccessListener;
import task.ResultCallback;
import task.ResultSink;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import dispatch.DispatchExecutors;

import cameracore.CameraRepositoryHolder;
import cameracore.ManagedSurface;

import checks.NullChecks;
import completion.CompleterRunnable;
import futures.FutureAdapter;
import futureutil.FutureHelpers;
import guard.CriticalGuard;
import listenable.ListenableResult;
import listener.AvailabilityListener;
import listener.ListenerSource;
import listener.PendingSource;
import options.CompleterTask;
import provided.ProvidedInstance;
import provider.DeferredValue;
import provider.ValueProvider;
import services.CallbackHolder;
import share.ShareResult;
import source.DelegatingSource;
import sync.SyncClient;
import app.ui.callbacks.ScreenCallbacks;
import validation.StateChecks;

// One class serving several callback interfaces; kind selects the branch in runCompleter.
public final class CompositeCallback implements NavigationBarView.c_2, LocationSuccessListener, androidx.activity.result.a_2, com.google.android.material.tabs.c_2.b_2, FutureAdapter.Resolver, LoginClient.c_2, CriticalGuard.Section, ListenerSource, ResultCallback, DeferredValue.Handler, ActionCallback {
    /**
     * Only runCompleter reads kind. Every other method ignores it and casts target to its own
     * expected type, so target must match the interface this instance is used through.
     */
    public final int kind;
    public final Object target;

    public CompositeCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Handles a permission-result map. A missing camera entry counts as denied. When denied, the
     * scan dialog is removed instead of starting the camera.
     */
    @Override
    public void a(Object obj) {
        CameraFragment cameraFragment = (CameraFragment) this.target;
        Map permissions = (Map) obj;
        int i = CameraFragment.DEFAULT_VALUE;
        NullChecks.checkParameterIsNotNull(cameraFragment, "this$0");
        Boolean defaultValue = Boolean.FALSE;
        Object orDefault = permissions.getOrDefault("android.permission.CAMERA", defaultValue);
        NullChecks.checkExpressionIsNotNull(orDefault, "permissions.getOrDefault…permission.CAMERA, false)");
        boolean granted = ((Boolean) orDefault).booleanValue();
        if (granted) {
            cameraFragment.startCamera();
            return;
        }
        // A denial tears down the scan dialog through a fragment transaction on the activity's
        // manager.
        FragmentManager manager = cameraFragment.requireActivity().getSupportFragmentManager();
        NullChecks.checkExpressionIsNotNull(manager, "requireActivity().supportFragmentManager");
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
        transaction.f = 8194;
        ScanBookDialogFragment dialogFragment = cameraFragment.getViewModel().scanBookDialogFragment;
        // Throws if the dialog reference was already cleared, so a second denial for the same
        // dialog fails here.
        NullChecks.checkNotNull(dialogFragment);
        transaction.n(dialogFragment);
        transaction.e();
        // Cleared after removal so later callbacks cannot reuse the removed fragment.
        cameraFragment.getViewModel().scanBookDialogFragment = null;
    }

    @Override
    public void propagateResult(ValueProvider provider) {
        ((CallbackHolder) this.target).value.set((ProvidedInstance) provider.get());
    }

    /**
     * Builds a plain-text send intent from the share content and lets the user pick the target
     * app. The chooser has no title.
     */
    @Override
    public void shareSpot(Object obj) {
        final PoiInfoActivity activity = (PoiInfoActivity) this.target;
        ShareResult pgee = (ShareResult) obj;
        int i = PoiInfoActivity.defaultIndex;
        NullChecks.checkParameterIsNotNull(activity, "this$0");
        Intent share = new Intent();
        share.setAction("android.intent.action.SEND");
        share.putExtra("android.intent.extra.TEXT", MiscUtils.newBuilder("\u60a8\u7684\u597d\u53cb\u4f7f\u7528\u3010\u65c5\u884c\u8e64APP\u3011\u5411\u60a8\u63a8\u85a6\u4e86\u4ee5\u4e0b\u666f\u9ede\n")
                .append(pgee.getShareContent())
                .append("\n\u2728\u65c5\u884c\u8e64\u2728\uff0c\u548c\u4f60\u4e00\u8d77\u65c5\u884c\u7684\u597d\u670b\u53cb\uff5e")
                .toString());
        share.putExtra("android.intent.extra.TITLE", "SelvoVex\u65c5\u884c\u8e64");
        share.setType("text/plain");
        activity.startActivity(Intent.createChooser(share, null));
    }

    /**
     * Passing false lets a run already in progress finish. It only stops runs that have not
     * started.
     */
    @Override
    public void cancelTask(AsyncTask task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override
    public Object execute() {
        SyncClient client = (SyncClient) this.target;
        client.worker.perform();
        return null;
    }

    /**
     * The source's monitor is held so the pending check and both registrations happen together.
     * While the delegate is pending, the listener is also recorded. It is still added to the
     * current delegate either way.
     */
    @Override
    public void addListener(AvailabilityListener listener) {
        DelegatingSource source = (DelegatingSource) this.target;
        synchronized (source) {
            if (source.delegate instanceof PendingSource) {
                source.pendingListeners.add(listener);
            }
            source.delegate.addListener(listener);
        }
    }

    /**
     * Only positions 0 and 1 get a title. Any other position leaves the tab untouched.
     */
    @Override
    public void g(TabLayout.g_2 tab, int i) {
        ScanBookDialogFragment dialogFragment = (ScanBookDialogFragment) this.target;
        int i2 = ScanBookDialogFragment.DEFAULT_VALUE;
        NullChecks.checkParameterIsNotNull(dialogFragment, "this$0");
        if (i == 0) {
            tab.a(dialogFragment.b0(R.string.scan_book_camera));
        } else if (i == 1) {
            tab.a(dialogFragment.b0(R.string.scan_book_photo));
        }
    }

    /**
     * Each branch stores or chains the completer and returns a label naming the operation.
     */
    @Override
    public Object runCompleter(FutureAdapter.Completer completer) {
        switch (kind) {
            case 4:
                androidx.camera.camera2.internal.d_2.a_2 preCapture = (androidx.camera.camera2.internal.d_2.a_2) target;
                k_2 control = preCapture.a.h;
                // With an inactive camera no request is sent. The completer, if not null, gets an
                // error message instead.
                if (!control.d) {
                    if (completer != null) {
                        MiscUtils.submitMessage("Camera is not active.", completer);
                    }
                } else {
                    androidx.camera.core.impl.c_2.a_2 configBuilder = new androidx.camera.core.impl.c_2.a_2();
                    configBuilder.c = control.m;
                    configBuilder.e = true;
                    Camera2ImplConfig.Builder builder = new Camera2ImplConfig.Builder();
                    // Requests an auto-exposure precapture start. The completion is reported
                    // through PreCaptureCallback to the completer.
                    builder.e(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 1);
                    configBuilder.c(builder.c());
                    configBuilder.b(new PreCaptureCallback(control, completer));
                    control.a_5.u(Collections.singletonList(configBuilder.d()));
                }
                // Set in both branches, including when the camera was inactive.
                preCapture.b.b = true;
                return "AePreCapture";
            case 5:
                androidx.camera.camera2.internal.d_2.f_2 torchTask = (androidx.camera.camera2.internal.d_2.f_2) this.target;
                torchTask.a.j.a(completer, true);
                return "TorchOn";
            case 6:
                g_2 session = (g_2) this.target;
                String description;
                // The release completer is recorded under the session lock. A second release on
                // the same session fails the state check.
                synchronized (session.a) {
                    StateChecks.checkState(session.n == null, "Release completer expected to be null");
                    session.n = completer;
                    description = "Release[session=" + session + "]";
                }
                return description;
            case 7:
                androidx.camera.camera2.interop.a_2 interop = (androidx.camera.camera2.interop.a_2) this.target;
                interop.d.execute(new CompleterTask(interop, completer, 6));
                return "clearCaptureRequestOptions";
            case 8:
                String name = "CameraX shutdownInternal";
                androidx.camera.core.d_2 cameraX = (androidx.camera.core.d_2) this.target;
                CameraRepositoryHolder cameraRepository = cameraX.a;
                ListenableResult future;
                // The repository lock keeps the check, the future reuse and the map clearing
                // together.
                synchronized (cameraRepository.lock) {
                    if (cameraRepository.cameras.isEmpty()) {
                        // With no cameras, an existing deinit future is reused. Otherwise an
                        // already completed one is used.
                        future = cameraRepository.deinitFuture;
                        if (future == null) {
                            future = FutureHelpers.immediate(null);
                        }
                    } else {
                        // An existing deinit future is reused, so repeated shutdowns share one
                        // future instead of creating another.
                        future = cameraRepository.deinitFuture;
                        if (future == null) {
                            future = FutureAdapter.getFuture(new ScreenCallbacks(cameraRepository, 7));
                            cameraRepository.deinitFuture = future;
                        }
                        // Cameras are copied to releasingCameras before the map is cleared. Each
                        // release gets its own listener on the default executor.
                        cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());
                        for (CameraInternal cameraInternal : cameraRepository.cameras.values()) {
                            cameraInternal.release().addListener(new CaptureTask(cameraRepository, cameraInternal, 10), DispatchExecutors.defaultExecutor());
                        }
                        cameraRepository.cameras.clear();
                    }
                }
                // The completer finishes only after the deinit future does, on cameraX.d.
                future.addListener(new CompleterRunnable(cameraX, completer, 7), cameraX.d);
                return name;
            default:
                // Covers every kind other than 4 to 8, with target taken as a ManagedSurface.
                ManagedSurface surface = (ManagedSurface) target;
                synchronized (surface.lock) {
                    surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
        }
    }

    /**
     * A success forwards the result. A failure must carry an exception, otherwise requireNonNull
     * throws NullPointerException.
     */
    @Override
    public Object completeTask(AsyncTask task) {
        ResultSink sink = (ResultSink) this.target;
        ExecutorService executorService = ExecutorHolder.EXECUTOR;
        if (task.isSuccessful()) {
            sink.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            sink.setException(exception);
        }
        return null;
    }
}
