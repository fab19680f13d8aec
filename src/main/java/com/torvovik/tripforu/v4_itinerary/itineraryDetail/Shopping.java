/*
 * A plain holder for one item to buy at a stop, with its name and its cost.
 */
package com.torvovik.tripforu.v4_itinerary.itineraryDetail;

/**
 * One item to buy at a stop: its name and its cost. The shopping list edits it as name/value;
 * the server item is built from it as item name/item cost.
 */
public class Shopping {
    public String name;
    public int value;

    public Shopping(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getItemName() {
        return name;
    }

    public Integer getItemCost() {
        // Returns the int cost as an Integer, so it is never null.
        return value;
    }
}
