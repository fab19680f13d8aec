// Stand-in for Google Play services' LocationRequest (play-services-location): the updates come from every enabled
// provider of Android's LocationManager whatever the priority asked for.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    public LocationRequest setPriority(int priority) {
        return this;
    }
}
