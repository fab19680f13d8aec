/*
 * Event object holding one schedule id, set at construction.
 */
package com.torvovik.tripforu.manager.event;

public class ScheduleManagerReloadEvent {

    public String scheduleId;

    public ScheduleManagerReloadEvent(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
