/*
 * Header row of the itinerary list (view type 0), copying the title, dates, location and cover
 * address from a schedule.
 */
package com.torvovik.tripforu.schedule.itineraryDetailView;

import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.v4_itinerary.ticketCal.Item;

public class DetailHeaderItem extends Item {

    /**
     * Loading placeholder kept when the schedule is null; the other fields then stay empty and
     * schedule stays null.
     */
    String title = "讀取中...";
    String subtitle = "";
    String startDate = "";
    String endDate = "";
    String imageUrl = "";
    String location = "";
    MySchedule schedule;

    public DetailHeaderItem(MySchedule schedule) {
        // subtitle also gets startDate, and imageUrl gets note (the cover image's address).
        if (schedule != null) {
            this.title = schedule.title;
            this.subtitle = schedule.startDate;
            this.startDate = schedule.startDate;
            this.endDate = schedule.endDate;
            this.imageUrl = schedule.note;
            this.location = schedule.location;
            this.schedule= schedule;
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
