/*
 * Declares only a no-argument constructor and an empty listener interface; everything else is
 * inherited from TripForUBaseCallback.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.TripForUBaseCallback;

public class ReloadMultiEditItineraryCallback extends TripForUBaseCallback {

    public ReloadMultiEditItineraryCallback() {}

    public interface OnReLoadMultiEditItineraryListener {
    }
}
