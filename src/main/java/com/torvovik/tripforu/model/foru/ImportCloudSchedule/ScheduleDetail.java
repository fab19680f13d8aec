package com.torvovik.tripforu.model.foru.ImportCloudSchedule;

/**
 * Empty class that serves as the element type of the scheduleDetails list.
 */
public class ScheduleDetail {
}
