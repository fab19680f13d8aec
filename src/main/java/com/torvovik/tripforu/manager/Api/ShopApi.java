/*
 * Declares an empty class with no fields or methods.
 */
package com.torvovik.tripforu.manager.Api;

public class ShopApi {
}
