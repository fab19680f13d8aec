/*
 * Fills a leg from a Gson JsonObject by walking its keys and picking out five known ones. Keys are
 * matched exactly and case-sensitively, unknown keys are ignored, and missing keys leave their
 * fields null or empty. Carrier and segment ids are appended as Numbers. The linked objects are
 * left for later code to set.
 */
package com.torvovik.tripforu.manager.struct;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One leg of a flight search result. Stations, carriers and segments arrive as ids; the places,
 * carriers and segments themselves are linked in by the response after parsing.
 */
public class SkyLeg {
    public String id;
    public String originStation;
    public String destinationStation;
    /**
     * Each id holds whatever Number Gson's getAsNumber returns, not necessarily an Integer, so
     * compare ids with intValue() or longValue() rather than equals.
     */
    public List<Number> carrierIds = new ArrayList<>();
    public List<Number> segmentIds = new ArrayList<>();
    /**
     * Not filled by parseJson.
     */
    public SkyPlace originPlace;
    /**
     * Like originPlace, these three are left as they are by parseJson; carriers and segments start
     * empty.
     */
    public SkyPlace destinationPlace;
    public List<SkyCarrier> carriers = new ArrayList<>();
    public List<SkySegment> segments = new ArrayList<>();

    /**
     * Ids are appended, not replaced, so calling parseJson twice on one leg duplicates every
     * carrier and segment id.
     */
    public void parseJson(JsonObject jsonObject){
        Set<String> keySet = jsonObject.keySet();
        Iterator keys = keySet.iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JsonElement element = jsonObject.get(key);
            if(key.equals("Id")){
                // getAsString turns a JSON number into text, e.g. 13870 becomes "13870"; a JSON
                // null here throws.
                this.id = element.getAsString();
            }
            else if(key.equals("OriginStation")){
                this.originStation = element.getAsString();
            }
            else if(key.equals("DestinationStation")){
                this.destinationStation = element.getAsString();
            }
            else if(key.equals("Carriers")){
                // The "Carriers" key fills carrierIds, while segments come from "SegmentIds".
                // Either value must be an array, or getAsJsonArray throws.
                for (JsonElement carrierId : element.getAsJsonArray()) {
                    this.carrierIds.add(carrierId.getAsNumber());
                }
            }
            else if(key.equals("SegmentIds")){
                for (JsonElement segmentId : element.getAsJsonArray()) {
                    this.segmentIds.add(segmentId.getAsNumber());
                }
            }
        }
    }
}
