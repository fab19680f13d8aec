/*
 * Declares no fields, so Gson reads a JSON object into an empty instance.
 */
package com.torvovik.tripforu.model.foru.CoverImage;

public class SetCoverImageResponse {
}
