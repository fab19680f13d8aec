/*
 * Has no fields, so Gson ignores every key when parsing into it.
 */
package com.torvovik.tripforu.model.foru;

public class ItineraryUpdateStartTime {
}
