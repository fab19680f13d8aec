/*
 * Marker binder interface for map-click listeners, declaring no methods.
 */
package maps.delegate;

import android.os.IInterface;

public interface OnMapClickListener extends IInterface {
}
