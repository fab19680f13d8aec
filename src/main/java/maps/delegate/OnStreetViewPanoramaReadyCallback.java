/*
 * Marker binder interface for street-view ready callbacks, declaring no methods.
 */
package maps.delegate;

import android.os.IInterface;

public interface OnStreetViewPanoramaReadyCallback extends IInterface {
}
