/*
 * Runs a CameraX capture screen inside a dialog that has no title bar. onCreateView inflates the
 * binding and launches a request for the camera and storage permissions, whose result goes to a
 * separate callback object. startCamera fetches the process camera provider asynchronously, wires
 * the touch, zoom, close, switch and capture controls, and chooses the directory that photos are
 * written to. This class never assigns the provider, camera or image-capture fields, so every use
 * here null-checks them. The view model is resolved lazily against the activity, so the first read
 * must come after the fragment is attached.
 */
package Fragment.CameraDialogFragment;

import Activity.ValvoVelDetailActivity.ValvoVelDetailViewModel;

import SelvoVex.databinding.CameraFragmentBinding;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.LiveDataDispatcher;
import app.TaggedClickListener;

import androidx.camera.core.CameraSelector;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.core.content.ContextCompat;

import app.dispatch.DispatchRunnable;
import app.dispatch.FragmentTouchListener;

import kotlin.jvm.internal.Intrinsics;

import app.itinerary2.ViewClickHandler;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Reflection;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import background.tasks.CallbackDispatcher;

import app.ui.ActionClickListener;

import kotlin.collections.ArraysKt;

public final class CameraDialogFragment extends DialogFragment {
  /**
   * Starting position of the zoom seek bar, which maps to linear zoom 0, the widest view.
   */
  public static final int INITIAL_VALUE = 0;
  @Nullable
  public CameraFragmentBinding binding;
  @Nullable
  public ProcessCameraProvider cameraProvider;
  @Nullable
  public Camera camera;
  @Nullable
  public ImageCapture imageCapture;
  /**
   * Set by startCamera to an app folder under the first external media directory, or to internal
   * storage as a fallback; it is uninitialized before that call.
   */
  public File outputDirectory;
  /**
   * Defaults to the back camera.
   */
  @NotNull
  public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
  // view model shared with the hosting activity
  @NotNull
  public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
          ValvoVelDetailViewModel.class), new CameraDialogFragment$ViewModelStoreProvider(this), new CameraDialogFragment$ViewModelFactoryProvider(this));

  public CameraDialogFragment() {
  }

  @Override
  @NotNull
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // The title feature must be removed before the dialog's content is set, which DialogFragment
    // does after onCreateDialog returns.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  /**
   * Observes with the view lifecycle owner, so the observer is dropped when the view is destroyed;
   * calling this before onCreateView or after onDestroyView throws IllegalStateException.
   */
  public final void observeViewModel() {
    ((ValvoVelDetailViewModel)viewModel.getValue()).getCameraLiveData().
            observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 7));
  }

  @SuppressLint({"ClickableViewAccessibility", "RestrictedApi"})
  public final void startCamera() {
    // getInstance returns a future, and the provider is only usable inside the listener, which
    // runs on the main thread through the main executor.
    ListenableFuture<ProcessCameraProvider> processCameraProvider = ProcessCameraProvider.getInstance(requireActivity());
    DispatchRunnable dispatchRunnable = new DispatchRunnable(this, processCameraProvider, 0);
    //        par1: runnable par2:executor
    Executor executor = ContextCompat.getMainExecutor(requireActivity());
    processCameraProvider.addListener(dispatchRunnable, executor);
    // Each binding access is null-checked, so if startCamera runs without an inflated view, no
    // control gets a listener.
    CameraFragmentBinding binding = this.binding;
    if (binding != null) {
      FrameLayout frameLayout = binding.cameraLayout;
      if (frameLayout != null) {
        frameLayout.setOnTouchListener(new FragmentTouchListener(this, 0));
      }
    }
    CameraFragmentBinding binding2 = this.binding;
    FrameLayout frameLayout2 = null;
    SeekBar seekBar = binding2 != null ? binding2.zoomSeekBar : null;
    if (seekBar != null) {
      seekBar.setProgress(INITIAL_VALUE);
    }
    CameraFragmentBinding cameraFragmentBinding = this.binding;
    if (cameraFragmentBinding != null) {
      SeekBar seekBar2 = cameraFragmentBinding.zoomSeekBar;
      if (seekBar2 != null) {
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
          @Override
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            CameraControl control;
            // The camera is null until something binds it, and zoom moves before then are ignored;
            // for example, progress 40 gives a linear zoom of 0.4 if the bar's maximum is 100.
            Camera currentCamera = CameraDialogFragment.this.camera;
            if (currentCamera != null && (control = currentCamera.getCameraControl()) != null) {
              // seek bar progress scaled to 0..1
              control.setLinearZoom(((float) progress) / 100.0f);
            }
          }

          @Override
          public void onStartTrackingTouch(SeekBar seekBar) {
          }

          @Override
          public void onStopTrackingTouch(SeekBar seekBar) {
          }
        });
      }
    }
    CameraFragmentBinding binding3 = this.binding;
    if (binding3 != null) {
      FrameLayout frameLayout3 = binding3.closeButton;
      if (frameLayout3 != null) {
        frameLayout3.setOnClickListener(new ActionClickListener(this, 6));
      }
    }
    CameraFragmentBinding binding4 = this.binding;
    if (binding4 != null) {
      FrameLayout frameLayout4 = binding4.switchButton;
      if (frameLayout4 != null) {
        frameLayout4.setOnClickListener(new ViewClickHandler(this, 4));
      }
    }
    Executors.newSingleThreadExecutor();
    File[] externalMediaDirs = requireActivity().getExternalMediaDirs();
    Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "requireActivity().externalMediaDirs");
    // firstOrNull yields null for an empty array, and also when the first slot itself holds null.
    File mediaDir = ArraysKt.firstOrNull(externalMediaDirs);
    File directory = null;
    File appDir = null;
    if (mediaDir != null) {
      appDir = new File(mediaDir, "SelvoVex");
      // mkdirs returns false both on failure and when the folder already exists, so its result is
      // ignored and the exists check below decides instead.
      appDir.mkdirs();
    }
    if (appDir != null && !(appDir.exists())) {
      appDir = null;
    }
    // Internal app storage is used when there is no external media directory or the SelvoVex
    // folder could not be created.
    if (appDir != null) {
      directory = appDir;
    } else {
      File filesDir = requireActivity().getFilesDir();
      Intrinsics.checkNotNullExpressionValue(filesDir, "requireActivity().filesDir");
      directory = filesDir;
    }
    this.outputDirectory = directory;
    CameraFragmentBinding binding5 = this.binding;
    FrameLayout frameLayout5 = binding5 != null ? binding5.captureButton : null;
    if (frameLayout5 != null) {
      // 0 is View.VISIBLE, and the button is then shown at 70 percent opacity.
      frameLayout5.setVisibility(0);
    }
    CameraFragmentBinding binding6 = this.binding;
    View view = binding6 != null ? binding6.captureButton : null;
    if (view != null) {
      view.setAlpha(0.7f);
    }
    CameraFragmentBinding binding7 = this.binding;
    if (binding7 != null) {
      frameLayout2 = binding7.captureButton;
    }
    if (frameLayout2 != null) {
      frameLayout2.setOnClickListener(new TaggedClickListener(this, 9));
    }
  }

  @NotNull
  @Override
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    binding = CameraFragmentBinding.inflate(inflater, container, false);
    // The permissions are requested every time the view is created; the result map goes to the
    // CallbackDispatcher, and the null argument means no launch options.
    registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CallbackDispatcher(this, 5)).
            launch(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, null);
    CameraFragmentBinding binding = this.binding;
    // checkNotNull throws if inflation left the binding null; its root view becomes the dialog's
    // content.
    Intrinsics.checkNotNull(binding);
    return binding.rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}
