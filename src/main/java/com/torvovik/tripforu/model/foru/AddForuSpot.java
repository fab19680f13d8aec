/*
 * Has no fields, so Gson maps any JSON object into it, ignoring all keys.
 */
package com.torvovik.tripforu.model.foru;

public class AddForuSpot {
}
