// Stand-in for CameraX's MeteringPoint (androidx.camera:camera-core).
package androidx.camera.core;

public class MeteringPoint {
    MeteringPoint() {
    }
}
