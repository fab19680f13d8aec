/*
 * Binder interface that exposes the map's visible region.
 */
package maps.delegate;

import android.os.IInterface;

import com.google.android.gms.maps.model.VisibleRegion;

public interface ProjectionDelegate extends IInterface {
    VisibleRegion getVisibleRegion();
}
