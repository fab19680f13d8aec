/*
 * Declares four itinerary-day listener interfaces that have no methods, plus a no-argument
 * constructor; it makes no requests.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.TripForUBaseCallback;

public class ItineraryDayCallback extends TripForUBaseCallback {

    public interface OnAddItineraryDayListener {

    }

    public interface OnUpdateItineraryDayListener {

    }

    public interface OnDeleteItineraryDayListener {

    }

    public interface OnUpdateStartTimeListener {

    }

    public ItineraryDayCallback() {

    }

}
