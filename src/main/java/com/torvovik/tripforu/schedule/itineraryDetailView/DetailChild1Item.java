/*
 * List item for one stop in the itinerary view, holding its own ScheduleDetail built from a given
 * one. DetailDayItem reuses two fields of that copy: endTime holds the stop's 1-based place in its
 * day, and previousDetail holds the following stop. The view type depends on previousDetail.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;

public class DetailChild1Item extends Item {

    public ScheduleDetail scheduleDetail = new ScheduleDetail();

    /**
     * Field-by-field copy into a new ScheduleDetail: previousDetail still points at the same
     * object as in sD, and any other object-typed fields are shared in the same way.
     */
    public DetailChild1Item (ScheduleDetail sD) {
        scheduleDetail.title = sD.title;
        scheduleDetail.subtitle = sD.subtitle;
        scheduleDetail.startTime = sD.startTime;
        scheduleDetail.endTime = sD.endTime;
        scheduleDetail.sortOrder = sD.sortOrder;
        scheduleDetail.priority = sD.priority;
        scheduleDetail.address = sD.address;
        scheduleDetail.imageUrl = sD.imageUrl;
        scheduleDetail.latitude = sD.latitude;
        scheduleDetail.longitude = sD.longitude;
        scheduleDetail.category = sD.category;
        scheduleDetail.type = sD.type;
        scheduleDetail.cost = sD.cost;
        scheduleDetail.quantity = sD.quantity;
        scheduleDetail.phone = sD.phone;
        scheduleDetail.cost = sD.cost;
        scheduleDetail.previousDetail = sD.previousDetail;
        scheduleDetail.routeLine = sD.routeLine;
        scheduleDetail.transitLine = sD.transitLine;
        scheduleDetail.marker = sD.marker;
        scheduleDetail.website = sD.website;
        scheduleDetail.spot = sD.spot;
        scheduleDetail.shoppingItems = sD.shoppingItems;
        scheduleDetail.note = sD.note;
        scheduleDetail.orderIndex = sD.orderIndex;
        scheduleDetail.rating = sD.rating;
        scheduleDetail.reminderMinutes = sD.reminderMinutes;
        scheduleDetail.booked = sD.booked;
        scheduleDetail.completed = sD.completed;
        scheduleDetail.description = sD.description;
    }

    /**
     * Stores the following stop in the previousDetail slot; null marks the last stop of the day.
     */
    public void setNext (ScheduleDetail next) {
        this.scheduleDetail.previousDetail = next;
    }

    @Override
    public int getViewType() {
        // Returns 3 for a stop followed by another and 4 for the last stop.
        return (this.scheduleDetail.previousDetail!=null)? 3 : 4;
    }

    /**
     * Returns startTime, the same value as getDay.
     */
    public int getTypeCode() {
        return this.scheduleDetail.startTime;
    }

    public ScheduleDetail getScheduleDetail() {
        return this.scheduleDetail;
    }

    public void setSequence(int sequence) {
        this.scheduleDetail.endTime = sequence;
    }

    public int getSequence() {
        return this.scheduleDetail.endTime;
    }

    public ScheduleDetail getDetail() { return getScheduleDetail(); }

    /** The stop's day number (1-based), as ScheduleManager keeps it in startTime. */
    public int getDay() { return this.scheduleDetail.startTime; }

    /** The stop's place in its day (1-based): the sequence. */
    public int getOrder() { return getSequence(); }
}
