/*
 * Marker binder interface for camera-move-canceled listeners, declaring no methods.
 */
package maps.delegate;

import android.os.IInterface;

public interface OnCameraMoveCanceledListener extends IInterface {
}
