// Stand-in for CameraX's FocusMeteringAction (androidx.camera:camera-core).
package androidx.camera.core;

public final class FocusMeteringAction {
    FocusMeteringAction() {
    }

    public static final class Builder {
        public Builder(MeteringPoint point, int meteringMode) {
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction();
        }
    }
}
