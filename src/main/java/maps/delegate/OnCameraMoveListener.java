/*
 * Marker binder interface for camera-move listeners, declaring no methods.
 */
package maps.delegate;

import android.os.IInterface;

public interface OnCameraMoveListener extends IInterface {
}
