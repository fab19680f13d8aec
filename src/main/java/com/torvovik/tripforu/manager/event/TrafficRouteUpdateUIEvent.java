/*
 * Event holding one route id, stored from the constructor argument.
 */
package com.torvovik.tripforu.manager.event;

public class TrafficRouteUpdateUIEvent {

    public String routeId;

    public TrafficRouteUpdateUIEvent(String id) {
        routeId = id;
    }
}
