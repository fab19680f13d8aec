/*
 * Event with a public route id field and only the default constructor.
 */
package com.torvovik.tripforu.manager.event;

public class UpdateCustomTrafficEvent {

    public String routeId;
}
