/*
 * Event holding the id of one local schedule, set once.
 */
package com.torvovik.tripforu.manager.event;

public class ReloadLocalScheduleEvent {

    public String scheduleId;

    public ReloadLocalScheduleEvent(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
