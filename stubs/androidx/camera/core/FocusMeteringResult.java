// Stand-in for CameraX's FocusMeteringResult (androidx.camera:camera-core).
package androidx.camera.core;

public final class FocusMeteringResult {
    private FocusMeteringResult() {
    }

    public static FocusMeteringResult create() {
        return new FocusMeteringResult();
    }
}
