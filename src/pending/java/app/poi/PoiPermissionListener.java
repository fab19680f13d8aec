package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import java.util.Map;

/**
 * Receives the result of a multi-permission request as a map from permission name to grant flag,
 * and also serves as a map callback.
 */
public final class PoiPermissionListener implements androidx.activity.result.a_2, w8.a_2.a_3 {
   public final SearchPoiMapFragment fragment;
   public PoiPermissionListener(SearchPoiMapFragment fragment) {
      this.fragment = fragment;
   }

   @Override public void a(Object o) {
      final SearchPoiMapFragment thisRef = fragment;
      final Map<String, Boolean> permissions = (Map<String,Boolean>) o;
      // Either fine or coarse location counts as granted; a permission missing from the map is
      // treated as denied.
      if (((Boolean) permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)).booleanValue()) {
         thisRef.onLocationPermissionGranted();
      }
      else if (((Boolean) permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)).booleanValue()) {
         thisRef.onLocationPermissionGranted();
      }
      else {
         // On the first denied result the camera goes to the fixed default coordinates and the
         // flag is cleared, so later results only rebuild markers.
         if (thisRef.getMViewModel().isEnabled) {
            thisRef.mCurrentLocation.setLatitude(25.032498999999998D);
            thisRef.mCurrentLocation.setLongitude(121.56260650000002D);
            thisRef.moveCameraToLocation(thisRef.mCurrentLocation.getLatitude(), thisRef.mCurrentLocation.getLongitude());
            thisRef.onInitialLocationSet();
            thisRef.getMViewModel().isEnabled = false;
         }
         else {
            w8.a_2 map = thisRef.mMap;
            if (map != null) {
               map.d();
            }
            thisRef.mMapMarkerArray.clear();
            // Zoom step 7 sizes the marker loop by the alternate list; any other step uses the
            // main list.
            if (thisRef.getMViewModel().zoomLevelStep != 7) {
               int i = 0;
               final int size = thisRef.mPoiList.size();
               while (i < size) {
                  thisRef.addPoiMarker(i);
                  ++i;
               }
            }
            else {
               int i = 0;
               final int size = thisRef.mAlternatePoiList.size();
               while (i < size) {
                  thisRef.addPoiMarker(i);
                  ++i;
               }
            }
            // The stored marker position must be a valid index into the rebuilt marker array, or
            // this lookup fails.
            Object obj = thisRef.mMapMarkerArray.get(thisRef.getMViewModel().mMapPoiPosition);
            y8.a_2 marker = (y8.a_2) obj;
            marker.c();
            thisRef.moveCameraToMarker(marker.a().a, marker.a().b);
         }
      }
   }
}
