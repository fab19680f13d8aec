/*
 * Holds the view type that the preview adapter reads to choose a day header (0) or a stop strip.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

public class StrokeRecyclerViewBaseItem {
    private int itemType;

    public StrokeRecyclerViewBaseItem(int itemType) {
        this.itemType = itemType;
    }
    public int getItemType() {return this.itemType; }
}
