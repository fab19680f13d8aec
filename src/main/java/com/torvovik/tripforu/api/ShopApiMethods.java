/*
 * Interface that declares no endpoints or methods.
 */
package com.torvovik.tripforu.api;

public interface ShopApiMethods {

}
