/*
 * Calls the travel server over HTTP and turns each JSON reply into a typed response object. Each
 * public call builds an endpoint URL on the fixed host and encodes its arguments as a form body,
 * or as a JSON body for the diff call. It sends the body through request, records the URL on the
 * response and lets the response's applyJson read the parsed object. request is the one place that
 * swaps the host via withBaseUrl, talks to the network and absorbs failures by returning null. No
 * state is shared between calls.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.MySchedule;
import com.torvovik.tripforu.model.foru.GetNeedToRefreshAllValvoVelDetailInfo.GetNeedToRefreshAllValvoVelDetailInfoResponse;
import com.torvovik.tripforu.model.foru.GetSpotImage.GetSpotImageResponse;
import com.torvovik.tripforu.model.foru.TravelMall.SupplierSaleItem.SupplierSaleItemResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForuApi {
    /**
     * URL-encodes a value as UTF-8 form data, so a space becomes "+" and "&" becomes "%26".
     * String.valueOf turns a null argument into the text "null" rather than throwing. Every Java
     * platform must support UTF-8, so the catch is not expected to run.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The one base-URL setting of these calls: the system property "tripforu.foruapi.url"
     * (e.g. "http://127.0.0.1:8080/") takes the place of the code's host; unset, the URL stays.
     */
    static String withBaseUrl(String url) {
        return url.replace("http://api.travel.example/", System.getProperty("tripforu.foruapi.url", "http://api.travel.example/"));
    }

    /**
     * Sends one request and returns the parsed JSON, or null when the status is not 200, the
     * connection or write fails, or the reply is not valid JSON; errors are only printed. The body
     * is written as UTF-8, while the reply is decoded with the platform charset. The stream and
     * the connection are always released in finally.
     */
    public static JsonElement request(String method, String urlString, String body, String contentType) {
        HttpURLConnection connection = null;
        BufferedInputStream in = null;
        JsonElement jsonElement = null;

        try {
            // The host is swapped only here, so the URL that callers store with setUrl is the one
            // before substitution.
            URL url = new URL(withBaseUrl(urlString));

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);

            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }

            if (body != null) {
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                os.write(body.getBytes("UTF-8"));
                os.close();
            }

            connection.connect();

            int statusCode = connection.getResponseCode();

            // Any other status, including redirects, 4xx and 5xx, leaves jsonElement null without
            // reading the error stream.
            if (statusCode == 200) {
                in = new BufferedInputStream(connection.getInputStream());
                JsonParser parser = new JsonParser();
                jsonElement = parser.parse(new InputStreamReader(in));
            }
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        return jsonElement;
    }

    public static GetSpotImageResponse getTravelPointInfo(String pointId){
        String url = String.format("%s%s%s", "http://api.travel.example/",
                "api/v2/Travel/GetTravelPointInfo/", encode(pointId).replace("+", "%20"));
        JsonElement jsonElement = request("GET", url, null, null);

        GetSpotImageResponse response = new GetSpotImageResponse();

        // The URL is recorded before the result is checked, so even a failed request tells callers
        // which endpoint was called.
        response.setUrl(url);

        // A failure of any kind reaches this point as null and leaves the response as constructed,
        // so a caller cannot tell a non-200 status from a dropped connection.
        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            response.applyJson(jsonObject);
        }

        return response;
    }

    public static GetNeedToRefreshAllValvoVelDetailInfoResponse getAllValvoVelInfos(String memberId, String memberEmail, String page, boolean includeDetail) {
        String url = String.format("%s%s", "http://api.travel.example/",
                "api/v2/Travel/GetAllTravelScheduleInfos");

        // This code sets no Content-Type for the form body; booleans go in as "true" or "false"
        // without encoding.
        String urlParams = String.format("MemberId=%s&MemberEmail=%s&Page=%s&IncludeDetail=%s",
                encode(memberId), encode(memberEmail), encode(page), String.valueOf(includeDetail));

        JsonElement jsonElement = request("POST", url, urlParams, null);

        GetNeedToRefreshAllValvoVelDetailInfoResponse response = new GetNeedToRefreshAllValvoVelDetailInfoResponse();

        response.setUrl(url);

        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            response.applyJson(jsonObject);
        }

        return response;
    }

    public static GetItineraryDetailResponse copyValvoVel(String memberId, String memberEmail, String valvoVelId, boolean startDateIsToday, boolean hideValvoVelName, boolean includeDetail) {
        String url = String.format("%s%s", "http://api.travel.example/",
                "api/v2/Travel/CopyTravelSchedule");

        // The six fields go in this order; startDateIsToday and hideValvoVelName are sent as the
        // same true/false text as includeDetail.
        String urlParams = String.format("MemberId=%s&MemberEmail=%s&ValvoVelId=%s&StartDateIsToday=%s&HideValvoVelName=%s&IncludeDetail=%s",
                encode(memberId), encode(memberEmail), encode(valvoVelId), String.valueOf(startDateIsToday), String.valueOf(hideValvoVelName), String.valueOf(includeDetail));

        JsonElement jsonElement = request("POST", url, urlParams, null);

        GetItineraryDetailResponse response = new GetItineraryDetailResponse();

        response.setUrl(url);

        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            response.applyJson(jsonObject);
        }

        return response;
    }

    public static GetItineraryDetailResponse getValvoVelInfo(String memberId, String memberEmail, String valvoVelId, boolean includeDetail) {
        String url = String.format("%s%s", "http://api.travel.example/",
                "api/v2/Travel/GetTravelScheduleInfo");

        String urlParams = String.format("MemberId=%s&MemberEmail=%s&ValvoVelId=%s&IncludeDetail=%s",
                encode(memberId), encode(memberEmail), encode(valvoVelId), String.valueOf(includeDetail));

        JsonElement jsonElement = request("POST", url, urlParams, null);

        GetItineraryDetailResponse response = new GetItineraryDetailResponse();

        response.setUrl(url);

        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            response.applyJson(jsonObject);
        }

        return response;
    }

    public static GetNeedToRefreshAllValvoVelDetailInfoResponse getDiffValvoVelInfos(String memberId, String memberEmail, List<MySchedule> mySchedules, boolean includeDetail) {
        String url = String.format("%s%s", "http://api.travel.example/",
                "api/v2/Travel/GetDiffTravelScheduleInfos");

        // Starts empty so that a JSONException while building still leaves a body to send.
        String body = "";

        try {
            JSONArray jsonArray = new JSONArray();

            // Each schedule becomes {"ValvoVelId": scheduleId, "Timestamp": location}. An empty
            // list yields an empty array, and a null list throws NullPointerException before any
            // request is sent.
            for (MySchedule mySchedule : mySchedules) {
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("ValvoVelId", mySchedule.scheduleId);
                jsonObject.put("Timestamp", mySchedule.location);

                jsonArray.put(jsonObject);
            }

            JSONObject params = new JSONObject();

            params.put("MemberId", memberId);
            params.put("MemberEmail", memberEmail);
            // IncludeDetail is the string "true" or "false" here, matching the form calls, not a
            // JSON boolean.
            params.put("IncludeDetail", String.valueOf(includeDetail));
            params.put("ValvoVelTimeStampMappings", jsonArray);

            body = params.toString();
        } catch (JSONException e) {
            // body stays empty
        }

        // Unlike the form calls, this body is JSON and the Content-Type says so. After a
        // JSONException an empty body is still posted.
        JsonElement jsonElement = request("POST", url, body, "application/json");

        GetNeedToRefreshAllValvoVelDetailInfoResponse response = new GetNeedToRefreshAllValvoVelDetailInfoResponse();

        response.setUrl(url);

        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            response.applyJson(jsonObject);
        }

        return response;
    }

    public static SupplierSaleItemResponse getAllValvoVelPageInfo(String memberId, String memberEmail){
        String url = String.format("%s%s", "http://api.travel.example/",
                "api/v2/Travel/GetAllTravelSchedulePageInfo");

        // Only the member ID and email are sent, and the reply is read into a
        // SupplierSaleItemResponse rather than a schedule type.
        String urlParams = String.format("MemberId=%s&MemberEmail=%s", encode(memberId), encode(memberEmail));
        JsonElement jsonElement = request("POST", url, urlParams, null);
        SupplierSaleItemResponse response = new SupplierSaleItemResponse();

        response.setUrl(url);

        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            response.applyJson(jsonObject);
        }

        return response;
    }

    public static GetNeedToRefreshAllValvoVelDetailInfoResponse getSharedValvoVelInfos(String memberId, String memberEmail, boolean includeDetail) {
        String url = String.format("%s%s", "http://api.travel.example/",
                "api/v2/Travel/GetSharedTravelScheduleInfos");

        String urlParams = String.format("MemberId=%s&MemberEmail=%s&IncludeDetail=%s",
                encode(memberId), encode(memberEmail), String.valueOf(includeDetail));

        JsonElement jsonElement = request("POST", url, urlParams, null);

        GetNeedToRefreshAllValvoVelDetailInfoResponse response = new GetNeedToRefreshAllValvoVelDetailInfoResponse();

        response.setUrl(url);

        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            response.applyJson(jsonObject);
        }

        return response;
    }

    public static GetItineraryDetailResponse createValvoVel(String memberId, String memberEmail, String valvoVelName, String startDate, String endDate, boolean includeDetail) {
        String url = String.format("%s%s", "http://api.travel.example/",
                "api/v2/Travel/CreateTravelSchedule");

        // The dates are encoded as given, so their format is whatever the caller passes; this
        // method does not check them.
        String urlParams = String.format("MemberId=%s&MemberEmail=%s&ValvoVelName=%s&StartDate=%s&EndDate=%s&IncludeDetail=%s",
                encode(memberId), encode(memberEmail), encode(valvoVelName), encode(startDate), encode(endDate), String.valueOf(includeDetail));

        JsonElement jsonElement = request("POST", url, urlParams, null);

        GetItineraryDetailResponse response = new GetItineraryDetailResponse();

        response.setUrl(url);

        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            response.applyJson(jsonObject);
        }

        return response;
    }
}
