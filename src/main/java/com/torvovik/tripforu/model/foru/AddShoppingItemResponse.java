/*
 * Declares no fields, so a parsed reply yields an empty object and no data.
 */
package com.torvovik.tripforu.model.foru;

public class AddShoppingItemResponse {
}
