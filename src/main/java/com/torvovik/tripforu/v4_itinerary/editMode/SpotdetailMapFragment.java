/*
 * Shows one position on a Google MapView with a marker, along with zoom in, zoom out and
 * my-location buttons. The map is requested asynchronously in onCreateView. onMapReady then stores
 * the map, starts a GoogleApiClient for location, centres the camera on the position, and only
 * after that wires the buttons, which all need the map. Location results land in the shared
 * latitude and longitude fields, which the my-location button reads. Fragment lifecycle callbacks
 * are passed on to the MapView.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.fragment.TripForUBaseFragment;
import com.torvovik.tripforu.utility.PermissionUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

public class SpotdetailMapFragment extends TripForUBaseFragment
implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

    View rootView;
    MapView mapView;
    private Context context;
    private ImageView zoomInButton, zoomOutButton, myLocationButton;
    private GoogleMap googleMap;
    /**
     * The position is kept both here and in the arguments, so onCreate can restore it on an
     * instance that newInstance did not build.
     */
    private LatLng position;
    private GoogleApiClient apiClient;
    private LocationManager locationManager;
    private FusedLocationProviderClient locationClient;
    /**
     * These hold the last known device location. Both stay 0 until a location arrives, and 0,0
     * together is treated as no location yet.
     */
    private double latitude, longitude;

    public static SpotdetailMapFragment newInstance(Context context, LatLng position) {
        SpotdetailMapFragment fragment = new SpotdetailMapFragment();
        fragment.context = context;
        fragment.position = position;
        Bundle args = new Bundle();
        args.putParcelable("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (position == null && args != null)
            position = args.getParcelable("position");
        // Falls back to the hosting activity, because context is not saved in the arguments.
        if (context == null)
            context = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_spotdetail_mapview, container, false);

        zoomInButton = rootView.findViewById(R.id.mapZoomIn);
        zoomOutButton= rootView.findViewById(R.id.mapZoomOut);
        myLocationButton=rootView.findViewById(R.id.mapMyLocation);

        mapView = (MapView) rootView.findViewById(R.id.mapView);
        // Passing savedInstanceState lets the MapView restore its own state.
        mapView.onCreate(savedInstanceState);

        // MapView needs its lifecycle calls passed on by hand. onCreate is passed here and the
        // rest from the matching fragment callbacks.
        mapView.getMapAsync(this);

        try {
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupMap();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment, the reverse of onResume, where the fragment
        // resumes first.
        mapView.onPause();
        super.onPause();
    }

    private void setupMap(){
    }

    /**
     * This is called only from onMapReady, so googleMap is already set before any of these
     * handlers can run.
     */
    private void setupListeners(){
        zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraUpdate zoom = CameraUpdateFactory.zoomIn();
                googleMap.animateCamera(zoom);
            }
        });
        zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraUpdate zoom = CameraUpdateFactory.zoomOut();
                googleMap.animateCamera(zoom);
            }
        });
        myLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requestLastLocation answers asynchronously, so the camera move below uses
                // whatever latitude and longitude were stored before this tap. A new result is
                // only used on a later tap.
                if (PermissionUtils.hasLocationPermission(getActivity()))
                    requestLastLocation();
                if(latitude == 0 && longitude == 0)
                    checkProvidersEnabled();
                CameraUpdate zoom = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
                googleMap.animateCamera(zoom);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map must be stored before setupListeners runs, because every button handler uses
        // this field.
        this.googleMap = googleMap;
        //connect the location API client
        buildApiClient();

        if(googleMap !=  null) {
            try {
                // Showing the device location dot needs location permission. Without it, the
                // SecurityException is caught and the map still shows the spot.
                this.googleMap.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }


            // The map's own my-location button is switched off, and the layout's mapMyLocation
            // button is used instead.
            this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
            this.googleMap.getUiSettings().setAllGesturesEnabled(true);
        }
        this.googleMap.addMarker(new MarkerOptions().position(position));
        // The camera centres on the spot's marker at zoom level 12.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(position).zoom(12).build();
        this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        setupListeners();
    }

    /**
     * getLastLocation may return null, and in that case the stored coordinates are left unchanged.
     * Because the listener is bound to the activity, it is removed when that activity stops.
     */
    protected void requestLastLocation(){
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        locationClient.getLastLocation().addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                updateLocation(location);
            }
            public void updateLocation(Location location){
                if(location != null){
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
            }
        });
    }
    private void checkProvidersEnabled(){
        // The LocationManager is fetched once and then reused. Without a context, the method
        // returns early.
        if(locationManager == null && context != null)
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(locationManager == null)
            return;
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Registers this fragment for both connection callbacks. onConnected then fetches the last
     * location if permission is held.
     */
    protected synchronized void buildApiClient(){
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        apiClient.connect();
    }
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (PermissionUtils.hasLocationPermission(getActivity()))
            requestLastLocation();

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Tries to reconnect at once after a suspension.
        apiClient.connect();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Kestrel", "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            // Only request code 101 is handled, and other codes are ignored. When permission is
            // granted the last location is fetched; otherwise the user is asked to turn on GPS.
            case 101:
                if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
                    requestLastLocation();
                }else{
                    showMessage("請開啟GPS以獲得當前位置");
                }
        }
    }

    @Override
    public void onStop() {
        // apiClient is created only in onMapReady, so it is still null if the screen stops
        // before the map is ready.
        if (apiClient != null)
            apiClient.disconnect();
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // The MapView is torn down together with the fragment's view, matching onCreateView, where
        // it was created.
        mapView.onDestroy();
        super.onDestroyView();
    }


}
