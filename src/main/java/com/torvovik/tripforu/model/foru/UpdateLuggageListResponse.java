/*
 * Has no fields, so any JSON object parses to an empty instance.
 */
package com.torvovik.tripforu.model.foru;

public class UpdateLuggageListResponse {
}
