/*
 * Has no fields, so Gson maps any JSON object here, ignoring every key.
 */
package com.torvovik.tripforu.model.foru;

public class AddTripAdvisorSpot {
}
