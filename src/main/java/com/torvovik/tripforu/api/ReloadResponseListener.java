/*
 * Generic listener interface that declares no methods.
 */
package com.torvovik.tripforu.api;

public interface ReloadResponseListener<T> {
}
