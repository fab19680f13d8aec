/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

public class SpotDetailV4Adapter {
}
