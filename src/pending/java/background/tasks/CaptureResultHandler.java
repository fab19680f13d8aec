/*
 * Turns a capture result into the next future of a camera pipeline, using the owner object and
 * request type it was built with. When d_2.a accepts the type and the result, apply sets the
 * owner's field f to c_2.j. It always returns whatever owner.h.a produces for that same result.
 */
package background.tasks;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;

public final class CaptureResultHandler implements AsyncFunction {
    public final int requestType;
    public final androidx.camera.camera2.internal.d_2.c_2 owner;

    @Override
    public final ListenableFuture apply(Object obj) {
        androidx.camera.camera2.internal.d_2.c_2 pipeline = this.owner;
        int type = this.requestType;
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        // A null owner fails here rather than at the field accesses below.
        Objects.requireNonNull(pipeline);
        if (androidx.camera.camera2.internal.d_2.a(type, totalCaptureResult)) {
            pipeline.f = androidx.camera.camera2.internal.d_2.c_2.j;
        }
        return pipeline.h.a(totalCaptureResult);
    }

    public CaptureResultHandler(androidx.camera.camera2.internal.d_2.c_2 owner, int requestType) {
        this.owner = owner;
        this.requestType = requestType;
    }
}
