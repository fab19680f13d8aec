/*
 * Gson model for one flight, with airports, terminals, and separate date and time strings for each
 * end, plus a local selected flag.
 */
package com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFlightInfo {

    @SerializedName("Flight_ID")
    @Expose
    public String flightId;
    @SerializedName("Departure_Airport_Code")
    @Expose
    public String departureAirportCode;
    @SerializedName("Departure_Airport_Name")
    @Expose
    public String departureAirportName;
    @SerializedName("Departure_Terminal")
    @Expose
    public String departureTerminal;
    @SerializedName("Arrival_Airport_Code")
    @Expose
    public String arrivalAirportCode;
    @SerializedName("Arrival_Airport_Name")
    @Expose
    public String arrivalAirportName;
    @SerializedName("Arrival_Terminal")
    @Expose
    public String arrivalTerminal;
    /**
     * Dates and times stay separate, unparsed Strings.
     */
    @SerializedName("Departure_Date")
    @Expose
    public String departureDate;
    @SerializedName("Departure_Time")
    @Expose
    public String departureTime;
    @SerializedName("Arrival_Date")
    @Expose
    public String arrivalDate;
    @SerializedName("Arrival_Time")
    @Expose
    public String arrivalTime;
    /**
     * Has no SerializedName or Expose; it starts false and, being public, can change through
     * setSelected or by direct assignment.
     */
    public boolean selected;

    /**
     * Plain setter with no checks or notification.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
