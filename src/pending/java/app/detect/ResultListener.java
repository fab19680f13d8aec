/*
 * A single-method callback that is handed a DetectionRequest; ModuleDetector holds one as its
 * callback.
 */
package app.detect;

public interface ResultListener {
    void onResult(DetectionRequest request);
}
