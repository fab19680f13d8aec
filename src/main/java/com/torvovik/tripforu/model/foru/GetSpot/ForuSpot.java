/*
 * Spot entry with no fields; its toString only delegates to Object's.
 */
package com.torvovik.tripforu.model.foru.GetSpot;

public class ForuSpot {
    @Override
    public String toString() {
        return super.toString();
    }
}
