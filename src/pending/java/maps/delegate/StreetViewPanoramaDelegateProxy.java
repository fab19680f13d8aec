/*
 * Binder proxy for the street-view panorama, tied to its remote interface name; it adds no calls
 * of its own.
 */
package maps.delegate;

import android.os.IBinder;

import binder.ProxyBase;

public final class StreetViewPanoramaDelegateProxy extends ProxyBase implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate", 1);
    }
}
