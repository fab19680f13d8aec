/*
 * Binder interface that forwards a street-view fragment's lifecycle calls to the remote panorama.
 * It also requests the panorama asynchronously through OnStreetViewPanoramaReadyCallback.
 */
package maps.delegate;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import javax.annotation.Nullable;

import wrapper.ObjectWrapper;

public interface StreetViewPanoramaFragmentDelegate extends IInterface {
    void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback onStreetViewPanoramaReadyCallback);

    void onActivityCreated(Bundle bundle);

    /**
     * Both the options and the bundle may be null here, whereas the map fragment's onCreate marks
     * only its options as nullable.
     */
    void onCreate(ObjectWrapper wrapper, @Nullable StreetViewPanoramaOptions streetViewPanoramaOptions, @Nullable Bundle bundle);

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
