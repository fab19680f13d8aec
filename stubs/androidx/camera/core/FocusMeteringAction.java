// Stand-in for CameraX's FocusMeteringAction (androidx.camera:camera-core).
package androidx.camera.core;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;

    private final MeteringPoint point;
    private final int meteringMode;

    FocusMeteringAction(MeteringPoint point, int meteringMode) {
        this.point = point;
        this.meteringMode = meteringMode;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private final int meteringMode;

        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
            this.meteringMode = meteringMode;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point, meteringMode);
        }
    }
}
