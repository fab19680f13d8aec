package app.dispatch;

import Fragment.CameraDialogFragment.CameraDialogFragment;

import SelvoVex.databinding.CameraFragmentBinding;

import app.MiscUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCapture$e;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.h_2;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.j_2;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.window.layout.SidecarWindowBackend;

import com.facebook.GraphRequest;

import app.camera.CameraDeviceWrapper;
import app.camera.CameraManagerWrapper;
import app.camera.CaptureSessionWrapper;

import sdk.AppSettings;
import sdk.DefaultRequestCreator;
import sdk.SdkException;

import app.itinerary2.ActionDispatcher;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import cameracore.Camera;
import cameracore.CameraLog;
import cameracore.CameraSelector;
import cameracore.CameraThreadPool;
import cameracore.CaptureEvent;

import cameraimpl.DeferrableSurface;
import cameraimpl.ImageCaptureRequest;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.Intrinsics;

import app.actions.MultiCallback;

import futures.FutureAdapter;
import concurrent.ListenableFuture;
import futureutils.FutureHelpers;
import enums.EnumOrdinals;
import checks.Preconditions;
import shield.Logger2;
import attribution.AttributionIds;
import appevents.EventsUtility;
import eventlog.AnonymousIdStore;
import eventlog.AppEvent;
import eventlog.EventLogger;
import remoteevents.CustomEventRelay;
import remoteevents.RemoteEventService;
import collections.Lists;
import suggestions.SuggestedEventHandler;
import strictmode.StrictModeChecks;
import strictmode.Violation;

/**
 * Runs one of several deferred actions. type picks the case, and first and second must be the
 * exact types that case casts to. Any type not listed falls to the login heartbeat case.
 */
public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Every throwable, checked ones included, leaves run() unchanged through sneakyThrow.
        try {
            int type = this.type;
            boolean defaultFlag = false;
            Integer defaultOptionValue = 0;
            Camera noCamera = null;
            switch (type) {
                case 0: {
                    CameraDialogFragment cameraDialogFragment = (CameraDialogFragment) this.first;
                    Future cameraProviderFuture = (ListenableFuture) this.second;
                    int initialValue = CameraDialogFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(cameraDialogFragment, "this$0");
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    // get() blocks until the provider future is done, and its failure propagates
                    // out of run().
                    cameraDialogFragment.cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                    Preview preview = new Preview.Builder().build();
                    CameraFragmentBinding cameraFragmentBinding = cameraDialogFragment.binding;
                    PreviewView previewView;
                    // A null binding or viewfinder leaves the preview with a null surface
                    // provider.
                    Preview.SurfaceProvider surfaceProvider = null;
                    if (cameraFragmentBinding != null && (previewView = cameraFragmentBinding.viewFinder) != null) {
                        surfaceProvider = previewView.getSurfaceProvider();
                    }
                    preview.setSurfaceProvider(surfaceProvider);
                    ImageCapture.Builder builder = new ImageCapture.Builder();
                    MutableOptionsBundle options = builder.a;
                    Config.Option captureOption = ImageCaptureConfig.y;
                    Config.OptionPriority optional = Config.OptionPriority.OPTIONAL;
                    // These options use OPTIONAL priority, so a value set for the same option with
                    // higher priority wins.
                    options.insertOption(captureOption, optional, defaultOptionValue);
                    builder.e(1);
                    builder.a.insertOption(ImageOutputConfig.g, optional, defaultOptionValue);
                    cameraDialogFragment.imageCapture = builder.build();
                    CameraSelector cameraSelector = cameraDialogFragment.cameraSelector;
                    try {
                        ProcessCameraProvider processCameraProvider = cameraDialogFragment.cameraProvider;
                        if (processCameraProvider != null) {
                            // Unbinding first leaves only this preview and capture bound to the
                            // fragment. If binding throws, the exception is dropped and camera
                            // keeps its previous value.
                            processCameraProvider.unbindAll();
                        }
                        ProcessCameraProvider processCameraProvider2 = cameraDialogFragment.cameraProvider;
                        cameraDialogFragment.camera = processCameraProvider2 != null
                                ? processCameraProvider2.bindToLifecycle(cameraDialogFragment, cameraSelector, null, preview, cameraDialogFragment.imageCapture)
                                : noCamera;
                    } catch (Exception ignored) {
                    }
                    return;
                }
                case 1: {
                    ((Surface) this.first).release();
                    ((SurfaceTexture) this.second).release();
                    return;
                }
                case 2: {
                    androidx.camera.camera2.internal.c_2 cameraImpl = (androidx.camera.camera2.internal.c_2) this.first;
                    FutureAdapter.Completer completer = (FutureAdapter.Completer) this.second;
                    // The release future is built once and reused by later calls. When e is 8, an
                    // already completed future is used instead.
                    if (cameraImpl.q == null) {
                        if (cameraImpl.e != 8) {
                            cameraImpl.q = FutureAdapter.getFuture(new ActionDispatcher(cameraImpl, 6));
                        } else {
                            cameraImpl.q = FutureHelpers.immediateFuture(null);
                        }
                    }
                    ListenableFuture releaseFuture = cameraImpl.q;
                    // Every listed branch calls B(7, null, true) before teardown. The default
                    // branch only logs and leaves state alone.
                    switch (EnumOrdinals.ordinalOf(cameraImpl.e)) {
                        case 0:
                        case 1:
                            // Throws IllegalStateException if l is already set.
                            Preconditions.checkState(cameraImpl.l == null ? true : defaultFlag, null);
                            cameraImpl.B(7, null, true);
                            Preconditions.checkState(cameraImpl.u(), null);
                            cameraImpl.r();
                            break;
                        case 2:
                        case 4:
                        case 5:
                        case 6: {
                            boolean canFinish = cameraImpl.j.a();
                            cameraImpl.B(7, null, true);
                            // r() runs only when j.a() reported true before the state change.
                            if (canFinish) {
                                Preconditions.checkState(cameraImpl.u(), null);
                                cameraImpl.r();
                            }
                            break;
                        }
                        case 3:
                            cameraImpl.B(7, null, true);
                            cameraImpl.o(false);
                            break;
                        default:
                            cameraImpl.q("release() ignored due to being in state: " + MiscUtils.stateName(cameraImpl.e), null);
                            break;
                    }
                    // completer finishes with releaseFuture, whichever branch ran.
                    FutureHelpers.propagate(releaseFuture, completer);
                    return;
                }
                case 3: {
                    CaptureSessionWrapper.StateCallbackWrapper callbackWrapper = (CaptureSessionWrapper.StateCallbackWrapper) this.first;
                    CameraCaptureSession session = (CameraCaptureSession) this.second;
                    callbackWrapper.wrappedCallback.onConfigureFailed(session);
                    return;
                }
                case 4: {
                    CameraDeviceWrapper.StateCallbackWrapper callbackWrapper = (CameraDeviceWrapper.StateCallbackWrapper) this.first;
                    CameraDevice cameraDevice = (CameraDevice) this.second;
                    callbackWrapper.wrappedCallback.onOpened(cameraDevice);
                    return;
                }
                case 5: {
                    CameraManagerWrapper.AvailabilityCallbackWrapper callbackWrapper = (CameraManagerWrapper.AvailabilityCallbackWrapper) this.first;
                    String cameraId = (String) this.second;
                    callbackWrapper.wrappedCallback.onCameraAvailable(cameraId);
                    return;
                }
                case 6: {
                    CaptureEvent captureEvent = (CaptureEvent) this.first;
                    ImageCaptureRequest.ImageCaptureListener imageCaptureListener = (ImageCaptureRequest.ImageCaptureListener) this.second;
                    // A null event throws NullPointerException before the listener is called.
                    Objects.requireNonNull(captureEvent);
                    imageCaptureListener.onEvent(captureEvent);
                    return;
                }
                case 7: {
                    androidx.camera.core.d_2 cameraRuntime = (androidx.camera.core.d_2) this.first;
                    FutureAdapter.Completer completer = (FutureAdapter.Completer) this.second;
                    // When f is null nothing is torn down, but completer is still set.
                    if (cameraRuntime.f != null) {
                        Executor executor = cameraRuntime.d;
                        if (executor instanceof CameraThreadPool) {
                            CameraThreadPool threadPool = (CameraThreadPool) executor;
                            // The pool is shut down under its lock and only once, even if several
                            // releases race.
                            synchronized (threadPool.lock) {
                                if (!threadPool.executor.isShutdown()) {
                                    threadPool.executor.shutdown();
                                }
                            }
                        }
                        cameraRuntime.f.quit();
                    }
                    completer.set(null);
                    return;
                }
                case 8: {
                    ImageCapture.g_2 captureRequest = (ImageCapture.g_2) this.first;
                    androidx.camera.core.g_2 image = (androidx.camera.core.g_2) this.second;
                    ImageCapture.j_2 savedCallback = (ImageCapture$e) captureRequest.e;
                    savedCallback.this$0.m.execute(new h_2(image, savedCallback.val$a, image.g0().d(), savedCallback.val$b, savedCallback.val$c,
                            savedCallback.this$0.G, savedCallback.val$d));
                    return;
                }
                case 9: {
                    Preview.SurfaceProvider surfaceProvider = (Preview.SurfaceProvider) this.first;
                    SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                    Preview.Defaults defaults = Preview.DEFAULT_CONFIG;
                    surfaceProvider.onSurfaceRequested(surfaceRequest);
                    return;
                }
                case 10: {
                    j_2.e_2 errorCallback = (j_2.e_2) this.first;
                    Exception exception = (Exception) this.second;
                    String message = exception.getMessage();
                    Throwable cause = exception.getCause();
                    ImageCapture.g_2 captureRequest = (ImageCapture.g_2) ((MultiCallback) errorCallback).actions;
                    ImageCapture.Defaults defaults = ImageCapture.DEFAULT_CONFIG;
                    CameraLog.isLoggable("ImageCapture", 6);
                    captureRequest.b(2, message, cause);
                    return;
                }
                case 11: {
                    DeferrableSurface surface = (DeferrableSurface) this.first;
                    Size undefinedSize = DeferrableSurface.UNDEFINED_SIZE;
                    Objects.requireNonNull(surface);
                    try {
                        // Blocks until the surface terminates, then lowers the total count exactly
                        // once.
                        surface.terminationFuture.get();
                        surface.logCounts("Surface terminated", DeferrableSurface.totalCount.decrementAndGet(), DeferrableSurface.usedCount.get());
                        return;
                    } catch (Exception exception) {
                        surface.toString();
                        CameraLog.isLoggable("DeferrableSurface", 6);
                        // Surface state is read under its lock so closed and useCount are
                        // consistent in the message.
                        synchronized (surface.lock) {
                            throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount)), exception);
                        }
                    }
                }
                case 12: {
                    StrictModeChecks.Policy policy = (StrictModeChecks.Policy) this.first;
                    Violation violation = (Violation) this.second;
                    StrictModeChecks strictModeChecks = StrictModeChecks.INSTANCE;
                    Intrinsics.checkNotNullParameter(policy, "$policy");
                    Intrinsics.checkNotNullParameter(violation, "$violation");
                    policy.listener.onViolation(violation);
                    return;
                }
                case 13: {
                    SidecarWindowBackend.a_2 callbackWrapper = (SidecarWindowBackend.a_2) this.first;
                    androidx.window.layout.q_2 newLayoutInfo = (androidx.window.layout.q_2) this.second;
                    Intrinsics.checkNotNullParameter(callbackWrapper, "this$0");
                    Intrinsics.checkNotNullParameter(newLayoutInfo, "$newLayoutInfo");
                    callbackWrapper.c.accept(newLayoutInfo);
                    return;
                }
                case 14: {
                    Context context = (Context) this.first;
                    String applicationId = (String) this.second;
                    AppSettings appSettings = AppSettings.INSTANCE;
                    Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                    AppSettings appSettings2 = AppSettings.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                    // The work runs only while isObjectCrashing returns false. Plain Exceptions,
                    // including the SdkException below, are dropped silently. Other Throwables go
                    // to handleThrowable.
                    if (!Logger2.isObjectCrashing(appSettings2)) {
                        try {
                            AttributionIds attributionIds = AttributionIds.fromContext(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                            String pingKey = Intrinsics.stringPlus(applicationId, "ping");
                            long lastPing = sharedPreferences.getLong(pingKey, 0);
                            JSONObject installEvent;
                            try {
                                EventsUtility eventsUtility = EventsUtility.INSTANCE;
                                installEvent = EventsUtility.buildActivityJson(EventsUtility.ActivityType.MOBILE_INSTALL_EVENT, attributionIds,
                                        AnonymousIdStore.getAnonymousId(context), AppSettings.isLimitEventUsage(context), context);
                            } catch (JSONException exception) {
                                throw new SdkException("An error occurred while publishing install.", exception);
                            }
                            String format = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                            Objects.requireNonNull((DefaultRequestCreator) AppSettings.requestCreator);
                            GraphRequest request = GraphRequest.j.j(null, format, installEvent, null);
                            // The ping time is written only when none is stored yet (0) and
                            // request.c().c is null. Later runs never overwrite it.
                            if (lastPing == 0 && request.c().c == null) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putLong(pingKey, System.currentTimeMillis());
                                edit.apply();
                            }
                        } catch (Exception ignored) {
                            return;
                        } catch (Throwable error) {
                            Logger2.handleThrowable(error, appSettings2);
                        }
                    }
                    return;
                }
                case 15: {
                    Context context = (Context) this.first;
                    EventLogger eventLogger = (EventLogger) this.second;
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(eventLogger, "$logger");
                    Bundle bundle = new Bundle();
                    String[] kitClasses = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                            "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                            "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                            "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                            "com.android.billingclient.api.BillingClient",
                            "com.android.vending.billing.IInAppBillingService"};
                    // kitKeys must stay index-aligned with kitClasses. Entry i sets bit i, so the
                    // 11 entries use bits 0 to 10. If only Core and Login are found, the bitmask
                    // is 3.
                    String[] kitKeys = {"core_lib_included", "login_lib_included", "share_lib_included",
                            "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                            "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                            "billing_client_lib_included", "billing_service_lib_included"};
                    int index = 0;
                    int bitmask = 0;
                    while (true) {
                        int next = index + 1;
                        String className = kitClasses[index];
                        String key = kitKeys[index];
                        try {
                            Class.forName(className);
                            bundle.putInt(key, 1);
                            bitmask |= 1 << index;
                        } catch (ClassNotFoundException ignored) {
                        }
                        // The loop stops after index 10, so adding an entry means raising this
                        // bound.
                        if (next > 10) {
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                            // The event is logged only when the bitmask changes. With nothing
                            // found and nothing stored, 0 equals the default and nothing is
                            // logged.
                            if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                                sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                                eventLogger.logImplicitEvent("fb_sdk_initialize", null, bundle);
                            }
                            return;
                        }
                        index = next;
                    }
                }
                case 16: {
                    String applicationId = (String) this.first;
                    AppEvent appEvent = (AppEvent) this.second;
                    CustomEventRelay relay = CustomEventRelay.INSTANCE;
                    if (!Logger2.isObjectCrashing(CustomEventRelay.class)) {
                        try {
                            Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                            Intrinsics.checkNotNullParameter(appEvent, "$event");
                            RemoteEventService service = RemoteEventService.INSTANCE;
                            List events = Lists.listOf(appEvent);
                            // Each guard catches failures for its own class, so a service failure
                            // is not reported against the relay.
                            if (!Logger2.isObjectCrashing(RemoteEventService.class)) {
                                try {
                                    service.sendEvents(RemoteEventService.EventType.CUSTOM_APP_EVENTS, applicationId, events);
                                } catch (Throwable error) {
                                    Logger2.handleThrowable(error, RemoteEventService.class);
                                }
                            }
                        } catch (Throwable error) {
                            Logger2.handleThrowable(error, CustomEventRelay.class);
                        }
                    }
                    return;
                }
                case 17: {
                    String queriedEvent = (String) this.first;
                    String buttonText = (String) this.second;
                    Intrinsics.checkNotNullParameter(queriedEvent, "$queriedEvent");
                    Intrinsics.checkNotNullParameter(buttonText, "$buttonText");
                    // Passes an empty feature array.
                    SuggestedEventHandler.Companion.processPredictedResult(queriedEvent, buttonText, new float[0]);
                    return;
                }
                default: {
                    com.facebook.login.k_2 loginLogger = (com.facebook.login.k_2) this.first;
                    Bundle bundle = (Bundle) this.second;
                    com.facebook.login.k_2.a_2 companion = com.facebook.login.k_2.d;
                    if (!Logger2.isObjectCrashing(com.facebook.login.k_2.class)) {
                        try {
                            Intrinsics.checkNotNullParameter(loginLogger, "this$0");
                            Intrinsics.checkNotNullParameter(bundle, "$bundle");
                            loginLogger.b.a("fb_mobile_login_heartbeat", bundle);
                        } catch (Throwable error) {
                            Logger2.handleThrowable(error, com.facebook.login.k_2.class);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the dispatched actions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
