/*
 * Row item carrying a day number and a label, passing its row type through to the base item.
 */
package com.torvovik.tripforu.v4_itinerary.itinerary;

public class StrokeDayItem extends StrokeRecyclerViewBaseItem {
    int dayNumber;
    String label;

    public StrokeDayItem(int type, int day, String l) {
        super(type);
        this.dayNumber = day;
        this.label = l;
    }

    public int getDayNumber() {
        return this.dayNumber;
    }
}
