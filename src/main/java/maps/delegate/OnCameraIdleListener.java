/*
 * Marker binder interface for camera-idle listeners, declaring no methods.
 */
package maps.delegate;

import android.os.IInterface;

public interface OnCameraIdleListener extends IInterface {
}
