/*
 * Subclasses supply only getViewType, and getType answers with the same value under the other
 * name.
 */
package com.torvovik.tripforu.v4_itinerary.ticketCal;

/**
 * A row of a list that mixes row kinds; the adapter picks the row's layout by its view type.
 */
public abstract class Item {
    public abstract int getViewType();

    // The name NVPortraitEditAdapter calls.
    public int getType() { return getViewType(); }
}
