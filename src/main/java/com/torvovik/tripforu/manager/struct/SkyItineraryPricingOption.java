/*
 * Reads one pricing option from a Gson JsonObject: a deep link, a price, a quote age and a list of
 * agent ids. Price and QuoteAgeInMinutes stay as text, so a numeric 12.5 is stored as "12.5" and
 * callers must parse it if they need a number.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class SkyItineraryPricingOption {
    public String deeplinkUrl;
    public String price;
    public String quoteAgeInMinutes;
    public ArrayList<String> agents;

    public SkyItineraryPricingOption(){
        this.agents = new ArrayList<>();
    }

    public void parseJson(JsonObject jsonObject){
        Set<String> keySet = jsonObject.keySet();
        Iterator keys = keySet.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JsonElement element = jsonObject.get(key);
            if(key.equals("Agents")){
                // A non-array Agents value is skipped. Each element goes through getAsString, so
                // agent 7 is stored as "7", and agents only grows across calls.
                if( ! element.isJsonArray()) continue;
                JsonArray entryArray = element.getAsJsonArray();
                for(JsonElement entry : entryArray) {
                    this.agents.add(entry.getAsString());
                }
            }
            else if(key.equals("DeeplinkUrl")){
                this.deeplinkUrl = element.getAsString();
            }
            else if(key.equals("Price")){
                this.price = element.getAsString();
            }
            else if(key.equals("QuoteAgeInMinutes")){
                this.quoteAgeInMinutes = element.getAsString();
            }
        }
    }
}
