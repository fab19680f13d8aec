/*
 * Passes every broadcast it receives to one static listener, reporting what
 * ViewUtils.isNetworkAvailable says at that moment instead of reading the intent.
 */
package com.torvovik.tripforu.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the listener set through TripForUApplication.setConnectivityListener whether the network is
 * up each time connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by every receiver instance; setting it replaces any earlier
     * listener.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while no listener is set are dropped.
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onConnectivityChanged(ViewUtils.isNetworkAvailable(context));
        }
    }

    public interface ConnectivityReceiverListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
