/*
 * Completes a location lookup for the point-search map fragment. It chooses the coordinates to
 * use, then either makes the first camera move and data load or rebuilds the markers. With a
 * non-zero display type in the arguments, a stored point whose latitude is not zero takes priority
 * over the device location. Otherwise the device location is used, or a fixed coordinate when the
 * lookup returned none. All state lives in the fragment and its view models, which this callback
 * reads and updates in place.
 */
package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.location.Location;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Handles the last-known location result, which may be null, and also serves as the map's
 * camera-move callback (maps.OnCameraMoveWrapper).
 */
public final class PoiLocationCallback implements OnSuccessListener<Location> {
   public final SearchPoiMapFragment fragment;
   public PoiLocationCallback(SearchPoiMapFragment fragment) {
      this.fragment = fragment;
   }

   @Override public void onSuccess(Location location) {
      final SearchPoiMapFragment thisRef = fragment;

      final Bundle bundle = thisRef.getArguments();
      // Missing arguments give display type 0, which skips the stored-point branch below.
      final int displayType = (bundle != null) ? bundle.getInt("disPlayType") : 0;
      thisRef.setDisplayType(displayType);
      if (displayType != 0) {
         FrameLayout frameLayout;
         final SearchPoiMapFragmentBinding searchPoiMapFragmentBinding = thisRef.getBinding();
         if (searchPoiMapFragmentBinding != null) {
            frameLayout = searchPoiMapFragmentBinding.frameLayout;
         }
         else {
            frameLayout = null;
         }
         if (frameLayout != null) {
            // Visibility 0 is View.VISIBLE. The frame is shown only when both the binding and its
            // layout are non-null.
            frameLayout.setVisibility(0);
         }
         // The position defaults to 0 when there are no arguments and indexes the stored point
         // list directly.
         final int position = (bundle != null) ? bundle.getInt("position") : 0;
         boolean latitudeIsZero;
         // A latitude of exactly 0.0 counts as no stored coordinate. A point at latitude 0.0
         // therefore falls back to the device location or the fixed coordinate.
         if (thisRef.getTravelDetailViewModelDelegate().getPoiList().get(position).poiLatitude == 0.0D) {
            latitudeIsZero = true;
         }
         else {
            latitudeIsZero = false;
         }
         // XOR with true is plain negation, so this branch runs when the stored latitude is
         // non-zero.
         if (latitudeIsZero ^ true) {
            thisRef.getCurrentLocation().setLatitude(thisRef.getTravelDetailViewModelDelegate().getPoiList().get(position).poiLatitude);
            thisRef.getCurrentLocation().setLongitude(thisRef.getTravelDetailViewModelDelegate().getPoiList().get(position).poiLongitude);
         }
         else if (location == null) {
            // The fixed coordinate used when the lookup returned no location.
            thisRef.getCurrentLocation().setLatitude(25.032498999999998D);
            thisRef.getCurrentLocation().setLongitude(121.56260650000002D);
         }
         else {
            // Hands the returned location to the fragment in place of its current one.
            thisRef.setCurrentLocation(location);
         }
      }
      else if (location == null) {
         thisRef.getCurrentLocation().setLatitude(25.032498999999998D);
         thisRef.getCurrentLocation().setLongitude(121.56260650000002D);
      }
      else {
         thisRef.setCurrentLocation(location);
      }
      GoogleMap map = thisRef.getMapController();
      if (map != null) {
         // The my-location layer is turned on once a location is known.
         map.setMyLocationEnabled(true);
      }
      // The enabled flag marks the first pass. The camera moves to the chosen point, data is
      // fetched, and the flag is cleared so later results take the redraw branch.
      if (thisRef.getViewModelDelegate().isEnabled()) {
         thisRef.moveCamera(thisRef.getCurrentLocation().getLatitude(), thisRef.getCurrentLocation().getLongitude());
         thisRef.getApiData();
         thisRef.getViewModelDelegate().setEnabled(false);
      }
      else {
         GoogleMap map2 = thisRef.getMapController();
         if (map2 != null) {
            // Later passes clear the map and the marker list before adding markers, so no marker
            // is drawn twice.
            map2.clear();
         }
         thisRef.getMarkerList().clear();
         // Zoom step 7 sizes the loop by the alternate list, otherwise by the main list; the saved
         // position is used only when it fits the rebuilt marker array.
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
         int selectedIndex = thisRef.getViewModelDelegate().getSelectedIndex();
         if (selectedIndex >= 0 && selectedIndex < thisRef.getMarkerList().size()) {
            Marker marker = thisRef.getMarkerList().get(selectedIndex);
            // Reopens the selected marker's info window and centres on that marker. On this branch
            // the camera goes to the marker, not to the location chosen above.
            marker.showInfoWindow();
            thisRef.moveCamera(marker.getPosition().latitude, marker.getPosition().longitude);
         }
      }
   }
}
