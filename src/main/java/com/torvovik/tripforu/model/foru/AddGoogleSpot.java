/*
 * Has no fields, so Gson maps a JSON object here, ignoring every key.
 */
package com.torvovik.tripforu.model.foru;

public class AddGoogleSpot {
}
