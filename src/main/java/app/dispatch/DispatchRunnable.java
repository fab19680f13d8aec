/*
 * Runs deferred camera-dialog work chosen by type. Case 0 finishes CameraX setup once the provider
 * future is ready: it builds a preview fed into the fragment's view finder and an image-capture
 * use case, then binds both to the fragment's lifecycle. Case 1 releases a Surface and a
 * SurfaceTexture. Case 0 writes cameraProvider, imageCapture and camera on the fragment, and the
 * tap-to-focus listener later reads camera.
 */
package app.dispatch;

import Fragment.CameraDialogFragment.CameraDialogFragment;

import SelvoVex.databinding.CameraFragmentBinding;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import java.util.concurrent.Future;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred actions. type picks the case, and first and second must be the
 * exact types that case casts to. Any type not listed does nothing.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); only 0 and 1 have branches.
     */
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
        try {
            int type = this.type;
            Camera noCamera = null;
            switch (type) {
                case 0: {
                    CameraDialogFragment cameraDialogFragment = (CameraDialogFragment) this.first;
                    Future cameraProviderFuture = (ListenableFuture) this.second;
                    int initialValue = CameraDialogFragment.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(cameraDialogFragment, "this$0");
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    // get() blocks until the future completes, so running this early stalls the
                    // calling thread; a failed future throws a checked exception that ends up in
                    // sneakyThrow below.
                    cameraDialogFragment.cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
                    Preview preview = new Preview.Builder().build();
                    CameraFragmentBinding cameraFragmentBinding = cameraDialogFragment.binding;
                    PreviewView previewView;
                    Preview.SurfaceProvider surfaceProvider = null;
                    // With no binding or view finder the preview gets a null surface provider and
                    // has nowhere to draw.
                    if (cameraFragmentBinding != null && (previewView = cameraFragmentBinding.viewFinder) != null) {
                        surfaceProvider = previewView.getSurfaceProvider();
                    }
                    preview.setSurfaceProvider(surfaceProvider);
                    ImageCapture.Builder builder = new ImageCapture.Builder();
                    // Capture favours quality over latency, always fires the flash, and targets
                    // natural rotation.
                    builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY);
                    builder.setFlashMode(ImageCapture.FLASH_MODE_ON);
                    builder.setTargetRotation(Surface.ROTATION_0);
                    cameraDialogFragment.imageCapture = builder.build();
                    CameraSelector cameraSelector = cameraDialogFragment.cameraSelector;
                    // Binding errors are swallowed here, which leaves camera holding its previous
                    // value.
                    try {
                        ProcessCameraProvider processCameraProvider = cameraDialogFragment.cameraProvider;
                        if (processCameraProvider != null) {
                            // Clearing earlier use cases first means running case 0 again replaces
                            // the old binding instead of adding to it.
                            processCameraProvider.unbindAll();
                        }
                        ProcessCameraProvider processCameraProvider2 = cameraDialogFragment.cameraProvider;
                        cameraDialogFragment.camera = processCameraProvider2 != null
                                ? processCameraProvider2.bindToLifecycle(cameraDialogFragment, cameraSelector, preview, cameraDialogFragment.imageCapture)
                                : noCamera;
                    } catch (Exception ignored) {
                    }
                    return;
                }
                case 1: {
                    ((Surface) this.first).release();
                    ((SurfaceTexture) this.second).release();
                    // Neither object is null-checked, so both operands must be non-null.
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Every failure, including checked ones from get(), leaves run() unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the dispatched actions without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
