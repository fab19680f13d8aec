// Stand-in for CameraX's MeteringPointFactory (androidx.camera:camera-core).
package androidx.camera.core;

public class MeteringPointFactory {
    public final MeteringPoint createPoint(float x, float y, float size) {
        return new MeteringPoint();
    }
}
