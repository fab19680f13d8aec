/*
 * Runs the camera page of the scan dialog and shares a SearchPoiMapViewModel with the host
 * activity. onCreateView inflates the views and records whether the view model already holds a POI
 * value. It also observes the POI and message LiveData and launches a request for camera and
 * storage-read permissions, whose result goes to a CompositeCallback. startCamera requests the
 * ProcessCameraProvider asynchronously and wires up tap-to-focus, the zoom slider and the
 * switch-camera and shutter cards. It also chooses where photos are written. The camera, provider
 * and capture fields start null, and their readers null-check them.
 */
package Fragment.ScanBookDialogFragment.PageFragment;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;

import SelvoVex.databinding.CameraFragmentBinding;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.SwitchClickListener;
import app.TaggedClickListener;
import app.UiEventObserver;
import app.UiUpdateObserver;

import app.callback.CompositeCallback;

import camera.BackgroundTask;
import camera.TapToFocusListener;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;

public final class CameraFragment extends Fragment {
    public static final int DEFAULT_VALUE;
    /**
     * Null before onCreateView; startCamera checks it before each use, so calling it without a
     * view wires nothing.
     */
    @Nullable
    public CameraFragmentBinding binding;
    /**
     * Capture use case; it starts null and must be null-checked by readers.
     */
    @Nullable
    public ImageCapture imageCapture;
    /**
     * Null until startCamera finishes; it holds either the SelvoVex folder under a media directory
     * or the app's internal files directory.
     */
    public File outputDirectory;
    /**
     * Null until the provider future completes; the capture callback unbinds all use cases through
     * it when it is set.
     */
    @Nullable
    public ProcessCameraProvider cameraProvider;
    /**
     * Read by the zoom listener, so slider moves before a camera is bound change nothing.
     */
    @Nullable
    public Camera camera;
    /**
     * Resolved on the first getViewModel call. Because the store and factory come from the
     * activity, this is the same instance that ScanBookDialogFragment gets for the same class.
     */
    @NotNull
    public final Lazy viewModelDelegate;
    /**
     * Starts true.
     */
    public boolean isFlashEnabled;
    /**
     * Starts as the back camera.
     */
    @NotNull
    public CameraSelector cameraSelector;
    /** Whether the search results observed next are the ones already held when the page opened. */
    public boolean firstShow;

    static {
        DEFAULT_VALUE = 0;
    }

    public CameraFragment() {
        // The suppliers call requireActivity only when the lazy value is first read, so
        // constructing the fragment before it is attached is fine.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchPoiMapViewModel.class), new CameraViewModelStoreSupplier(this), new CameraViewModelFactorySupplier(this));
        this.isFlashEnabled = true;
        final CameraSelector defaultBackCamera = CameraSelector.DEFAULT_BACK_CAMERA;
        this.cameraSelector = defaultBackCamera;
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle bundle) {
        super.onViewStateRestored(bundle);
    }

    public final SearchPoiMapViewModel getViewModel() {
        return (SearchPoiMapViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * The fragment must be attached, because requireActivity throws otherwise. Provider setup
     * finishes later, while the view wiring and the directory choice happen immediately.
     */
    @SuppressLint({ "ClickableViewAccessibility", "RestrictedApi" })
    public final void startCamera() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this.requireActivity());
        final BackgroundTask providerListener = new BackgroundTask(this, cameraProviderFuture, 0);
        final Executor mainExecutor = ContextCompat.getMainExecutor(this.requireActivity());
        // The future completes asynchronously; BackgroundTask then runs on the main thread with
        // the ready provider future.
        cameraProviderFuture.addListener(providerListener, mainExecutor);
        final CameraFragmentBinding binding = this.binding;
        if (binding != null) {
            final FrameLayout viewFinder = binding.viewFinder;
            if (viewFinder != null) {
                viewFinder.setOnTouchListener(new TapToFocusListener(this));
            }
        }
        final CameraFragmentBinding binding2 = this.binding;
        final SeekBar seekBar = binding2 != null ? binding2.zoomSeekBar : null;
        if (seekBar != null) {
            // Resets the slider to its minimum, so it starts at the lowest zoom position.
            seekBar.setProgress(0);
        }
        final CameraFragmentBinding binding3 = this.binding;
        if (binding3 != null) {
            final SeekBar zoomSeekBar = binding3.zoomSeekBar;
            if (zoomSeekBar != null) {
                zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(@Nullable final SeekBar seekBar, final int n, final boolean b) {
                        final Camera camera = CameraFragment.this.camera;
                        if (camera != null) {
                            final CameraControl cameraControl = camera.getCameraControl();
                            if (cameraControl != null) {
                                // Seek bar progress 0..100 maps to linear zoom 0..1
                                cameraControl.setLinearZoom(n / 100.0f);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(@Nullable final SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(@Nullable final SeekBar seekBar) {
                    }
                });
            }
        }
        final CameraFragmentBinding binding4 = this.binding;
        if (binding4 != null) {
            final FrameLayout changeCameraCard = binding4.changeCameraCard;
            if (changeCameraCard != null) {
                changeCameraCard.setOnClickListener(new TaggedClickListener(this, 12));
            }
        }
        final CameraFragmentBinding binding5 = this.binding;
        if (binding5 != null) {
            final FrameLayout photoGraphCard = binding5.photoGraphCard;
            if (photoGraphCard != null) {
                photoGraphCard.setOnClickListener(new SwitchClickListener(this, 10));
            }
        }
        Executors.newSingleThreadExecutor();
        // Picks one of the external media dirs and creates a SelvoVex folder inside it; mkdirs
        // returns false if the folder already exists, so exists is checked afterwards.
        final File[] externalMediaDirs = this.requireActivity().getExternalMediaDirs();
        // firstOrNull returns null for an empty array, and the entry itself may be null when that
        // storage is unavailable; both cases lead to mkdirs being null.
        final File mediaDir = ArraysKt.firstOrNull(externalMediaDirs);
        File mkdirs;
        if (mediaDir != null) {
            mkdirs = new File(mediaDir, "SelvoVex");
            mkdirs.mkdirs();
        }
        else {
            mkdirs = null;
        }
        // Fall back to the app's internal files directory when no media directory is usable
        File outputDirectory;
        if (mkdirs != null && mkdirs.exists()) {
            outputDirectory = mkdirs;
        }
        else {
            outputDirectory = this.requireActivity().getFilesDir();
        }
        // Example: with a usable media directory M, this is M/SelvoVex; with none, it is filesDir.
        this.outputDirectory = outputDirectory;
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        this.binding = CameraFragmentBinding.inflate(layoutInflater, viewGroup, false);
        // LiveData replays its current value to a new observer, so this flag records that the
        // first value the observer receives predates this view.
        this.firstShow = this.getViewModel().getPoiLiveData().getValue() != null;
        // Both observers use the view lifecycle, so they stop when the view is destroyed and
        // attach again with a new view.
        this.getViewModel().getPoiLiveData().observe(this.getViewLifecycleOwner(), new UiUpdateObserver(this, 14));
        this.getViewModel().getMessageLiveData().observe(this.getViewLifecycleOwner(), new UiEventObserver(this, 11));
        // Asks for camera and storage-read access together; the combined grant map goes to
        // CompositeCallback.
        this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CompositeCallback(this, 2)).launch(new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE" }, null);
        // binding was assigned just above, so requireNonNull only guards the nullable type.
        final View rootView = Objects.requireNonNull(this.binding).rootView;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
    }
}
