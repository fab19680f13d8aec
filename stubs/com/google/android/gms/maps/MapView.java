// Stand-in for Google Maps' MapView (play-services-maps): a plain view whose GoogleMap is handed out
// on the main thread once the view is created; the lifecycle calls the host passes on have nothing
// else to do.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private GoogleMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        map = new GoogleMap(this);
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Called before onCreate, the callback gets null, where Google Maps waits and never hands
        // out null.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
