/*
 * Plain public-field holder whose lists start empty; each nested Station carries its own highlight
 * flag.
 */
package com.torvovik.tripforu.v4_itinerary.ticketCal;

import java.util.ArrayList;

/**
 * One line taken between two points: its name and colour, the stations ridden (those the best
 * ticket covers highlighted), and that ticket with its issuer's website.
 */
public class Traffic {
    public String lineName;
    public int color;
    public ArrayList<Station> stations = new ArrayList<>();
    public boolean hasTicket;
    public String ticketName;
    public String issuerWebsite;

    /**
     * A station's highlight is stored per line, inside that line's list.
     */
    public static class Station {
        public String name;
        public boolean highlighted;
    }
}
