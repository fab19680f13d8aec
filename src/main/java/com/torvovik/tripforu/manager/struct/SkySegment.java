/*
 * Reads one flight segment from a Gson JsonObject into strings for times, carrier, flight number,
 * stations, direction, duration and journey mode. parseJson copies each of eleven case-sensitive
 * keys through getAsString, so numeric values arrive as text: a Duration of 95 becomes "95". The
 * origin and destination stations are kept only as the strings given.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Set;

public class SkySegment {
    public String arrivalDateTime;
    public String carrier;
    public String departureDateTime;
    public String destinationStation;
    public String directionality;
    public String duration;
    public String flightNumber;
    public String id;
    public String journeyMode;
    public String operatingCarrier;
    public String originStation;
    /**
     * parseJson does not set originPlace or destinationPlace; both stay null unless they are
     * assigned from outside this class.
     */
    public SkyPlace originPlace;
    public SkyPlace destinationPlace;

    public void parseJson(JsonObject jsonObject){
        Set<String> keySet = jsonObject.keySet();
        Iterator keys = keySet.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JsonElement element = jsonObject.get(key);
            // Keys not matched below, including those that differ only in case, change no field.
            if(key.equals("ArrivalDateTime")){
                this.arrivalDateTime = element.getAsString();
            }
            else if(key.equals("Id")){
                this.id = element.getAsString();
            }
            else if(key.equals("Carrier")){
                this.carrier = element.getAsString();
            }
            else if(key.equals("DepartureDateTime")){
                this.departureDateTime = element.getAsString();
            }
            else if(key.equals("DestinationStation")){
                this.destinationStation = element.getAsString();
            }
            else if(key.equals("Directionality")){
                this.directionality = element.getAsString();
            }
            else if(key.equals("Duration")){
                this.duration = element.getAsString();
            }
            else if(key.equals("FlightNumber")){
                this.flightNumber = element.getAsString();
            }
            else if(key.equals("JourneyMode")){
                this.journeyMode = element.getAsString();
            }
            else if(key.equals("OperatingCarrier")){
                this.operatingCarrier = element.getAsString();
            }
            else if(key.equals("OriginStation")){
                this.originStation = element.getAsString();
            }
        }
    }
}
