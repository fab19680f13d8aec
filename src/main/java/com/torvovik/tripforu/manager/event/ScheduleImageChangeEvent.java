/*
 * Event pairing a schedule id with an image path, both set in the constructor.
 */
package com.torvovik.tripforu.manager.event;

public class ScheduleImageChangeEvent {

    public String scheduleId;
    public String imagePath;

    public ScheduleImageChangeEvent(String scheduleId, String imagePath) {
        this.scheduleId = scheduleId;
        this.imagePath = imagePath;
    }
}
