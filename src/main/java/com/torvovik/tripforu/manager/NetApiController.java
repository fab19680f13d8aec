/*
 * Builds GET URLs for the travel-schedule web API as plain strings; nothing here sends a request.
 * Each builder joins the fixed head strUrlHead, an endpoint name (TrafficRoute, ValvoVel,
 * ValvoVelDay, ValvoVelDetail or tscoverImg), an act action and the caller's values as query
 * parameters. Every builder but buildGetTrafficRouteUrl carries a TimeStamp. Free-text values such
 * as names, notes, addresses and routes get UTF-8 form encoding. Ids, numbers, dates and
 * timestamps are inserted as given, so callers must pass them already URL-safe.
 */
package com.torvovik.tripforu.manager;

import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.ShoppingItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class NetApiController {
    /**
     * Every builder starts its URL with this exact text, which is what withBaseUrl looks for when
     * redirecting a URL.
     */
    private static final String strUrlHead = "https://www.travelapp.example/api/";

    /**
     * The one base-URL setting of these URLs, applied where they are fetched
     * (ServerApi.fetchUrl): the system property "tripforu.netapi.url" (e.g.
     * "http://127.0.0.1:8080/api/") takes the place of strUrlHead; unset, the URL stays.
     */
    public static String withBaseUrl(String url) {
        // The property is read on every call, so a value set at runtime applies to the next URL
        // passed through; a URL without the head comes back unchanged.
        return url.replace(strUrlHead, System.getProperty("tripforu.netapi.url", strUrlHead));
    }

    /**
     * Example: ("u1", "i2", "d3", 2, "100") gives the head plus
     * "TrafficRoute?act=set_traffictype&FromPlatform=android&MemberID=u1&TravelScheduleID=i2&TSDetail_ID=d3&TrafficType=2&TimeStamp=100".
     */
    public static String buildSetTrafficTypeUrl(String userId, String itineraryId, String itineraryDetailId, final int trafficType, String timeStamp) {
        String url = String.format("%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&TSDetail_ID=%s&TrafficType=%d&TimeStamp=%s",
                strUrlHead, "TrafficRoute", "act=set_traffictype",
                userId, itineraryId, itineraryDetailId, trafficType, timeStamp);

        return url;
    }

    public static String buildUpdateTrafficTypeUrl(String userId, String itineraryId, String itineraryDetailId, final int trafficType,
                                                   String trafficOption1, String trafficOption2, String timeStamp) {
        String url = String.format("%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&TSDetail_ID=%s&TrafficType=%d&TimeStamp=%s",
                strUrlHead, "TrafficRoute", "act=update_traffictype",
                userId, itineraryId, itineraryDetailId, trafficType, timeStamp);

        // Both options are optional and unencoded. Each is appended after TimeStamp only when
        // non-null and non-empty, so options "A" and null add just "&Traffic_Option1=A".
        if(trafficOption1 != null && trafficOption1.length() != 0)
            url += "&Traffic_Option1=" + trafficOption1;

        if(trafficOption2 != null && trafficOption2.length() != 0)
            url += "&Traffic_Option2=" + trafficOption2;

        return url;
    }

    public static String buildUpdateCustomTrafficUrl(String userId, String itineraryId, String itineraryDetailId, int trafficType,
                                                     int trafficTime, String trafficRoute, String timeStamp) {
        String url = "";
        try {
            // TrafficType uses %s here, which prints an int the same as %d. trafficRoute is
            // form-encoded, so "Bus 12" is sent as "Bus+12".
            url = String.format("%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&TSDetail_ID=%s&TrafficType=%s&TimeStamp=%s&TrafficTime=%d&CustomTraffic=%s",
                    strUrlHead, "TrafficRoute", "act=update_traffictype",
                    userId, itineraryId, itineraryDetailId, trafficType, timeStamp, trafficTime,
                    java.net.URLEncoder.encode(trafficRoute, "utf-8"));
        }
        catch(UnsupportedEncodingException e) {

        }

        // If the encoder throws, url still holds the empty string set above, and that is returned
        // in place of a URL.
        return url;
    }

    public static String buildUpdateFlightRouteUrl(String userId, String itineraryId, String itineraryDetailId, int trafficType,
                                                   int trafficTime, String trafficRoute, String timeStamp) {
        // Same action as buildUpdateCustomTrafficUrl, but the route goes in Flight_Route through
        // encodeUrlParam, which gives an empty value rather than an empty URL when encoding
        // throws.
        String url = String.format("%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&TSDetail_ID=%s&TrafficType=%d&TimeStamp=%s&TrafficTime=%d&Flight_Route=%s",
                strUrlHead, "TrafficRoute", "act=update_traffictype",
                userId, itineraryId, itineraryDetailId, trafficType, timeStamp, trafficTime, encodeUrlParam(trafficRoute));

        return url;
    }

    public static String buildUpdateScheduleNameDateUrl(String userId, String itineraryId, String name, String startDate, String endDate, String dateStamp, String timeStamp) {
        // Only the name is encoded; startDate, endDate and timeStamp are sent as given.
        final String format = "%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&TravelScheduleName=%s&StartDate=%s&EndDate=%s&TimeStamp=%s";
        String url = String.format(format, strUrlHead, "ValvoVel", "act=update_ts_name_date",
                userId, itineraryId, encodeUrlParam(name), startDate, endDate, timeStamp);

        // Multi_StartDate is appended after TimeStamp only for a non-null, non-empty dateStamp.
        if(dateStamp != null && dateStamp.length() != 0)
            url += "&Multi_StartDate=" + dateStamp;

        return url;
    }

    public static String buildSetCoverImageUrl(String userId, String itineraryId, String photoId, String timeStamp) {
        final String format = "%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&TSCoverImgID=%s&TimeStamp=%s";
        // The photo id goes in TSCoverImgID unencoded, on the tscoverImg endpoint.
        String url = String.format(format, strUrlHead, "tscoverImg", "act=set", userId, itineraryId, photoId, timeStamp);

        return url;
    }

    public static String buildUpdateLuggageListUrl(String userId, String itineraryId, String luggageList, String timeStamp) {
        // Starts from the raw list, so if encoding throws the unencoded text is sent, where
        // encodeUrlParam would give an empty value.
        String encodedList = luggageList;
        try {
            encodedList = URLEncoder.encode(luggageList, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        String url = String.format("%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&luggagelist=%s&TimeStamp=%s",
                strUrlHead, "ValvoVel", "act=update_ts_luggage_list", userId, itineraryId, encodedList, timeStamp);

        return url;
    }

    public static String buildAddDayUrl(String userId, String itineraryId, int dayCount, String timeStamp) {
        String url = String.format("%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&AddDayCount=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDay", "act=add", userId, itineraryId, dayCount, timeStamp);
        return url;
    }

    public static String buildDeleteDayUrl(String userId, String itineraryId, int dayNumber, String timeStamp) {
        String url = String.format("%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&DayNumber=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDay", "act=delete", userId, itineraryId, dayNumber, timeStamp);
        return url;
    }

    public static String buildUpdateDayNumberUrl(String userId, String itineraryId, final int dayNumber, final int targetDayNumber, String timeStamp) {
        String url = String.format("%s%s?%s&FromPlatform=android&MemberID=%s&TravelScheduleID=%s&DayNumber=%d&TargetDayNumber=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDay", "act=update_daynumber", userId, itineraryId, dayNumber, targetDayNumber, timeStamp);
        return url;
    }

    public static String buildUpdateDayStartTimeUrl(String userId, String itineraryId, final int dayNumber, final int startTime, String timeStamp) {
        String url = String.format("%s%s?%s&FromPlatform=ios&MemberID=%s&TravelScheduleID=%s&DayNumber=%d&StartTime=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDay", "act=update_tsday_starttime", userId, itineraryId, dayNumber, startTime, timeStamp);
        return url;
    }

    public static String buildDeleteDetailUrl(String userId, String itineraryId, String detailId, String timeStamp) {
        String url = String.format("%s%s?FromPlatform=android&%s&memberid=%s&TravelScheduleID=%s&TSDetail_ID=%s&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "act=delete", userId, itineraryId, detailId, timeStamp);

        return url;
    }

    public static String buildAddDbDetailUrl(String userId, String itineraryId, int dayNumber,
                                             String dbPointId, String pointAlias, int pointCategory,
                                             int stayTime, int trafficType, String timeStamp) {
        // Adds a point with sourcetype=db; only the alias is encoded, and DayNumber's %s prints
        // the int as a plain decimal.
        String url = String.format("%s%s?act=%s&sourcetype=db&MemberID=%s&TravelScheduleID=%s&DayNumber=%s&PointID=%s&PointAlias=%s&PointCategory=%d&StayTime=%d&TrafficType=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "add",
                userId, itineraryId, dayNumber, dbPointId, encodeUrlParam(pointAlias), pointCategory, stayTime, trafficType, timeStamp);

        return url;
    }

    public static String buildAddGoogleDetailUrl(String userId, String itineraryId, int dayNumber, String googlePlaceId, String name,
                                                 double latitude, double longitude, String address,
                                                 String phone, String googleUrl, String openHours, String googlePhotoUrl,
                                                 String pointAlias, int pointCategory, int stayTime, int trafficType, String timeStamp) {
        // Coordinates use %f with Locale.US, which formats with a dot and six decimals, for example
        // 25.033000, whatever the device locale.
        String url = String.format(Locale.US, "%s%s?act=%s&sourcetype=google&MemberID=%s&TravelScheduleID=%s&googlePlaceId=%s&pointName=%s&pointAddress=%s&latitude=%f&longitude=%f&dayNumber=%d&pointAlias=%s&pointCategory=%d&stayTime=%d&trafficType=%d&phone=%s&pointUrl=%s&openTime=%s&Google_Photo_Url=%s&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "add",
                userId, itineraryId, googlePlaceId, encodeUrlParam(name),
                encodeUrlParam(address), latitude, longitude, dayNumber, encodeUrlParam(pointAlias),
                pointCategory, stayTime, trafficType,
                encodeUrlParam(phone),
                encodeUrlParam(googleUrl),
                encodeUrlParam(openHours),
                encodeUrlParam(googlePhotoUrl),
                timeStamp);

        return url;
    }

    public static String buildAddUserDetailUrl(String userId, String itineraryId, int dayNumber, String name,
                                               double latitude, double longitude, String address,
                                               String phone, String googleUrl, String openHours, String googlePhotoUrl,
                                               int pointCategory, int stayTime, int trafficType, String timeStamp) {
        // Same Locale.US coordinate formatting as buildAddGoogleDetailUrl, with
        // sourcetype=userdefine and no googlePlaceId or pointAlias parameter.
        String url = String.format(Locale.US, "%s%s?act=%s&sourcetype=userdefine&MemberID=%s&TravelScheduleID=%s&pointName=%s&pointAddress=%s&latitude=%f&longitude=%f&dayNumber=%d&pointCategory=%d&stayTime=%d&trafficType=%d&phone=%s&pointUrl=%s&openTime=%s&Google_Photo_Url=%s&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "add",
                userId, itineraryId, encodeUrlParam(name),
                encodeUrlParam(address), latitude, longitude, dayNumber,
                pointCategory, stayTime, trafficType,
                encodeUrlParam(phone),
                encodeUrlParam(googleUrl),
                encodeUrlParam(openHours),
                encodeUrlParam(googlePhotoUrl),
                timeStamp);

        return url;
    }

    public static String buildUpdateOrderInDayUrl(String userId, String itineraryId, String detailId, final int dayNumber, final int orderInDay,
                                                  final int targetDayNumber, final int targetOrderInDay, String timeStamp) {
        // The itinerary id is sent under the key ValvoVelID here, as in the custom arrival and
        // leave time builders, not under TravelScheduleID.
        String url = String.format("%s%s?FromPlatform=android&%s&memberid=%s&ValvoVelID=%s&TSDetail_ID=%s&DayNumber=%d&OrderInDay=%d&TargetDayNumber=%d&TargetOrderInDay=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "act=update_orderinday",
                userId, itineraryId, detailId,
                dayNumber, orderInDay, targetDayNumber, targetOrderInDay, timeStamp);

        return url;
    }

    public static String buildUpdatePointAliasUrl(String userId, String itineraryId, String detailId, String pointAlias, int pointCategory,
                                                  int stayTime, String timeStamp) {
        // Alias, category and stay time always travel together in one request; only the alias is
        // encoded.
        String url = String.format("%s%s?act=%s&memberid=%s&TravelScheduleID=%s&TSDetail_ID=%s&PointAlias=%s&PointCategory=%d&StayTime=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "update_pointalias_pointcategory_staytime",
                userId, itineraryId, detailId, encodeUrlParam(pointAlias), pointCategory, stayTime, timeStamp);

        return url;
    }

    public static String buildUpdateNoteUrl(String userId, String itineraryId, String detailId, String strNote, String timeStamp) {
        // Same raw-text fallback as the luggage list: if encoding throws, the note is sent
        // unencoded.
        String encodedNote = strNote;
        try {
            encodedNote = URLEncoder.encode(strNote, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        String url = String.format("%s%s?act=%s&memberid=%s&TravelScheduleID=%s&TSDetail_ID=%s&note=%s&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "update_note",
                userId, itineraryId, detailId, encodedNote, timeStamp);

        return url;
    }

    public static String buildMultiAddShoppingUrl(String userId, String itineraryId, String detailId, List<ShoppingItem> shoppingItems, String timeStamp) {
        // Parameters are built in three steps (base, item pairs, TimeStamp), so the query holds a
        // variable number of items.
        String url = String.format("%s%s?act=%s&MemberID=%s&TravelScheduleID=%s&TSDetail_ID=%s",
                strUrlHead, "ValvoVelDetail", "multi_add_shopping",
                userId, itineraryId, detailId);

        int i = 0;
        // Each item adds an indexed name/cost pair, with the name encoded and the cost appended as
        // is. Items Tea (cost 5) and Map (cost 12) give
        // "&AryItemName[0]=Tea&AryItemCost[0]=5&AryItemName[1]=Map&AryItemCost[1]=12". A null or
        // empty list adds no pairs.
        if(shoppingItems != null && shoppingItems.size() != 0) {
            for (ShoppingItem shoppingItem : shoppingItems) {
                url += "&AryItemName[" + String.valueOf(i) + "]=" + encodeUrlParam(shoppingItem.itemName)
                        + "&AryItemCost[" + String.valueOf(i) + "]=" + shoppingItem.itemCost;
                i++;
            }
        }

        // Appended after all item pairs, so TimeStamp is always the last parameter.
        url += "&TimeStamp=" + timeStamp;

        return url;
    }

    public static String buildUpdateCustomArrivalTimeUrl(String userId, String itineraryId, String detailId, int arrivalTimeValue,
                                                         boolean useCustomArrivalTime, String timeStamp) {
        // The boolean flag is sent as 1 for true and 0 for false.
        String url = String.format("%s%s?act=%s&MemberID=%s&ValvoVelID=%s&TSDetail_ID=%s&Custom_Arrival_Time=%d&Is_Use_Custom_Arrival_Time=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "update_custom_arrival_time",
                userId, itineraryId, detailId, arrivalTimeValue ,useCustomArrivalTime?1:0 ,timeStamp);

        return url;
    }

    public static String buildUpdateTrafficTimeUrl(String userId, String itineraryId, String detailId, int trafficType,
                                                   int trafficTime, String timeStamp) {
        // Sends only the type and time for the detail, with no route text.
        String url = String.format("%s%s?act=%s&MemberID=%s&TravelScheduleID=%s&TSDetail_ID=%s&TrafficType=%d&traffictime=%d&TimeStamp=%s",
                strUrlHead, "TrafficRoute", "update_traffictime",
                userId, itineraryId, detailId, trafficType, trafficTime, timeStamp);

        return url;
    }

    public static String buildUpdateCustomLeaveTimeUrl(String userId, String itineraryId, String detailId, int leaveTimeValue,
                                                       boolean useCustomLeaveTime, String timeStamp) {
        // As in the arrival-time builder, the flag becomes 1 or 0 and the time value is sent as a
        // plain decimal.
        String url = String.format("%s%s?act=%s&MemberID=%s&ValvoVelID=%s&TSDetail_ID=%s&Custom_Leave_Time=%d&Is_Use_Custom_Leave_Time=%d&TimeStamp=%s",
                strUrlHead, "ValvoVelDetail", "update_custom_leave_time",
                userId, itineraryId, detailId, leaveTimeValue ,useCustomLeaveTime?1:0 ,timeStamp);

        return url;
    }

    /**
     * Takes no timestamp; the three ids are sent as given.
     */
    public static String  buildGetTrafficRouteUrl(String userId, String itineraryId, String detailId) {
        String url = String.format("%s%s?act=%s&MemberID=%s&TravelScheduleID=%s&TSDetail_ID=%s",
                strUrlHead, "TrafficRoute", "get",
                userId, itineraryId, detailId);

        return url;
    }

    /**
     * Form-encodes with UTF-8, a charset every Java platform must support, so spaces become "+"
     * and the empty-string fallback in the catch is not expected to be reached.
     */
    private static String encodeUrlParam(String str) {
        String encodedNote = "";
        try {
            encodedNote = java.net.URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {

        }

        return encodedNote;
    }
}
