/*
 * Event holding one route id, stored from the constructor argument.
 */
package com.torvovik.tripforu.manager.event;

public class TrafficRouteUpdateEvent {

    public String routeId;

    public TrafficRouteUpdateEvent(String id) {
        routeId = id;
    }
}
