package app.poi;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapFragment;

import SelvoVex.databinding.SearchPoiMapFragmentBinding;

import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;

/**
 * Handles the last-known location result, which may be null, and also serves as a map callback.
 */
public final class PoiLocationCallback implements h9.f_2, w8.a_2.c_2 {
   public final SearchPoiMapFragment fragment;
   public PoiLocationCallback(SearchPoiMapFragment fragment) {
      this.fragment = fragment;
   }

   @Override public void d(Object o) {
      final SearchPoiMapFragment thisRef = fragment;
      final Location location = (Location) o;

      // With no arguments bundle, display type and position both default to 0.
      final Bundle bundle = thisRef.g;
      final int displayType = (bundle != null) ? bundle.getInt("disPlayType") : 0;
      thisRef.mDisplayType = displayType;
      if (displayType != 0) {
         FrameLayout frameLayout;
         final SearchPoiMapFragmentBinding searchPoiMapFragmentBinding = thisRef.mBinding;
         if (searchPoiMapFragmentBinding != null) {
            frameLayout = searchPoiMapFragmentBinding.frameLayout;
         }
         else {
            frameLayout = null;
         }
         if (frameLayout != null) {
            frameLayout.setVisibility(0);
         }
         final int position = (bundle != null) ? bundle.getInt("position") : 0;
         boolean latitudeIsZero;
         // A stored latitude of exactly 0.0 means the entry has no coordinates, so the device
         // location or the default is used.
         if (thisRef.getMainViewModel().poiList.get(position).latitude == 0.0D) {
            latitudeIsZero = true;
         }
         else {
            latitudeIsZero = false;
         }
         if (latitudeIsZero ^ true) {
            thisRef.mCurrentLocation.setLatitude(thisRef.getMainViewModel().poiList.get(position).latitude);
            thisRef.mCurrentLocation.setLongitude(thisRef.getMainViewModel().poiList.get(position).longitude);
         }
         else if (location == null) {
            thisRef.mCurrentLocation.setLatitude(25.032498999999998D);
            thisRef.mCurrentLocation.setLongitude(121.56260650000002D);
         }
         else {
            // Replaces the held Location object rather than copying into it, so later setLatitude
            // calls change this instance.
            thisRef.mCurrentLocation = location;
         }
      }
      else if (location == null) {
         thisRef.mCurrentLocation.setLatitude(25.032498999999998D);
         thisRef.mCurrentLocation.setLongitude(121.56260650000002D);
      }
      else {
         thisRef.mCurrentLocation = location;
      }
      w8.a_2 map = thisRef.mMap;
      if (map != null) {
         try {
            // A RemoteException from the map is rethrown unchecked, so a failure here ends the
            // callback before any camera move.
            map.a.P0(true);
         }
         catch (RemoteException e) {
            throw new y8.c_2(e);
         }
      }
      // The first callback centres the camera on the chosen location and clears the flag; later
      // callbacks rebuild the markers and focus the saved one.
      if (thisRef.getMViewModel().isEnabled) {
         thisRef.moveCameraToLocation(thisRef.mCurrentLocation.getLatitude(), thisRef.mCurrentLocation.getLongitude());
         thisRef.onInitialLocationSet();
         thisRef.getMViewModel().isEnabled = false;
      }
      else {
         w8.a_2 map2 = thisRef.mMap;
         if (map2 != null) {
            map2.d();
         }
         thisRef.mMapMarkerArray.clear();
         // Zoom step 7 sizes the loop by the alternate list, otherwise by the main list; the saved
         // position must fit the rebuilt marker array.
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
         Object obj = thisRef.mMapMarkerArray.get(thisRef.getMViewModel().mMapPoiPosition);
         y8.a_2 marker = (y8.a_2) obj;
         marker.c();
         thisRef.moveCameraToMarker(marker.a().a, marker.a().b);
      }
   }
}
