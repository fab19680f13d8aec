package camera;

import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;

import SelvoVex.databinding.CameraFragmentBinding;

import app.MiscUtils;

import app.analytics.SessionState;

import safety.Logger2;

import ad.ViewBindings;

import background.tasks.StateIndex;

import app.camera.CameraRunnable;
import app.camera.DeviceStateCallbacks;
import app.camera.SessionStateCallbacks;

import android.content.SharedPreferences;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.h_2;
import androidx.camera.camera2.internal.m_2;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCapture$e;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.d_2;
import androidx.camera.core.k_2;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;

import appevents.AccessTokenAppId;
import appevents.AppEvents;
import appevents.EventQueue;
import appevents.EventStore;
import appevents.UserDataStore;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import collections.CollectionUtils;

import config.CaptureOptions;

import events.EventRetryCache;

import executors.WorkQueue;

import functions.ResultConsumer;

import futures.ListenableFuture;

import graph.RequestBatch;
import graph.Response;
import graph.TokenDispatcher;

import handlers.EventHandler;

import payloads.Event;

import preview.TransformationListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

import camerax.CameraSelector;
import camerax.ImageCaptureException;
import camerax.Logger;

import runtime.Intrinsics;

/**
 * One Runnable shared by many posted tasks. taskId picks the branch, and payload and extra are
 * cast to the types that branch expects, so a mismatched pair fails with ClassCastException. Ids
 * without a case run as a WorkQueue node.
 */
public final class BackgroundTask implements Runnable {
    public final int taskId;     
    public final Object extra;
    public final Object payload; 

    /**
     * Argument order is payload, extra, id, unlike the field order.
     */
    public BackgroundTask(Object payload, Object extra, int id) {
        this.taskId = id;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        String failureMessage = null;
        Uri savedUri = null;
        switch (taskId) {
        case 8:
          {
            File file = (File) extra;
            androidx.camera.core.h_2 saver = (androidx.camera.core.h_2) payload;
            Objects.requireNonNull(saver);
            Objects.requireNonNull(file);
            boolean useCaseFailed = false;
            Exception useCaseError = null;

            try {
              Objects.requireNonNull(saver.d);
              Objects.requireNonNull(saver.d);
              File destinationFile = saver.d.a;

              // With no destination file nothing is moved, the temporary file is still deleted,
              // and success is reported with a null Uri.
              if (destinationFile != null) {
                // File.renameTo may fail when the target exists, so an old destination is removed
                // first.
                if (destinationFile.exists()) {
                  // ignore if cannot delete.
                  destinationFile.delete();
                }
                if (!file.renameTo(destinationFile)) {
                  useCaseFailed = true;
                  failureMessage = "Failed to rename file.";
                }
                // Set even when the rename failed; the failure branch below never reads it.
                savedUri = Uri.fromFile(destinationFile);
              }
            } catch (IllegalArgumentException e) {
              useCaseFailed = true;
              failureMessage = "Failed to write destination file.";
              useCaseError = e;
            } finally {
              // Runs on every path. After a successful rename the source no longer exists, and
              // this delete does nothing.
              file.delete();
            }

            if (useCaseFailed) {
              saver.b(1, failureMessage, useCaseError);
            } else {
              // If the callback executor rejects the task, the saved result is never delivered.
              try {
                saver.e.execute(new CameraRunnable(saver, savedUri, 2));
              } catch (RejectedExecutionException e) {
                Logger.isLogLevelEnabled("ImageSaver", 6);
              }
            }
          }
        break;
        case 7:
          {
            ImageCapture.j_2 shutdownReceiver = (ImageCapture.j_2) extra;
            ImageCapture cameraInfo = (ImageCapture) payload;
            ImageCapture.Defaults defaults = ImageCapture.I;
            Objects.requireNonNull(cameraInfo);

            // Always fails the pending request; this case has no success path.
            ImageCaptureException cameraClosedError = new ImageCaptureException(4,
                "Not bound to a valid Camera [" + cameraInfo + "]", null);

            ((ImageCapture$e) shutdownReceiver).val$e.b(cameraClosedError);
          }
        break;
        case 9:
          {
            k_2.g_2 transformationInfo = (k_2.g_2) extra;
            k_2.h_2 listener = (k_2.h_2) payload;
            final TransformationListener transformationListener = (TransformationListener) listener;

            transformationListener.c(transformationInfo);
          }
        break;
        case 10:
          {
            Surface surface = (Surface) extra;
            ResultConsumer consumer = (ResultConsumer) payload;
            consumer.accept(new androidx.camera.core.b_2(3, surface));
          }
        break;
        case 11:
          {
            LiveDataObservable.b_2 resultResource = (LiveDataObservable.b_2) extra;
            LiveDataObservable.a_2 observer = (LiveDataObservable.a_2) payload;

            if (observer.a.get()) {
              if (resultResource.a()) {
                if (!resultResource.a()) {
                  throw new IllegalStateException("Result contains an error. Does not contain a value.");
                }
                ((androidx.camera.view.a_2) observer.b).b(resultResource.a_5);
              } else {
                Objects.requireNonNull(resultResource.b);
                ((androidx.camera.view.a_2) observer.b).a(resultResource.b);
              }
            }
          }
        break;
        case 12:
          {
            k_2 request = (k_2) extra;
            Preview.b_2 surfaceProvider = (Preview.b_2) payload;
            final PreviewView$a previewSurfaceProvider = (PreviewView$a) surfaceProvider;

            previewSurfaceProvider.this$0.p.c(request);
          }
        break;
        case 13:
          {
            k_2 request = (k_2) extra;
            androidx.camera.view.d_2 surfaceViewImpl = (androidx.camera.view.d_2) payload;
            final androidx.camera.view.d_2.b_2 surfaceCallback = surfaceViewImpl.f;

            surfaceCallback.a();
            surfaceCallback.b = request;

            Size resolution = request.b;
            surfaceCallback.a = resolution;

            surfaceCallback.d = false;
            if (!surfaceCallback.b()) {
              Logger.isLogLevelEnabled("SurfaceViewImpl", 3);

              surfaceCallback.this$0.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
            }
          }
        break;
        case 2:
          {
            List<androidx.camera.camera2.internal.c_2.f_2> captureConfigsToStop = (List<androidx.camera.camera2.internal.c_2.f_2>) extra;
            androidx.camera.camera2.internal.c_2 viewModel = (androidx.camera.camera2.internal.c_2) payload;
            Objects.requireNonNull(viewModel);
            
            List<String> detachedUseCasesInfo = new ArrayList<String>();
            boolean onUseCaseDetached = false;
            // Only configs currently attached are removed and named in the log. Whether a Preview
            // was among them is kept for the step below.
            for (androidx.camera.camera2.internal.c_2.f_2 useCaseInfo : captureConfigsToStop) {
              if (viewModel.a_5.c(useCaseInfo.c())) {
                androidx.camera.core.impl.f_2 useCaseStore = viewModel.a_5;
                String remove = useCaseInfo.c();
                useCaseStore.a.remove(remove);
                detachedUseCasesInfo.add(useCaseInfo.c());
                Class useCaseClass = useCaseInfo.d();
                if (useCaseClass == Preview.class) {
                  onUseCaseDetached = true;
                }
              }
            }
            // When none of the configs was attached, nothing else changes.
            if (!detachedUseCasesInfo.isEmpty()) {
              viewModel.q("Use cases [" + TextUtils.join(", ", detachedUseCasesInfo) + "] now DETACHED for camera", null);
              if (onUseCaseDetached) {
                viewModel.h.h.e = null;
              }
              viewModel.n();
              if (viewModel.a_5.b().isEmpty()) {
                // Close the capturing pipeline
                viewModel.h.k();
                viewModel.A(false);
                viewModel.h.t(false);

                viewModel.n = viewModel.v();

                // Close the camera if no more UseCases are active
                viewModel.q("Closing camera.", null);
                switch (StateIndex.indexOf(viewModel.e)) {
                case 1:
                  ViewBindings.checkState(viewModel.l == null, null);
                  viewModel.B(1, null, true);
                  break;
                case 2:
                case 5:
                  boolean canSetStateWithoutOpenCameraOp = viewModel.j.a();
                  viewModel.B(5, null, true);
                  if (canSetStateWithoutOpenCameraOp) {
                    ViewBindings.checkState(viewModel.u(), null);
                    viewModel.r();
                  }
                  break;
                case 3:
                  viewModel.B(5, null, true);
                  viewModel.o(false);
                  break;
                default:
                  viewModel.q("close() ignored due to being in state: " + MiscUtils.cameraStateNameOrNull(viewModel.e), null);
                  break;
                }
              } else {
                viewModel.G();
                viewModel.A(false);
              
                if (viewModel.e == 4) {
                  viewModel.x();
                }
              }
            }
          }
        break;
        case 3:
          {
            androidx.camera.camera2.internal.l_2 surfaceToStop = (androidx.camera.camera2.internal.l_2) extra;
            m_2 session = (m_2) payload;
            h_2 repository = session.b;
            synchronized (repository.b) {
              repository.c.remove(session);
              repository.d.remove(session);
            }

            session.r(surfaceToStop);
            session.f.n(surfaceToStop);
          }
        break;
        case 16:
          {
            final AppEvents appEvents = (AppEvents) extra;
            final AccessTokenAppId accessTokenAppId = (AccessTokenAppId) payload;
            EventQueue eventQueue = EventQueue.INSTANCE;
            // While Logger2 reports EventQueue as crashing, events are not persisted. Any
            // throwable from persisting goes to Logger2 instead of the caller.
            if (!Logger2.isCrashing(EventQueue.class)) {
              try {
                Intrinsics.checkNotNullParameter(accessTokenAppId, "$accessTokenAppId");
                Intrinsics.checkNotNullParameter(appEvents, "$appEvents");
                EventStore eventStore = EventStore.INSTANCE;
                EventStore.persistEvents(accessTokenAppId, appEvents);
              } catch (Throwable th) {
                Logger2.handleThrowable(th, EventQueue.class);
              }
            }
          }
        break;
        case 19:
          {
            final TimerTask indexingTask = (TimerTask) extra;
            final SessionState sessionState = (SessionState) payload;
            SessionState.Companion companion = SessionState.Companion;
            if (!Logger2.isCrashing(SessionState.class)) {
              try {
                Intrinsics.checkNotNullParameter(sessionState, "this$0");
                Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                try {
                  // Cancelling the old timer first stops it before its replacement starts.
                  final Timer currentTimer = sessionState.timer;
                  if (currentTimer != null) {
                    currentTimer.cancel();
                  }
                  sessionState.lastResult = null;
                  Timer timer = new Timer();
                  // The first run is immediate, then one every 1000 ms. A TimerTask can be
                  // scheduled only once, so passing one already scheduled throws here; the catch
                  // below swallows it and the new timer is not stored.
                  timer.scheduleAtFixedRate(indexingTask, 0, 1000);
                  sessionState.timer = timer;
                } catch (Exception ex) {
                  // continue
                }
              } catch (Throwable th) {
                Logger2.handleThrowable(th, SessionState.class);
              }
            }
          }
        break;
        case 18:
          {
            final Integer eventCount = (Integer) payload;
            final List processedEvents = (List) this.extra;
            Intrinsics.checkNotNullParameter(processedEvents, "$processedEvents");
            // Codes in ignoredCodes change nothing, and so do codes in neither list.
            if (!CollectionUtils.contains(EventRetryCache.ignoredCodes, eventCount)) {
              EventRetryCache cache = EventRetryCache.INSTANCE;
              // For a retry code, the processed events go back to the front of the pending list,
              // ahead of newer events, up to five times. The sixth retry code clears the list and
              // resets the counter to 0.
              if (CollectionUtils.contains(EventRetryCache.retryCodes, eventCount)) {
                if (EventRetryCache.retryCount >= 5) {
                  cache.getPendingEvents().clear();
                  EventRetryCache.retryCount = 0;
                } else {
                  cache.getPendingEvents().addAll(0, processedEvents);
                  EventRetryCache.retryCount++;
                }
              }
            }
          }
        break;
        case 14:
          {
          final TokenDispatcher tokenDispatcher = (TokenDispatcher) payload;
          AccessToken.a_2 tokenCallback = (AccessToken.a_2) extra;
          Intrinsics.checkNotNullParameter(tokenDispatcher, "this$0");
          tokenDispatcher.dispatch(tokenCallback);
          }
        break;
        case 15:
          {
          final ArrayList callbacks = (ArrayList) payload;
          final RequestBatch requests = (RequestBatch) extra;
          Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
          Intrinsics.checkNotNullParameter(requests, "$requests");
          // Per-request callbacks all run before the batch-level onCompleted callbacks.
          Iterator it = callbacks.iterator();
          while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            Object second = pair.second;
            // Each pair must carry a response; a null second fails before its callback runs.
            Intrinsics.checkNotNullExpressionValue(second, "pair.second");
            ((GraphRequest.b_2) pair.first).a((Response) second);
          }
          Iterator it2 = requests.callbacks.iterator();
          while (it2.hasNext()) {
            ((RequestBatch.Callback) it2.next()).onCompleted(requests);
          }
          }
          break;
        case 17:
          {
          String key = (String) payload;
          String value = (String) extra;
          UserDataStore userDataStore = UserDataStore.INSTANCE;
          // Skipped while UserDataStore is marked as crashing; throwables go to Logger2.
          if (!Logger2.isCrashing(UserDataStore.class)) {
            try {
              Intrinsics.checkNotNullParameter(key, "$key");
              Intrinsics.checkNotNullParameter(value, "$value");
              // Loads the store on first use if nothing has done so yet.
              if (!UserDataStore.initialized.get()) {
                UserDataStore.INSTANCE.initialize();
              }
              SharedPreferences sharedPreferences = UserDataStore.sharedPreferences;
              if (sharedPreferences != null) {
                // apply() updates memory at once and writes to disk in the background without
                // reporting a failure.
                sharedPreferences.edit().putString(key, value).apply();
              } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
              }
            } catch (Throwable th) {
              Logger2.handleThrowable(th, UserDataStore.class);
            }
          }
          }
          break;
        case 6:
          {
            final androidx.camera.camera2.interop.a_2 cameraControl = (androidx.camera.camera2.interop.a_2) payload;
            cameraControl.b((CaptureOptions.Builder) extra);
          }
        break;
        case 5:
          {
            final DeviceStateCallbacks.Adapter deviceCallback = (DeviceStateCallbacks.Adapter) payload;
            final CameraDevice cameraDevice = (CameraDevice) this.extra;
            deviceCallback.callback.onDisconnected(cameraDevice);
          }
        break;
        case 4:
          {
            SessionStateCallbacks.Adapter sessionCallback = (SessionStateCallbacks.Adapter) payload;
            CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) extra;
            sessionCallback.callback.onClosed(cameraCaptureSession);
          }
        break;
        case 1:
          {
            final Event event = (Event) extra;
            ((EventHandler) payload).handle(event);
          }
        break;
        case 0:
          {
          CameraFragment fragment = (CameraFragment) payload;
          ListenableFuture cameraProviderFuture = (ListenableFuture) extra;
          int i = CameraFragment.DEFAULT_VALUE;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
          Object object;
          // Blocks until the provider future completes.
          try {
              object = cameraProviderFuture.get();
          } catch (Exception e) {
              // checked exceptions of the future are passed on unchanged
              throw rethrow(e);
          }
          fragment.cameraProvider = (ProcessCameraProvider) object;
          Preview preview = new Preview.Builder().c();
          CameraFragmentBinding cameraFragmentBinding = fragment.binding;
          PreviewView viewFinder = cameraFragmentBinding != null ? cameraFragmentBinding.viewFinder : null;
          // With no binding, the preview gets a null surface provider.
          preview.C(viewFinder != null ? viewFinder.getSurfaceProvider() : null);
          ImageCapture.Builder builder = new ImageCapture.Builder();
          ((MutableOptionsBundle) builder.a).o(ImageCaptureConfig.y, d_2.c_2.OPTIONAL, (Object) 0);
          builder.e(1);
          ((MutableOptionsBundle) builder.a).o(ImageOutputConfig.g, d_2.c_2.OPTIONAL, (Object) 0);
          fragment.imageCapture = builder.c();
          CameraSelector cameraSelector = fragment.cameraSelector;
          // Any exception while binding is swallowed, and fragment.camera then keeps its previous
          // value. It is set to null when there is no provider.
          try {
              ProcessCameraProvider processCameraProvider = fragment.cameraProvider;
              if (processCameraProvider != null) {
                  processCameraProvider.d();
              }
              ProcessCameraProvider processCameraProvider2 = fragment.cameraProvider;
              fragment.camera = processCameraProvider2 != null  ? processCameraProvider2.a(fragment, cameraSelector, null, preview, fragment.imageCapture) : null;
          } catch (Exception unused) {
          }
          // Returns instead of breaking. Without it, this case would fall into default and fail
          // when casting the fragment to a node.
          return;
          }
          
        default:
          {
          WorkQueue.Node node = (WorkQueue.Node) payload;
          final WorkQueue workQueue = (WorkQueue) extra;
          Intrinsics.checkNotNullParameter(node, "$node");
          Intrinsics.checkNotNullParameter(workQueue, "this$0");
          // finishNode runs even when the task throws, and the exception still reaches the caller.
          try {
              node.task.run();
          } finally {
              workQueue.finishNode(node);
          }
          return;
          }
        }        
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as RuntimeException at the call
     * site and the cast is unchecked at runtime, so the original exception leaves unchanged. The
     * return type only lets callers write throw rethrow(e), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
