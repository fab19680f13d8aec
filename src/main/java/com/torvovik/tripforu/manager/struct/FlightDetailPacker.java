/*
 * Serializes a chosen itinerary's flights into one JSON string: passenger counts, two existence
 * flags, and outbound and inbound arrays with one row per segment. It reads the references that
 * SkyApiResponse.linkReferences sets on itineraries, legs and segments, so it needs linked data.
 * The outbound leg is required and the inbound leg optional; a JSONException yields an empty
 * string, while other exceptions propagate to the caller.
 */
package com.torvovik.tripforu.manager.struct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightDetailPacker {

    /**
     * Preconditions: outboundLeg is non-null, and on every segment both date-time strings contain
     * a T and originPlace and destinationPlace are set. The two flags are written exactly as
     * passed, not derived from the legs.
     */
    public static String buildFlightDetailJson(SkyItinerary itinerary, int adultCount, int childCount, int infantCount, boolean isOutboundExist, boolean isInboundExist) {

        String output = "";

        try {
            JSONArray outboundArray = new JSONArray();
            for (SkySegment segment: itinerary.outboundLeg.segments
                ) {

                String departureTime = "";
                String departureDate = "";
                // Splits at the last T: text before it becomes the date, text after it the time.
                // Without a T, lastIndexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException.
                int index1 = segment.departureDateTime.lastIndexOf("T");
                departureDate = segment.departureDateTime.substring(0, index1);
                departureTime = segment.departureDateTime.substring(index1 + 1);

                String arrivalDate = "";
                String arrivalTime = "";
                int index2 = segment.arrivalDateTime.lastIndexOf("T");
                arrivalDate = segment.arrivalDateTime.substring(0, index2);
                arrivalTime = segment.arrivalDateTime.substring(index2 + 1);

                // The code comes from the first linked carrier whose id equals segment.carrier;
                // with no match it stays empty and the flight number is the bare number.
                String carrierCode = "";
                for (SkyCarrier carrier: itinerary.outboundLeg.carriers
                     ) {
                    if (segment.carrier.equals(carrier.id)) {
                        carrierCode = carrier.displayCode;
                        break;
                    }
                }

                // Example: display code "XY" and flight number "123" give "XY123".
                String flightNumber = carrierCode + segment.flightNumber;

                JSONObject segmentJson = new JSONObject();
                segmentJson.put("Flight_Number", flightNumber);
                segmentJson.put("Departure_Airport", segment.originPlace.code);
                segmentJson.put("Departure_Date", departureDate);
                segmentJson.put("Departure_Time", departureTime);
                segmentJson.put("Arrival_Airport", segment.destinationPlace.code);
                segmentJson.put("Arrival_Date", arrivalDate);
                segmentJson.put("Arrival_Time", arrivalTime);
                segmentJson.put("Duration", segment.duration);

                outboundArray.put(segmentJson);
            }

            JSONArray inboundArray = new JSONArray();

            // Without a linked inbound leg, an empty array is still written under
            // json_inbound_detail_array.
            if (itinerary.inboundLeg != null) {
                for (SkySegment segment: itinerary.inboundLeg.segments
                        ) {

                    String departureTime = "";
                    String departureDate = "";
                    // Inbound rows are built exactly like the outbound ones.
                    int index1 = segment.departureDateTime.lastIndexOf("T");
                    departureDate = segment.departureDateTime.substring(0, index1);
                    departureTime = segment.departureDateTime.substring(index1 + 1);

                    String arrivalDate = "";
                    String arrivalTime = "";
                    int index2 = segment.arrivalDateTime.lastIndexOf("T");
                    arrivalDate = segment.arrivalDateTime.substring(0, index2);
                    arrivalTime = segment.arrivalDateTime.substring(index2 + 1);

                    String carrierCode = "";
                    for (SkyCarrier carrier: itinerary.inboundLeg.carriers
                            ) {
                        if (segment.carrier.equals(carrier.id)) {
                            carrierCode = carrier.displayCode;
                            break;
                        }
                    }

                    String flightNumber = carrierCode + segment.flightNumber;

                    JSONObject segmentJson = new JSONObject();
                    segmentJson.put("Flight_Number", flightNumber);
                    segmentJson.put("Departure_Airport", segment.originPlace.code);
                    segmentJson.put("Departure_Date", departureDate);
                    segmentJson.put("Departure_Time", departureTime);
                    segmentJson.put("Arrival_Airport", segment.destinationPlace.code);
                    segmentJson.put("Arrival_Date", arrivalDate);
                    segmentJson.put("Arrival_Time", arrivalTime);
                    segmentJson.put("Duration", segment.duration);

                    inboundArray.put(segmentJson);
                }
            }


            JSONObject flightDetail = new JSONObject();
            flightDetail.put("Adult", adultCount);
            flightDetail.put("Child", childCount);
            flightDetail.put("Infant", infantCount);
            // Flags are stored as the strings "true" or "false", while the counts stay JSON
            // numbers.
            flightDetail.put("Is_Outbound_Exist", String.valueOf(isOutboundExist));
            flightDetail.put("Is_Inbound_Exist", String.valueOf(isInboundExist));

            flightDetail.put("json_outbound_detail_array", outboundArray);
            flightDetail.put("json_inbound_detail_array", inboundArray);

            output = flightDetail.toString();

        } catch (JSONException e) {
            // an empty string is returned on failure
        }
        return output;
    }




}
