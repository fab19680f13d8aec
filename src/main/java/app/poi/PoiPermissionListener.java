/*
 * Reacts to the outcome of a location permission request made by the point-search map fragment. If
 * fine or coarse location was granted, it asks the fragment for the location. Otherwise it works
 * from a fixed coordinate, making the first camera move and data load or, on later passes,
 * rebuilding the markers. The fragment's enabled flag decides which of the two happens.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Map;

/**
 * Receives the result of a multi-permission request as a map from permission name to grant flag,
 * and also serves as the map's camera-idle callback (maps.OnCameraIdleWrapper).
 */
public final class PoiPermissionListener implements ActivityResultCallback<Map<String, Boolean>> {
   public final SearchPoiMapFragment fragment;
   public PoiPermissionListener(SearchPoiMapFragment fragment) {
      this.fragment = fragment;
   }

   @Override public void onActivityResult(Map<String, Boolean> permissions) {
      final SearchPoiMapFragment thisRef = fragment;
      // getOrDefault treats a missing key as denied. Fine location is checked first, but either
      // grant leads to the same requestLocation call.
      if (((Boolean) permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)).booleanValue()) {
         thisRef.requestLocation();
      }
      else if (((Boolean) permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)).booleanValue()) {
         thisRef.requestLocation();
      }
      else {
         if (thisRef.getViewModelDelegate().isEnabled()) {
            // With neither permission granted, the fixed coordinate is written into the fragment's
            // location object and used for the first camera move.
            thisRef.getCurrentLocation().setLatitude(25.032498999999998D);
            thisRef.getCurrentLocation().setLongitude(121.56260650000002D);
            thisRef.moveCamera(thisRef.getCurrentLocation().getLatitude(), thisRef.getCurrentLocation().getLongitude());
            thisRef.getApiData();
            // Clearing the flag means a later result rebuilds the markers instead of moving the
            // camera and fetching again.
            thisRef.getViewModelDelegate().setEnabled(false);
         }
         else {
            GoogleMap map = thisRef.getMapController();
            if (map != null) {
               map.clear();
            }
            // Markers are rebuilt from scratch. The map is cleared first so old markers do not
            // remain beside the new ones.
            thisRef.getMarkerList().clear();
            // Zoom step 7 sizes the loop by the favor list, otherwise by the map data list.
            // addMarker receives only the index in both cases.
            if (thisRef.getViewModelDelegate().getZoomLevelStep() != 7) {
               int i = 0;
               final int size = thisRef.getMapDataList().size();
               while (i < size) {
                  thisRef.addMarker(i);
                  ++i;
               }
            }
            else {
               int i = 0;
               final int size = thisRef.getFavorDataList().size();
               while (i < size) {
                  thisRef.addMarker(i);
                  ++i;
               }
            }
            // The stored marker position is used only when it is a valid index into the rebuilt
            // marker array.
            int selectedIndex = thisRef.getViewModelDelegate().getSelectedIndex();
            if (selectedIndex >= 0 && selectedIndex < thisRef.getMarkerList().size()) {
               Marker marker = thisRef.getMarkerList().get(selectedIndex);
               // Shows the selected marker's info window and centres the camera on its position.
               marker.showInfoWindow();
               thisRef.moveCamera(marker.getPosition().latitude, marker.getPosition().longitude);
            }
         }
      }
   }
}
