// Stand-in for CameraX's UseCase (androidx.camera:camera-core): remembers the camera it is bound to.
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    /** The camera this use case is bound to, or null. */
    public Camera getCamera() {
        return camera;
    }

    /** Binds to camera, or unbinds with null; called by ProcessCameraProvider. */
    public void bindToCamera(Camera camera) {
        this.camera = camera;
    }
}
