/*
 * Binder interface for two of the map's UI switches: the compass and zoom gestures.
 */
package maps.delegate;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
    void setCompassEnabled(boolean z);

    void setZoomGesturesEnabled(boolean z);
}
