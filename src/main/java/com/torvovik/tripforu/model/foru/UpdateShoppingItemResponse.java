/*
 * Declares no fields, so Gson ignores every key in the reply.
 */
package com.torvovik.tripforu.model.foru;

public class UpdateShoppingItemResponse {
}
