/*
 * Builds a capture session with one surface, backed by an offscreen SurfaceTexture whose size is
 * chosen from the camera's output sizes for format 34. The constructor picks the size, makes a
 * Surface from the texture, wraps it in an ImmediateSurface and adds it to a SessionConfig built
 * from MeteringConfig. A listener on the surface's termination future releases both the Surface
 * and the SurfaceTexture, so they live until that surface is terminated. All work happens in the
 * constructor; the fields only expose its result.
 */
package background.tasks;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImmediateSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;

import app.camera.CameraCharacteristicsWrapper;
import app.camera.quirks.RepeatingSurfaceSizes;

import com.google.common.util.concurrent.ListenableFuture;

import executors.CameraExecutors;

import logging.CameraLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class MeteringSurfaceSession {
    public final SessionConfig sessionConfig;
    /**
     * Its quirk field decides whether small sizes are filtered out during size selection.
     */
    public final RepeatingSurfaceSizes sizeSelector = new RepeatingSurfaceSizes();
    public DeferrableSurface deferrableSurface;

    /**
     * A minimal use-case config whose only option is a SessionOptionUnpacker at OPTIONAL priority;
     * it is passed to SessionConfig.Builder.createFrom below.
     */
    public static class MeteringConfig implements UseCaseConfig<UseCase> {
        public final Config options;

        public MeteringConfig() {
            MutableOptionsBundle bundle = MutableOptionsBundle.create();
            bundle.insertOption(UseCaseConfig.o, Config.OptionPriority.OPTIONAL, new SessionOptionUnpacker());
            this.options = bundle;
        }

        @Override
        public Config getConfig() {
            return this.options;
        }
    }

    public MeteringSurfaceSession(CameraCharacteristicsWrapper characteristics, DisplayInfoManager displayInfoManager) {
        Size size;
        MeteringConfig meteringConfig = new MeteringConfig();
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // The labelled block lets the search loop assign size and jump straight past the fallback
        // to the smallest size.
        selection: {
            // Without a stream configuration map, or when there are no sizes for format 34, the
            // texture falls back to a 0x0 buffer.
            if (streamConfigurationMap == null) {
                CameraLogger.isLoggable("MeteringRepeating", 6);
                size = new Size(0, 0);
            } else {
                Size[] outputSizes = streamConfigurationMap.getOutputSizes(34);
                if (outputSizes != null) {
                    // When the quirk is set and its static a() returns true, sizes smaller than
                    // MIN_SIZE under SIZE_COMPARATOR are dropped; if none remain, get(0) below
                    // throws.
                    if (this.sizeSelector.quirk != null && RepeatingStreamConstraintForVideoRecordingQuirk.a()) {
                        ArrayList arrayList = new ArrayList();
                        for (Size size2 : outputSizes) {
                            if (RepeatingSurfaceSizes.SIZE_COMPARATOR.compare(size2, RepeatingSurfaceSizes.MIN_SIZE) >= 0) {
                                arrayList.add(size2);
                            }
                        }
                        outputSizes = (Size[]) arrayList.toArray(new Size[0]);
                    }
                    // Sorting the list view also sorts outputSizes, which it wraps
                    List asList = Arrays.asList(outputSizes);
                    Collections.sort(asList, SizeComparator.areaComparator);
                    Size previewSize = displayInfoManager.getPreviewSize();
                    // The target area is the preview area capped at 307200: a 1920x1080 preview
                    // (2073600) gives 307200, and a 320x240 preview gives 76800.
                    long min = Math.min((long) previewSize.getWidth() * previewSize.getHeight(), 307200L);
                    Size previous = null;
                    // Sizes are walked in ascending area. An exact match wins, otherwise the last
                    // size below the target does: with a target of 307200 over 320x240 and
                    // 800x600, 320x240 is picked.
                    for (Size size3 : outputSizes) {
                        long area = (long) size3.getWidth() * size3.getHeight();
                        if (area == min) {
                            size = size3;
                            break selection;
                        }
                        if (area > min) {
                            if (previous != null) {
                                size = previous;
                                break selection;
                            }
                            // If the very first size already exceeds the target there is no
                            // earlier one, so the loop exits to the smallest size.
                            break;
                        }
                        previous = size3;
                    }
                    // Also reached when every size is below the target, so the smallest size is
                    // chosen then as well, not the largest.
                    size = (Size) asList.get(0);
                } else {
                    CameraLogger.isLoggable("MeteringRepeating", 6);
                    size = new Size(0, 0);
                }
            }
        }
        Objects.toString(size);
        CameraLogger.isLoggable("MeteringRepeating", 3);
        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(surfaceTexture);
        SessionConfig.Builder builder = SessionConfig.Builder.createFrom(meteringConfig);
        builder.b.c = 1;
        DeferrableSurface immediateSurface = new ImmediateSurface(surface);
        this.deferrableSurface = immediateSurface;
        ListenableFuture terminationFuture = immediateSurface.getTerminationFuture();
        // The direct executor runs the release callback on whichever thread completes the
        // termination future.
        Executor executor = CameraExecutors.directExecutor();
        terminationFuture.addListener(new Futures.CallbackListener<>(terminationFuture, new FutureCallback() {
            @Override
            public void onSuccess(Object o) {
                Void result = (Void) o;
                // The Surface is released before the texture it was created from.
                surface.release();
                surfaceTexture.release();
            }

            @Override
            public void onFailure(Throwable th) {
                // A failed termination future is treated as impossible and rethrown, wrapped in an
                // IllegalStateException.
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
            }
        }), executor);
        // The surface stored in deferrableSurface is the session's only surface.
        builder.addSurface(this.deferrableSurface);
        this.sessionConfig = builder.build();
    }
}
