/*
 * Generic callback: onSuccess receives the parsed reply and onFailure a message.
 */
package com.torvovik.tripforu.api;

public interface ResponseListener<T> {
    void onSuccess(T response);
    void onFailure(String message);
}
