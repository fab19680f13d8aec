/*
 * Watches camera capture results and resolves the pending completer held by a Camera2CameraControl
 * once the result for its tagged request arrives.
 */
package camera.capture;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;

import futures.FutureAdapter;

import tags.CaptureTags;

public final class CaptureResultListener implements Camera2CameraControlImpl.CaptureResultListener {
    public final Camera2CameraControl control;

    public CaptureResultListener(final Camera2CameraControl control) {
        this.control = control;
    }

    @Override
    public final boolean onCaptureResult(final TotalCaptureResult totalCaptureResult) {
        Camera2CameraControl control = this.control;
        Object tag;
        Integer integer;
        FutureAdapter.Resolver<Void> completer;
        // Only the request tagged with the pending completer's hash completes it.
        if (control.mCompleter != null && (tag = totalCaptureResult.getRequest().getTag()) instanceof CaptureTags
                && (integer = (Integer) ((CaptureTags) tag).values.get("Camera2CameraControl")) != null
                && integer.equals(control.mCompleter.hashCode())) {
            // The completer is cleared from the control before it is resolved, so a later matching
            // result cannot resolve it a second time.
            completer = control.mCompleter;
            control.mCompleter = null;
        } else {
            // Untagged requests, other tags, non-matching hashes and results with no pending
            // completer leave the control untouched.
            completer = null;
        }
        if (completer != null) {
            completer.resolve(null);
        }
        // Returning false keeps this listener registered for further capture results.
        return false;
    }
}
