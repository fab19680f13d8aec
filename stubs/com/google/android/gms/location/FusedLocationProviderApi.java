// Stand-in for Google Play services' FusedLocationProviderApi (play-services-location): location updates from
// Android's LocationManager, every enabled provider, delivered on the main thread.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    default void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            // The request is ignored, and updates come with no minimum time or distance.
            manager.requestLocationUpdates(provider, 0L, 0f, listener::onLocationChanged, Looper.getMainLooper());
        }
    }
}
