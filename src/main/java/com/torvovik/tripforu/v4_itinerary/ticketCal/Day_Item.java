/*
 * Header and detail rows share one class. The isDetail flag picks the view type, and the copy
 * constructor builds a second row for the same day.
 */
package com.torvovik.tripforu.v4_itinerary.ticketCal;

import java.util.ArrayList;

/**
 * One day of the ticket calendar: its header row, or (isDetail) the detail row under it that lists
 * the day's points and their traffic.
 */
public class Day_Item extends Item {
    public int dayIndex;
    public boolean expanded;
    public boolean isDetail;
    public ArrayList<Point_Item> points = new ArrayList<>();

    public Day_Item() {
    }

    /** A row for the same day, with the same points. */
    public Day_Item(Day_Item day) {
        // isDetail is copied too, so a copy of a header row stays a header until its flag is
        // changed.
        this.dayIndex = day.dayIndex;
        this.expanded = day.expanded;
        this.isDetail = day.isDetail;
        // The list is shared, not copied: a point added through either row shows in both.
        this.points = day.points;
    }

    @Override
    public int getViewType() {
        // TicketCalAdapter's detailViewType and headerViewType.
        return isDetail ? 1 : 0;
    }
}
