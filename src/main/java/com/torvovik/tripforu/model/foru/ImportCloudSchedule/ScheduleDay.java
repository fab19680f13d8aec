package com.torvovik.tripforu.model.foru.ImportCloudSchedule;

/**
 * Empty class that serves as the element type of the scheduleDays list.
 */
public class ScheduleDay {
}
