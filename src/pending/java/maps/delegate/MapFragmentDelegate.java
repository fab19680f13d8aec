/*
 * Binder interface that forwards a map fragment's lifecycle calls to the remote map. It also
 * requests the map asynchronously through OnMapReadyCallback.
 */
package maps.delegate;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import wrapper.ObjectWrapper;

public interface MapFragmentDelegate extends IInterface {
    void getMapAsync(OnMapReadyCallback onMapReadyCallback);

    void onActivityCreated(Bundle bundle);

    void onCreate(ObjectWrapper wrapper, @Nullable GoogleMapOptions googleMapOptions, Bundle bundle);

    /**
     * Receives two ObjectWrapper handles and a Bundle, and returns the created view as another
     * ObjectWrapper.
     */
    ObjectWrapper onCreateView(ObjectWrapper wrapper, ObjectWrapper wrapper2, Bundle bundle);

    void onDestroy();

    void onDestroyView();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();
}
