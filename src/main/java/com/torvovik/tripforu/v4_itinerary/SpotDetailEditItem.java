/*
 * Snapshots fields of a ScheduleDetail so an editor can tell which ones changed since loading.
 * loadFromSchedule copies them into the original* fields, and each is*Changed method compares one
 * field of the current schedule with its copy. The field names do not follow the schedule names:
 * originalStartTime holds type and originalEndTime holds priority, and each pair is matched the
 * same way in load and compare.
 */
package com.torvovik.tripforu.v4_itinerary;

import com.torvovik.tripforu.manager.struct.ScheduleDetail;

public class SpotDetailEditItem {

    public ScheduleDetail schedule;
    public int originalDuration;
    public int originalStartTime;
    public int originalEndTime;
    public String originalNote = "";
    public int originalPriority;
    public int originalSequence;
    public boolean originalFlagC;
    public boolean originalFlagZ;

    public SpotDetailEditItem(ScheduleDetail schedule) {
        this.schedule = schedule;
        loadFromSchedule();
    }

    /**
     * Calling this again takes a new baseline, so the is*Changed checks compare against the
     * schedule's present values. A null schedule leaves the defaults in place.
     */
    public void loadFromSchedule(){
        if (schedule != null){
            originalDuration = schedule.sortOrder;
            originalStartTime = schedule.type;
            originalEndTime = schedule.priority;
            originalNote = schedule.category;
            // When booked, the duration snapshot also takes sortOrder, matching what isDurationChanged
            // compares against.
            if (schedule.booked) {
                originalDuration = schedule.sortOrder;
            }
            originalFlagZ = schedule.booked;
            originalPriority = schedule.rating;
            originalFlagC = schedule.completed;
            originalSequence = schedule.reminderMinutes;
        }
    }

    public boolean isDurationChanged(){
        return originalDuration != schedule.sortOrder;
    }

    public boolean isEndChanged(){
        return originalEndTime != schedule.priority;
    }

    public boolean isPriorityChanged(){
        return originalPriority != schedule.rating;
    }

    public boolean isSequenceChanged(){
        return originalSequence != schedule.reminderMinutes;
    }

    public boolean isFlagCChanged(){
        return originalFlagC != schedule.completed;
    }

    public boolean isFlagZChanged(){
        return originalFlagZ != schedule.booked;
    }

    /**
     * Compares the text by content, not by reference.
     */
    public boolean isNoteChanged(){
        return !originalNote.equals(schedule.category);
    }

    public boolean isStartChanged(){
        return originalStartTime != schedule.type;
    }
}
