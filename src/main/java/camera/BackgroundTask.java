/*
 * Defers camera setup for a CameraFragment until its camera provider future can be read. Task 0
 * takes the provider from the future, builds a preview fed to the fragment's view finder and a
 * still-capture use case, releases whatever the provider had bound, and binds the fragment's
 * selector, preview and capture to the fragment's lifecycle. The provider, imageCapture and camera
 * are written back onto the fragment, where TapToFocusListener later reads camera and binding.
 */
package camera;

import Fragment.ScanBookDialogFragment.PageFragment.CameraFragment;

import SelvoVex.databinding.CameraFragmentBinding;

import android.view.Surface;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable shared by many posted tasks. taskId picks the branch, and payload and extra are
 * cast to the types that branch expects, so a mismatched pair fails with ClassCastException. Ids
 * without a case do nothing.
 */
public final class BackgroundTask implements Runnable {
    public final int taskId;     
    public final Object extra;
    public final Object payload; 

    /**
     * Arguments come in the order payload, extra, id; for task 0 that is the fragment, then the
     * provider future.
     */
    public BackgroundTask(Object payload, Object extra, int id) {
        this.taskId = id;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        switch (taskId) {
        case 0:
          {
          CameraFragment fragment = (CameraFragment) payload;
          ListenableFuture cameraProviderFuture = (ListenableFuture) extra;
          int i = CameraFragment.DEFAULT_VALUE;
          Intrinsics.checkNotNullParameter(fragment, "this$0");
          Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
          Object object;
          try {
              // get() blocks until the future completes, so running this before then stalls the
              // thread it runs on.
              object = cameraProviderFuture.get();
          } catch (Exception e) {
              // checked exceptions of the future are passed on unchanged
              throw rethrow(e);
          }
          fragment.cameraProvider = (ProcessCameraProvider) object;
          Preview preview = new Preview.Builder().build();
          CameraFragmentBinding cameraFragmentBinding = fragment.binding;
          PreviewView viewFinder = cameraFragmentBinding != null ? cameraFragmentBinding.viewFinder : null;
          // With no binding or no view finder, the preview gets a null surface provider and shows
          // no frames.
          preview.setSurfaceProvider(viewFinder != null ? viewFinder.getSurfaceProvider() : null);
          ImageCapture.Builder builder = new ImageCapture.Builder();
          builder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY);
          builder.setFlashMode(ImageCapture.FLASH_MODE_ON);
          builder.setTargetRotation(Surface.ROTATION_0);
          fragment.imageCapture = builder.build();
          CameraSelector cameraSelector = fragment.cameraSelector;
          try {
              ProcessCameraProvider processCameraProvider = fragment.cameraProvider;
              if (processCameraProvider != null) {
                  // Everything bound before is released first, so repeated runs replace the old
                  // use cases instead of adding to them.
                  processCameraProvider.unbindAll();
              }
              ProcessCameraProvider processCameraProvider2 = fragment.cameraProvider;
              // If binding throws, the empty catch swallows it and fragment.camera keeps its
              // previous value; with no provider, camera becomes null.
              fragment.camera = processCameraProvider2 != null  ? processCameraProvider2.bindToLifecycle(fragment, cameraSelector, preview, fragment.imageCapture) : null;
          } catch (Exception unused) {
          }
          return;
          }
          
        }        
    }

    /**
     * The cast to the inferred type parameter is erased at run time, so any Throwable, checked or
     * not, is thrown without being declared. The RuntimeException return type only lets callers
     * write throw rethrow(e); nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
