/*
 * Holds the status and message common to every API reply and sorts the status into ok, redirect,
 * network-error, unauthorized, timeout and payload-too-large checks. A new instance starts as a
 * 404 with a network-failure message, so a reply that is never filled reads as a network error.
 * Gson or applyJson then overwrite status and message from the server's JSON. url and errorText
 * are plain fields outside the JSON mapping, set by callers.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.manager.struct.TrafficRouteInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseResponse {
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("Has_Update_Traffic_Route_Json_Array")
    @Expose
    public ArrayList<TrafficRouteInfo> trafficRouteInfos = new ArrayList<TrafficRouteInfo>();

    public String url;
    public String errorText;
    /**
     * isNetworkError compares a server message with this exact text, so any change in wording on
     * either side stops the match.
     */
    public final String networkErrorMessage =
            "A network-related or instance-specific error occurred while establishing a connection to SQL Server. The server was not found or was not accessible. Verify that the instance name is correct and that SQL Server is configured to allow remote connections. (provider: Named Pipes Provider, error: 40 - Could not open a connection to SQL Server)";

    public static final class ServerErrorCode {
        public static int ok = 200;
        public static int notFound = 404;
        public static int movedPermanently = 301;
        public static int found = 302;
        public static int seeOther = 303;
        public static int notModified = 304;
        public static int badRequest = 400;
        public static int unauthorized = 401;
        public static int requestTimeout = 408;//請求逾時
        public static int payloadTooLarge = 413;//要求的資料太大
        public static int internalError = 500;
    }

    public BaseResponse() {
        resetToDefaultError();
    }

    public boolean isOk() {
        return status == ServerErrorCode.ok;
    }

    // The same check under the name DataManager reads.
    public boolean isSuccess() { return isOk(); }

    public boolean isRedirect() {
        // 304 counts as a redirect here alongside 301, 302 and 303.
        return status == ServerErrorCode.movedPermanently || status == ServerErrorCode.found || status == ServerErrorCode.seeOther || status == ServerErrorCode.notModified;
    }

    public boolean hasStatusAndMessage() {
        // False for a zero status or a null message; the constructor sets both, so only values
        // parsed from a reply can make this false.
        return status != 0 && message != null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNetworkError() {
        return status == ServerErrorCode.notFound ||
                status == ServerErrorCode.internalError ||
                (message != null && message.equals(networkErrorMessage));
    }

    public boolean isUnauthorized() {
        return status == ServerErrorCode.unauthorized;
    }

    public boolean isTimeout() {
        return status == ServerErrorCode.requestTimeout;
    }

    public boolean isPayloadTooLarge() {
        return status == ServerErrorCode.payloadTooLarge;
    }

    public void resetToDefaultError() {
        status = ServerErrorCode.notFound;
        message = "存取網路失敗，請您確認網路";
    }

    public void applyJson(JsonObject jsonObject) {
        for (String key : jsonObject.keySet()) {
            JsonElement jsonElement = jsonObject.get(key);
            if (key.equals("Status") || key.equals("status")) {
                // Both spellings of each key are accepted. The value is read as a string and then
                // parsed, so "200" and 200 both give 200, while non-numeric text throws
                // NumberFormatException. All other keys are ignored.
                status = Integer.valueOf(jsonElement.getAsString());
            } else if (key.equals("Message") || key.equals("message")) {
                message = jsonElement.getAsString();
            }
        }
    }
}
