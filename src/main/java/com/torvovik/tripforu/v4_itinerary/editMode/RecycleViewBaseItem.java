/*
 * Wraps one int value, fixed at construction and read back through getValue.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

public class RecycleViewBaseItem {

    private int value;
    private int offset = 0;


    public RecycleViewBaseItem(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }


}
