/*
 * Reads a booking link from a Gson JsonObject as three strings: Body, Method and Uri. Keys match
 * by exact case and unknown keys are skipped. A key that comes again in a later parseJson call
 * overwrites the earlier value.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Set;

public class SkyItineraryBookingDetailLink {
    public String body;
    public String method;
    public String uri;

    public void parseJson(JsonObject jsonObject){
        Set<String> keySet = jsonObject.keySet();
        Iterator keys = keySet.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JsonElement element = jsonObject.get(key);
            if(key.equals("Body")){
                this.body = element.getAsString();
            }
            else if(key.equals("Method")){
                this.method = element.getAsString();
            }
            else if(key.equals("Uri")){
                this.uri = element.getAsString();
            }
        }
    }
}
