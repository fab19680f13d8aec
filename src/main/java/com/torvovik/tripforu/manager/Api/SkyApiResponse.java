/*
 * Turns a flight-search reply into linked objects: applyJson finds the Sky_Response string inside
 * the server's JSON, parses it a second time, and fills lists of itineraries, legs, carriers,
 * places and segments; linkReferences then joins them by id. linkReferences only sees what
 * applyJson has already added, so the calls must run in that order. The lists are created empty in
 * the constructor and only ever appended to, so a second applyJson adds its entries alongside the
 * first batch.
 */
package com.torvovik.tripforu.manager.Api;

import android.util.Log;

import com.torvovik.tripforu.manager.struct.SkyCarrier;
import com.torvovik.tripforu.manager.struct.SkyItinerary;
import com.torvovik.tripforu.manager.struct.SkyLeg;
import com.torvovik.tripforu.manager.struct.SkyPlace;
import com.torvovik.tripforu.manager.struct.SkySegment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SkyApiResponse extends BaseResponse {

    /**
     * Set from the nested payload's Status key; stays null when the payload lacks that key.
     */
    public String status2;

    public String sessionKey;

    /**
     * Kept as an unparsed tree; a Query value that is not a JSON object makes getAsJsonObject
     * throw.
     */
    public JsonObject query;

    /**
     * Filled by applyJson in payload order, then cross-linked in place by linkReferences.
     */
    public ArrayList<SkyLeg> legs;
    public ArrayList<SkyItinerary> itineraries;
    public ArrayList<SkyCarrier> carriers;
    public ArrayList<SkyPlace> places;

    public ArrayList<SkySegment> segments;

    /**
     * Raw text of the nested payload, stored again by applyJson just before it is parsed.
     */
    @Expose
    @SerializedName("Sky_Response")
    public String responseJson;

    /**
     * A missing array key in the payload therefore leaves an empty list rather than null.
     */
    public SkyApiResponse() {
        legs = new ArrayList<>();
        itineraries = new ArrayList<>();
        carriers = new ArrayList<>();
        places = new ArrayList<>();
        segments = new ArrayList<>();
    }

    /**
     * Runs four passes of nested scans: itineraries to legs, legs to places, legs to carriers and
     * segments, and segments to places. Ids are matched with String.equals; an id with no match
     * leaves the reference null or the list unchanged. Call it once per parse, since a second call
     * appends the same carriers and segments to each leg again.
     */
    public void linkReferences() {

        for (SkyItinerary itinerary: itineraries
             ) {

            // Each flag turns true once its side is linked or needs no lookup, letting the leg
            // scan stop early.
            boolean isFilledOutbound = false;
            boolean isFilledInbound = false;

            for (SkyLeg leg: legs
                 ) {

                // Searches only while the leg is unset and the id is non-empty; otherwise that
                // side counts as done. Example: outboundLegId "A", inboundLegId null, legs [B, A]:
                // inbound is done at B, outbound is linked at A, then the loop breaks.
                if (itinerary.outboundLeg == null && itinerary.outboundLegId != null && itinerary.outboundLegId.length() > 0) {

                    if (itinerary.outboundLegId.equals(leg.id)) {
                        itinerary.outboundLeg = leg;
                        isFilledOutbound = true;
                    }

                } else {
                    isFilledOutbound = true;
                }

                if (itinerary.inboundLeg == null && itinerary.inboundLegId != null && itinerary.inboundLegId.length() > 0) {

                    if (itinerary.inboundLegId.equals(leg.id)) {
                        itinerary.inboundLeg = leg;
                        isFilledInbound = true;
                    }
                } else {
                    isFilledInbound = true;
                }

                if (isFilledOutbound && isFilledInbound) {
                    break;
                }
            }
        }

        // Same pattern for leg endpoints: originStation and destinationStation are compared with
        // place ids.
        for (SkyLeg leg: legs
             ) {

            boolean isFilledOrigin = false;
            boolean isFilledDestination = false;

            for (SkyPlace place: places
                 ) {

                if (leg.originPlace == null && leg.originStation != null && leg.originStation.length() > 0) {
                    if (leg.originStation.equals(place.id)) {
                        leg.originPlace = place;
                        isFilledOrigin = true;
                    }
                } else {
                    isFilledOrigin = true;
                }

                if (leg.destinationPlace == null && leg.destinationStation != null && leg.destinationStation.length() > 0) {
                    if (leg.destinationStation.equals(place.id)) {
                        leg.destinationPlace = place;
                        isFilledDestination = true;
                    }
                } else {
                    isFilledDestination = true;
                }

                if (isFilledOrigin && isFilledDestination) {
                    break;
                }
            }
        }

        // No early exit here: every carrier and segment whose id matches is appended, so a
        // duplicate id in the payload lists adds each copy.
        for (SkyLeg leg: legs
             ) {

            for (Number carrierId: leg.carrierIds
                 ) {

                for (SkyCarrier carrier: carriers
                     ) {
                    // Numeric ids are cut to int before being compared with the string id, so 881
                    // and 881.9 both match carrier "881".
                    if (String.valueOf(carrierId.intValue()).equals(carrier.id)) {
                        leg.carriers.add(carrier);
                    }
                }
            }

            for (Number segmentId: leg.segmentIds
                 ) {
                for (SkySegment segment: segments
                     ) {
                    // Compares from the segment side, so every segment must have a non-null id;
                    // fractional segment ids are truncated the same way as carrier ids.
                    if (segment.id.equals(String.valueOf(segmentId.intValue()))) {
                        leg.segments.add(segment);
                    }
                }
            }
        }

        // Same place lookup for each segment's origin and destination stations, with the same
        // early exit once both are set or need no lookup.
        for (SkySegment segment: segments
             ) {

            boolean isFilledOrigin = false;
            boolean isFilledDestination = false;

            for (SkyPlace place: places
                 ) {

                if (segment.originPlace == null && segment.originStation != null && segment.originStation.length() > 0) {
                    if (segment.originStation.equals(place.id)) {
                        segment.originPlace = place;
                        isFilledOrigin = true;
                    }
                } else {
                    isFilledOrigin = true;
                }

                if (segment.destinationPlace == null && segment.destinationStation != null && segment.destinationStation.length() > 0) {
                    if (segment.destinationStation.equals(place.id)) {
                        segment.destinationPlace = place;
                        isFilledDestination = true;
                    }
                } else {
                    isFilledDestination = true;
                }

                if (isFilledOrigin && isFilledDestination) {
                    break;
                }
            }
        }
    }

    /**
     * Lets the base class read its own fields first, then handles only the Sky_Response key; other
     * top-level keys are skipped here.
     */
    @Override
    public void applyJson(JsonObject jsonObject) {
        super.applyJson(jsonObject);

        for (String key: jsonObject.keySet()
             ) {

            JsonElement value = jsonObject.get(key);

            if (key.equals("Sky_Response")) {
                // The value must be a JSON string or other primitive holding serialized JSON; an
                // object or null here throws.
                responseJson = value.getAsString();

                // Gson returns null for empty text, which the next check skips; malformed text
                // throws JsonSyntaxException out of applyJson.
                JsonObject skyObject = new Gson().fromJson(responseJson, JsonObject.class);

                if (skyObject == null) {
                    continue;
                }

                // Dispatches on exact, case-sensitive key names; unknown keys are ignored. Array
                // keys whose value is not an array are skipped, and each array element must be a
                // JSON object or getAsJsonObject throws.
                for (String apiKey: skyObject.keySet()
                     ) {
                    JsonElement apiValue = skyObject.get(apiKey);

                    if (apiKey.equals("SessionKey")) {
                        sessionKey = apiValue.getAsString();
                    } else if (apiKey.equals("Query")) {
                        query = apiValue.getAsJsonObject();
                    } else if (apiKey.equals("Status")) {
                        status2 = apiValue.getAsString();
                    } else if (apiKey.equals("Itineraries")) {
                        // continue moves on to the next payload key, not the next top-level key.
                        if (! apiValue.isJsonArray()) {
                            continue;
                        }
                        JsonArray itineraryArray = apiValue.getAsJsonArray();
                        for (JsonElement itineraryElem: itineraryArray
                             ) {

                            SkyItinerary itinerary = new SkyItinerary();
                            itinerary.parseJson(itineraryElem.getAsJsonObject());
                            this.itineraries.add(itinerary);
                        }

                    } else if (apiKey.equals("Legs")) {
                        if (! apiValue.isJsonArray()) {
                            continue;
                        }
                        JsonArray legsArray = apiValue.getAsJsonArray();
                        for (JsonElement legElem: legsArray
                             ) {
                            SkyLeg leg = new SkyLeg();
                            leg.parseJson(legElem.getAsJsonObject());

                            this.legs.add(leg);
                        }

                    } else if (apiKey.equals("Carriers")) {
                        if (! apiValue.isJsonArray()) {
                            continue;
                        }
                        JsonArray carriersArray = apiValue.getAsJsonArray();
                        for (JsonElement carrierElem: carriersArray
                            ) {
                            SkyCarrier carrier = new SkyCarrier();
                            carrier.parseJson(carrierElem.getAsJsonObject());

                            this.carriers.add(carrier);
                        }

                    } else if (apiKey.equals("Agents")) {
                        if (! apiValue.isJsonArray()) {
                            continue;
                        }
                        apiValue.getAsJsonArray();
                    } else if (apiKey.equals("Places")) {
                        if (! apiValue.isJsonArray()) {
                            continue;
                        }

                        for (JsonElement placeElem: apiValue.getAsJsonArray()
                             ) {

                            SkyPlace place = new SkyPlace();
                            place.parseJson(placeElem.getAsJsonObject());

                            this.places.add(place);
                        }

                    } else if (apiKey.equals("Segments")) {

                        if (! apiValue.isJsonArray()) {
                            continue;
                        }

                        for (JsonElement segmentElem: apiValue.getAsJsonArray()
                             ) {

                            SkySegment segment = new SkySegment();
                            segment.parseJson(segmentElem.getAsJsonObject());

                            this.segments.add(segment);
                        }
                    }
                }
                Log.d("", "");


            }
        }
    }
}
