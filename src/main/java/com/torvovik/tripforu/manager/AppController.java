/*
 * Holds app-wide state that is set up once. The first getInstance call initializes Realm and the
 * other managers, starts a background sample-schedule load, and connects a Google Play services
 * client for location. Once that client connects, it requests balanced-power location updates and
 * stores each fix. getCurrentLocation returns the stored fix, or a fixed fallback coordinate while
 * the fix is still unset or equals one specific coordinate.
 */
package com.torvovik.tripforu.manager;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.torvovik.tripforu.activity.TripForUApplication;
import com.torvovik.tripforu.manager.control.Block;
import com.torvovik.tripforu.manager.control.GCD;
import com.torvovik.tripforu.realm.controller.RealmHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

public class AppController implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
{
    private static AppController instance;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    private Location currentLocation;


    /**
     * Creates the single instance on the first call, so the constructor's side effects (Realm
     * init, client connect, background load) happen then.
     */
    public static AppController getInstance()
    {
        if(instance == null)
        {
            instance = new AppController();
        }
        return instance;
    }

    private AppController()
    {
        RealmHelper.initRealm();
        DataManager.getInstance();
        ScheduleManager.getInstance();
        ObjectManager.getInstance();

        // Location updates start once the client has connected (onConnected).
        apiClient = new GoogleApiClient.Builder(TripForUApplication.getAppContext())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        apiClient.connect();

        GCD.dispatch("back", new Block()
        {
            @Override
            public void execute()
            {
                DataManager.getInstance().getSampleSchedule(true, false);
            }
        });

        // Starts at 0,0 so getCurrentLocation has a value to check before the first fix;
        // getCurrentLocation treats that pair as no fix yet.
        currentLocation = new Location("currentCoord");
        currentLocation.setLatitude(0.0);
        currentLocation.setLongitude(0.0);
    }

    @Override
    public void finalize() { }

    @Override
    public void onConnected(Bundle bundle)
    {
        requestLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        // Reconnects at once, and onConnected then requests location updates again.
        apiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        Log.i("TAGGGGGG", "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    private void requestLocationUpdates()
    {
        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        try
        {
            // Throws SecurityException when location permission is missing. In that case no
            // updates arrive and getCurrentLocation keeps returning the fallback.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient,
                                                                locationRequest, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location)
                    {
                        currentLocation = location;
                    }
                });
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
    }

    public Location getCurrentLocation()
    {
        // Uses exact double comparison, so only these precise coordinates or exactly 0,0 are
        // swapped for the fallback. The swap edits the stored Location in place, so later calls
        // see the fallback until a new fix replaces the object.
        if(currentLocation.getLatitude() == 37.785834 && currentLocation.getLongitude() == -122.406417)
        {
            currentLocation.setLatitude(25.0339639);
            currentLocation.setLongitude(121.5644722);

        }
        else if(currentLocation.getLatitude() == 0.0 && currentLocation.getLongitude() == 0.0)
        {
            currentLocation.setLatitude(25.0339639);
            currentLocation.setLongitude(121.5644722);
        }

        return currentLocation;
    }

}
