package com.torvovik.tripforu.manager.event;

/**
 * Event with no payload that asks for the sample schedule to be reloaded.
 */
public class ReloadSampleScheduleEvent {

    public ReloadSampleScheduleEvent() {
        // do nothing here
    }
}
