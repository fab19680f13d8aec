/*
 * Plain event whose constructor sets all three public fields, taking its arguments in the order
 * key, status, message.
 */
package com.torvovik.tripforu.manager.event;

/**
 * Event naming the itinerary whose request the server refused, with the server's status and
 * message.
 */
public class ApiAuthorityFailEvent {

    public String key;
    public int status;
    public String message;

    public ApiAuthorityFailEvent(String key, int status, String message) {
        this.key = key;
        this.status = status;
        this.message = message;
    }
}
