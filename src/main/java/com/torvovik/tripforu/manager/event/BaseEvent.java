/*
 * Empty event base class whose constructor only calls Object's constructor.
 */
package com.torvovik.tripforu.manager.event;

public class BaseEvent {

    public BaseEvent() {
        super();
    }

}
