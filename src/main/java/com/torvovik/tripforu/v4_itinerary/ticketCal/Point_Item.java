/*
 * A plain holder: a name plus a list of traffic entries that starts empty rather than null.
 */
package com.torvovik.tripforu.v4_itinerary.ticketCal;

import java.util.ArrayList;

/**
 * A point of a day in the ticket calendar, with the traffic taken from it.
 */
public class Point_Item {
    public String name;
    public ArrayList<Traffic> traffics = new ArrayList<>();
}
