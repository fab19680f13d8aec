/*
 * Builds an itinerary from a Gson JsonObject by reading the two leg ids, a nested booking link and
 * a list of pricing options. parseJson hands the BookingDetailsLink object and each PricingOptions
 * entry to the parseJson of that entry's own class. The two SkyLeg fields are not set here; only
 * the leg ids are stored.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class SkyItinerary {
    public SkyItineraryBookingDetailLink bookingDetailsLink;
    public String inboundLegId;
    public ArrayList<SkyItineraryPricingOption> pricingOptions;
    public String outboundLegId;
    public SkyLeg outboundLeg;
    public SkyLeg inboundLeg;

    public SkyItinerary(){
        // pricingOptions starts empty and parseJson only appends to it, so a second parseJson call
        // adds its options after those of the first.
        this.pricingOptions = new ArrayList<>();
    }

    public void parseJson(JsonObject jsonObject){
        Set<String> keySet = jsonObject.keySet();
        Iterator keys = keySet.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JsonElement element = jsonObject.get(key);
            if(key.equals("BookingDetailsLink")){
                SkyItineraryBookingDetailLink bookingDetailsLink = new SkyItineraryBookingDetailLink();
                bookingDetailsLink.parseJson(element.getAsJsonObject());
                this.bookingDetailsLink = bookingDetailsLink;
            }
            else if(key.equals("OutboundLegId")){
                this.outboundLegId = element.getAsString();
            }
            else if(key.equals("InboundLegId")){
                this.inboundLegId = element.getAsString();
            }
            else if(key.equals("PricingOptions")){
                // A PricingOptions value that is not an array is skipped. Each array entry must be
                // a JSON object, or getAsJsonObject throws.
                if (element.isJsonArray()) {
                    JsonArray entryArray = element.getAsJsonArray();
                    for (JsonElement entry : entryArray) {
                        SkyItineraryPricingOption itineraryPricingOption = new SkyItineraryPricingOption();
                        itineraryPricingOption.parseJson(entry.getAsJsonObject());
                        this.pricingOptions.add(itineraryPricingOption);
                    }
                }
            }
        }
    }
}
