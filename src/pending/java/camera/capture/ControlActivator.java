/*
 * Switches a Camera2CameraControl between active and inactive, doing work only when the requested
 * state differs from the current one.
 */
package camera.capture;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.interop.Camera2CameraControl;

import app.MiscUtils;

import background.tasks.CameraControlTask;

import futures.FutureAdapter;

public final class ControlActivator implements Runnable {
    public final Camera2CameraControl control;
    public final boolean active;

    public ControlActivator(final Camera2CameraControl control, final boolean active) {
        this.control = control;
        this.active = active;
    }

    @Override
    public final void run() {
        Camera2CameraControl control = this.control;
        boolean active = this.active;
        // Requesting the current state again is a no-op, so a deferred update is not queued twice.
        if (control.mIsActive != active) {
            control.mIsActive = active;
            if (active) {
                // Apply an update that was deferred while the control was inactive.
                if (control.mPendingUpdate) {
                    Camera2CameraControlImpl impl = control.mCamera2CameraControlImpl;
                    // The deferred update runs on the implementation's executor as a
                    // CameraControlTask built with argument 0, and clearing the flag means it is
                    // applied once.
                    impl.mExecutor.execute(new CameraControlTask(impl, 0));
                    control.mPendingUpdate = false;
                }
            } else {
                // Going inactive cancels any in-flight completer with a message and drops it, so a
                // later capture result cannot resolve it.
                FutureAdapter.Resolver<Void> completer = control.mCompleter;
                if (completer != null) {
                    MiscUtils.cancelCompleter("The camera control has became inactive.", completer);
                    control.mCompleter = null;
                }
            }
        }
    }
}
