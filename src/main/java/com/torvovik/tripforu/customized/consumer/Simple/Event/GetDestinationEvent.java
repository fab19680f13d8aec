/*
 * Holds a chosen destination's name and id for EventBus subscribers; PickSpotFragment reads only
 * the id and keeps it as the country id for its next spot load.
 */
package com.torvovik.tripforu.customized.consumer.Simple.Event;

/**
 * Posted when the destination of the customised trip is chosen.
 */
public class GetDestinationEvent {
    private String destinationName;
    private String destinationId;

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public String getDestinationId() { return destinationId; }
}
