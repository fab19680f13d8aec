/*
 * Gson-mapped flight record: id, departure and arrival airport codes, names, terminals, dates and
 * times, each kept as a string exactly as sent under its capitalized JSON key.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightInfo {

    @Expose
    @SerializedName("Flight_ID")
    public String flightId;

    @Expose
    @SerializedName("Departure_Airport_Code")
    public String departureAirportCode;

    @Expose
    @SerializedName("Arrival_Airport_Code")
    public String arrivalAirportCode;

    @Expose
    @SerializedName("Departure_Terminal")
    public String departureTerminal;

    @Expose
    @SerializedName("Arrival_Terminal")
    public String arrivalTerminal;

    /**
     * Date and time arrive as separate strings and are not parsed or checked here.
     */
    @Expose
    @SerializedName("Departure_Date")
    public String departureDate;

    @Expose
    @SerializedName("Departure_Time")
    public String departureTime;

    @Expose
    @SerializedName("Arrival_Date")
    public String arrivalDate;

    @Expose
    @SerializedName("Arrival_Time")
    public String arrivalTime;

    @Expose
    @SerializedName("Departure_Airport_Name")
    public String departureAirportName;

    @Expose
    @SerializedName("Arrival_Airport_Name")
    public String arrivalAirportName;


}
