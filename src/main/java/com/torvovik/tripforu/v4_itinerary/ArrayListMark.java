/*
 * An ArrayList that also carries one index; the mark is not shifted when items are added or
 * removed.
 */
package com.torvovik.tripforu.v4_itinerary;

import java.util.ArrayList;

/**
 * A list that also remembers one marked position (the item chosen in it); -1 when none is.
 */
public class ArrayListMark<T> extends ArrayList<T> {
    private int markedPosition = -1;

    /**
     * There is no range check, so any int, even one past the end, is stored.
     */
    public void mark(int position) {
        markedPosition = position;
    }

    public int getMarkedPosition() {
        return markedPosition;
    }
}
