/*
 * Pairs a list row's view type with one PublishValvoVel, which is exposed as the public schedule
 * field.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.PublishValvoVel;

public class StrokePreViewItem extends StrokeRecyclerViewBaseItem {
    public PublishValvoVel schedule;

    public StrokePreViewItem(int itemType, PublishValvoVel schedule) {
        super(itemType);
        this.schedule = schedule;
    }
}
