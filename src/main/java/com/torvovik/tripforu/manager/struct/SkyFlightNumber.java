/*
 * Reads a carrier id and a flight number from a Gson JsonObject, taking only the keys CarrierId
 * and FlightNumber, matched by exact case. A numeric value becomes its text, so 123 is stored as
 * "123"; a JSON null makes getAsString throw.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Set;

public class SkyFlightNumber {
    public String carrierId;
    public String flightNumber;

    public void parseJson(JsonObject jsonObject){
        Set<String> keySet = jsonObject.keySet();
        Iterator keys = keySet.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JsonElement element = jsonObject.get(key);
            if(key.equals("CarrierId")){
                this.carrierId = element.getAsString();
            }
            else if(key.equals("FlightNumber")){
                this.flightNumber = element.getAsString();
            }
        }
    }
}
