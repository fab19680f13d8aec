/*
 * Row item that collects ScheduleDetail entries in insertion order; addDetail appends and
 * getDetail reads by zero-based index, throwing when the index is out of range.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import com.torvovik.tripforu.manager.struct.ScheduleDetail;

import java.util.ArrayList;

public class StrokeDetailsItem extends StrokeRecyclerViewBaseItem {
    ArrayList<ScheduleDetail> details;

    public StrokeDetailsItem(int type) {
        super(type);
        details = new ArrayList<>();
    }

    public void addDetail(ScheduleDetail item) {
        details.add(item);
    }

    public ScheduleDetail getDetail(int index) {
        return details.get(index);
    }
}
