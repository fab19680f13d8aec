/*
 * Declares an empty class whose only member is a no-argument constructor that does nothing.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

public class V4Itinerary {

    public V4Itinerary() {

    }
}
