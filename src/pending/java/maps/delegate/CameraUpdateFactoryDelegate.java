/*
 * Binder interface that builds camera updates and returns each one as an ObjectWrapper handle, the
 * same type moveCamera and animateCamera accept.
 */
package maps.delegate;

import android.os.IInterface;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import wrapper.ObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    ObjectWrapper newCameraPosition(CameraPosition cameraPosition);

    ObjectWrapper newLatLngZoom(LatLng latLng, float f);
}
