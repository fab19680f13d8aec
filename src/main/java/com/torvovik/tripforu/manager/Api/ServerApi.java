/*
 * Exposes server endpoints as static blocking methods that each return a typed response object.
 * Most methods take one path: build a Retrofit call from RetrofitClient.createForuApi(), run it
 * synchronously, keep a freshly constructed response if the body is null or an IOException occurs,
 * and then record the request URL on the result. The flight methods and getSampleScheduleDetail2
 * take a second path: they produce a URL string, fetch it through fetchUrl, parse the text with
 * Gson and keep the raw text in errorText. withBaseUrl is applied only on the fetchUrl and
 * createSkySession paths. The class holds no state, so the calls can run in any order.
 */
package com.torvovik.tripforu.manager.Api;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.manager.NetApiController;
import com.torvovik.tripforu.manager.struct.FlightInfo;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;
import com.torvovik.tripforu.model.foru.GetSpotImage.GetSpotImageResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelAddResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelDeleteResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelUpdateResponse;
import com.torvovik.tripforu.model.foru.TravelMall.SaleItemType.SaleItemTypeResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.AddInviteResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.ExitMultiEdit.ExitMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.GetMultiEditStatus.GetMultiEditStatusResponse;
import com.torvovik.tripforu.model.foru.V4.CoEdit.RemoveSelfFromMultiEditResponse;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightBanner.GetFlightBannerResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVel.DeleteItinerary.DeleteItineraryResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.GetValvoVelDetail.GetItineraryDetailResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

@SuppressWarnings("all")
public class ServerApi {

    /**
     * The one base-URL setting of the flight calls: the system property
     * "tripforu.serverapi.url" takes the place of the code's host; unset, the URL stays.
     */
    static String withBaseUrl(String url) {
        // String.replace swaps every occurrence of the host literal, not only the prefix. The URL
        // stored on results by addFlight, getFlightInfo, addFlightsToTsDetail and createSkySession
        // is the one from before this rewrite.
        return url.replace("https://www.api-server.example/", System.getProperty("tripforu.serverapi.url", "https://www.api-server.example/"));
    }

    /**
     * Performs a blocking GET and returns the response text only for status 200. Any other status,
     * or an IOException (which is printed), yields null. Callers treat null as "no body" and skip
     * parsing.
     */
    static public String fetchUrl(String strUrl) {
        HttpURLConnection conn = null;
        InputStream istream = null;
        String ret = null;

        try {
            // NetApiController's URLs (LocalApiController's queue) are fetched here too.
            URL url = new URL(NetApiController.withBaseUrl(withBaseUrl(strUrl)));
            // The rewrite order is this class's host substitution first, then NetApiController's,
            // so the second one sees the output of the first.
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();

            // A status such as 404 or 204 returns null without reading the body. The finally block
            // below still runs, so the connection is disconnected on this early exit too.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return ret;
            }

            istream = new BufferedInputStream(conn.getInputStream());
            ret = HttpUtil.readAll(istream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before disconnect on every path, including the early return and
            // the exception path. A failure while closing is only printed.
            try {
                if (istream != null) { istream.close(); }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return ret;
    }

    /**
     * Pattern shared by most methods below: start from an empty response so the caller always gets
     * an object. Adopt the body only when Retrofit returns a non-null one; a non-2xx status gives
     * a null body. An IOException is swallowed and leaves the empty object.
     */
    public static GetSpotImageResponse getSpotImage2(String spot_id) {
        GetSpotImageResponse r = new GetSpotImageResponse();
        Call<GetSpotImageResponse> call = RetrofitClient.createForuApi().getSpotImage(spot_id);
        try {
            GetSpotImageResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        // call.request() builds the request without any network access, so the URL is recorded
        // even when execution failed.
        r.setUrl(call.request().url().toString());
        return r;
    }
    public static TrafficRouteResponse queryTrafficRoute2(String startType, String startId, String endType) {
        TrafficRouteResponse r = new TrafficRouteResponse();
        // Each endpoint picks its operation with the leading action string, here "get". The
        // remaining arguments are passed through unchanged.
        Call<TrafficRouteResponse> call = RetrofitClient.createForuApi().queryTrafficRoute("get", startType, startId, endType);
        try {
            TrafficRouteResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static DeleteItineraryResponse deleteItinerary3(String memberId, String timeStamp, String valvoVelId) {
        DeleteItineraryResponse r = new DeleteItineraryResponse();
        Call<DeleteItineraryResponse> call = RetrofitClient.createForuApi().deleteItinerary("delete", memberId, timeStamp, valvoVelId);
        try {
            DeleteItineraryResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    /**
     * addrInfos.trim() runs before any request, so a null addrInfos throws NullPointerException.
     * The float coordinates and the two flags are forwarded as-is.
     */
    public static ShuttleDropbyUpdateInfoResponse updateShuttleDropbyInfo(String memberId, String timeStamp, String flightId, String memberAddrId, String addrInfos,
                                                                          float latitude, float longitude, boolean dropbyFlag, boolean reminderFlag, String password) {
        ShuttleDropbyUpdateInfoResponse r = new ShuttleDropbyUpdateInfoResponse();
        Call<ShuttleDropbyUpdateInfoResponse> call = RetrofitClient.createForuApi().shuttleDropby_updateInfo("update_dropby_info",
                memberId, timeStamp, flightId, memberAddrId, addrInfos.trim(), latitude, longitude, dropbyFlag, reminderFlag, password);
        try {
            ShuttleDropbyUpdateInfoResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static ShuttleDropbyGetRequestDetailResponse getShuttleDropbyRequestHistory (String memberId, String timeStamp) {
        ShuttleDropbyGetRequestDetailResponse r = new ShuttleDropbyGetRequestDetailResponse();
        Call<ShuttleDropbyGetRequestDetailResponse> call = RetrofitClient.createForuApi().shuttleDropby_getRequestHistory("get_request_history", memberId, timeStamp);
        try {
            ShuttleDropbyGetRequestDetailResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static BaseResponse addFlightInfoToSchedule(String memberId, String timeStamp, int flightCount, String[] IDs, String password) {
        Map<String, String> map = new HashMap<>();
        // Builds indexed form keys from the first flightCount IDs. For example, flightCount 2 with
        // IDs {"A","B"} gives Ary_Flight_ID[0]=A and Ary_Flight_ID[1]=B. A flightCount larger than
        // IDs.length throws ArrayIndexOutOfBoundsException. The index is carried in each key, so
        // the unspecified HashMap order does not lose it.
        for(int i = 0; i < flightCount; ++i) {
            String key = "Ary_Flight_ID[" + i +"]";
            map.put(key, IDs[i]);
        }
        BaseResponse r = new BaseResponse();
        Call<BaseResponse> call = RetrofitClient.createForuApi().addFlightInfoResponse("add_to_tsdetail_point", memberId, timeStamp, map, password);
        try {
            BaseResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    /**
     * Retrofit is used only to build the URL; the request itself goes through fetchUrl, so the
     * host rewrites apply. A null fetch result leaves the empty response.
     */
    public static GetItineraryDetailResponse getSampleScheduleDetail2() {
        GetItineraryDetailResponse r = new GetItineraryDetailResponse();
        Call<GetItineraryDetailResponse> call = RetrofitClient.createForuApi().getSampleScheduleDetail("get_sample");
        String url = call.request().url().toString();
        String ret = ServerApi.fetchUrl(url);
        if(ret != null) {
            Gson gson = new Gson();
            GetItineraryDetailResponse t = null;
            t = gson.fromJson(ret, GetItineraryDetailResponse.class);
            if(t != null) r = t;
        }
        // url keeps the URL from before the rewrite. errorText keeps the raw body, or null when
        // the fetch failed.
        r.url = url;
        r.errorText = ret;
        return r;
    }

    public static GetMultiEditStatusResponse getJoinMultiEditStatus2(String memberId, String timeStamp, String password) {
        GetMultiEditStatusResponse r = new GetMultiEditStatusResponse();
        Call<GetMultiEditStatusResponse> call = RetrofitClient.createForuApi().getJoinMultiEditStatus("user_get_multiedit_status", memberId, timeStamp, password);
        try {
            GetMultiEditStatusResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static RemoveSelfFromMultiEditResponse removeSelfFromMultiEdit2(String memberId, String timeStamp, String password) {
        RemoveSelfFromMultiEditResponse r = new RemoveSelfFromMultiEditResponse();
        Call<RemoveSelfFromMultiEditResponse> call = RetrofitClient.createForuApi().removeSelfFromMultiEdit("user_remove_self", memberId, timeStamp, password);
        try {
            RemoveSelfFromMultiEditResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    /**
     * Unlike the other co-edit calls, this one sends action "delete_all" without a password.
     */
    public static ExitMultiEditResponse exitMultiEdit2(String memberId, String timeStamp) {
        ExitMultiEditResponse r = new ExitMultiEditResponse();
        Call<ExitMultiEditResponse> call = RetrofitClient.createForuApi().exitMultiEdit("delete_all", memberId, timeStamp);
        try {
            ExitMultiEditResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static AddInviteResponse addInvite2(String memberId, String timeStamp, String iniviteEmail, String password) {
        AddInviteResponse r = new AddInviteResponse();
        Call<AddInviteResponse> call = RetrofitClient.createForuApi().addInvite("add_invite", memberId, timeStamp, iniviteEmail, password);
        try {
            AddInviteResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    /**
     * Shares its parameters with updatePublishValvoVel2; only the action string ("add" versus
     * "update") selects the server operation.
     */
    public static PublishValvoVelAddResponse addPublishValvoVel2(String memberId, String timeStamp, String booker, String tel, String email, String LineID) {
        PublishValvoVelAddResponse r = new PublishValvoVelAddResponse();
        Call<PublishValvoVelAddResponse> call = RetrofitClient.createForuApi().addPublishValvoVel("add", memberId, timeStamp, booker, tel, email, LineID);
        try {
            PublishValvoVelAddResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static PublishValvoVelDeleteResponse deletePublishValvoVel2(String memberId, String timeStamp) {
        PublishValvoVelDeleteResponse r = new PublishValvoVelDeleteResponse();
        Call<PublishValvoVelDeleteResponse> call = RetrofitClient.createForuApi().deletePublishValvoVel("delete", memberId, timeStamp);
        try {
            PublishValvoVelDeleteResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static PublishValvoVelUpdateResponse updatePublishValvoVel2(String memberId, String timeStamp, String booker, String tel, String email, String LineID) {
        PublishValvoVelUpdateResponse r = new PublishValvoVelUpdateResponse();
        Call<PublishValvoVelUpdateResponse> call = RetrofitClient.createForuApi().updatePublishValvoVel("update", memberId, timeStamp, booker, tel, email, LineID);
        try {
            PublishValvoVelUpdateResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static BestTransitCardResponse queryBestTransitCard2(String memberID, String ValvoVelID) {
        BestTransitCardResponse r = new BestTransitCardResponse();
        Call<BestTransitCardResponse> call = RetrofitClient.createForuApi().queryBestTransitCard("get", memberID, ValvoVelID);
        try {
            BestTransitCardResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    /**
     * Same endpoint as queryBestTransitCard2 plus an int TimeStamp, where most other methods take
     * the timestamp as a String.
     */
    public static BestTransitCardResponse queryBestTransitCardWithOpt2(String memberID, String ValvoVelID, int TimeStamp) {
        BestTransitCardResponse r = new BestTransitCardResponse();
        Call<BestTransitCardResponse> call = RetrofitClient.createForuApi().queryBestTransitCardWithOpt("get", memberID, ValvoVelID, TimeStamp);
        try {
            BestTransitCardResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static FlightInfoResponse getAirportFlightInfo(String memberId, String timeStamp) {
        FlightInfoResponse r = new FlightInfoResponse();
        Call<FlightInfoResponse> call = RetrofitClient.createForuApi().flightInfo_getAirport("get_airport", memberId, timeStamp);
        try {
            FlightInfoResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());

        return r;
    }

    /**
     * Builds a query-string URL by hand and fetches it through fetchUrl. Only Flight_Detail is
     * percent-encoded, so "a b&c" becomes "a+b%26c". memberId, email, valvoVelID and timeStamp are
     * inserted exactly as given.
     */
    public static BaseResponse addFlight(String memberId, String email, String valvoVelID, String timeStamp, String Flight_Detail) {
        BaseResponse r = new BaseResponse();
        String url = "";

        try {
            url = String.format("%s%s?%s&memberid=%s&email=%s&TravelScheduleID=%s&TimeStamp=%s&Flight_Detail=%s",
                    "https://www.api-server.example/",
                    "api/FlightInfo",
                    "act=add_flight",
                    memberId,
                    email,
                    valvoVelID,
                    timeStamp,
                    URLEncoder.encode(Flight_Detail, "utf-8"));
        } catch (UnsupportedEncodingException e) {
        }

        String ret = fetchUrl(url);
        // When the fetch returns null, r stays the empty BaseResponse and errorText is null.
        if(ret != null) {
            Gson gson = new Gson();
            BaseResponse t = null;
            t = gson.fromJson(ret, BaseResponse.class);
            if(t != null) r = t;
        }
        r.url = url;
        r.errorText = ret;

        return r;
    }

    public static FlightInfoResponse getFlightInfo(String memberId, String valvoVelID, String Flight_Number, String First_Day_Departure_Date) {
        FlightInfoResponse r = new FlightInfoResponse();
        String url = "";

        // No parameter is encoded here. The schedule key is ValvoVelID, whereas addFlight and
        // addFlightsToTsDetail send TravelScheduleID.
        url = String.format("%s%s?%s&memberid=%s&ValvoVelID=%s&Flight_Number=%s&First_Day_Departure_Date=%s",
                "https://www.api-server.example/",
                "api/FlightInfo",
                "act=get",
                memberId,
                valvoVelID,
                Flight_Number,
                First_Day_Departure_Date);

        String ret = fetchUrl(url);
        if(ret != null) {
            Gson gson = new Gson();
            FlightInfoResponse t = null;
            t = gson.fromJson(ret, FlightInfoResponse.class);
            if(t != null) r = t;
        }
        r.url = url;
        r.errorText = ret;

        return r;
    }

    public static BaseResponse addFlightsToTsDetail(String memberId, String valvoVelID,
                                                    String timeStamp, ArrayList<FlightInfo> flightArray) {
        BaseResponse r = new BaseResponse();
        String url = "";

        url = String.format("%s%s?%s&memberid=%s&TravelScheduleID=%s&TimeStamp=%s",
                "https://www.api-server.example/",
                "api/FlightInfo",
                "act=add_to_tsdetail_point",
                memberId,
                valvoVelID,
                timeStamp);

        // Appends one indexed parameter per flight, in list order. Flights with ids 10 and 11 add
        // "&Ary_Flight_ID[0]=10&Ary_Flight_ID[1]=11". An empty list sends only the base
        // parameters.
        for(int i = 0; i < flightArray.size(); ++i) {
            FlightInfo flightInfo = flightArray.get(i);
            url += "&Ary_Flight_ID[" + String.valueOf(i) + "]=" + flightInfo.flightId;
        }

        String ret = fetchUrl(url);
        if(ret != null) {
            Gson gson = new Gson();
            BaseResponse t = null;
            t = gson.fromJson(ret, BaseResponse.class);
            if(t != null) r = t;
        }
        r.url = url;
        r.errorText = ret;

        return r;
    }


    public static SkyApiResponse createSkySession(String memberId, String email, String timeStamp) {
        String url = String.format("%s%s?%s%s", "https://www.api-server.example/", "api/SkyAPI", "act=creating_the_session",
                String.format("&MemberID=%s&EMail=%s%s", memberId, email, timeStamp));
        // Goes through ForuApi.request rather than fetchUrl, so only this class's host rewrite
        // applies here, not NetApiController's.
        JsonElement o = ForuApi.request("GET", withBaseUrl(url), null, null);
        SkyApiResponse r = new SkyApiResponse();
        r.setUrl(url);

        // The response is filled only when the result is a JSON object. Otherwise r keeps its
        // defaults.
        if(o != null && o.isJsonObject()) r.applyJson(o.getAsJsonObject());
        // linkReferences runs only after isOk reports success on the applied fields.
        if(r.isOk()) r.linkReferences();

        return r;
    }


    public static GetFlightBannerResponse getFlightBanner() {
        GetFlightBannerResponse r = new GetFlightBannerResponse();
        Call<GetFlightBannerResponse> call = RetrofitClient.createForuApi().getFlightBannerResponse();

        try {
            GetFlightBannerResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }


    /**
     * getTourTypeList and getTotalDayRangeList share SaleItemTypeResponse and differ only in the
     * action string.
     */
    public static SaleItemTypeResponse getTourTypeList() {
        SaleItemTypeResponse r = new SaleItemTypeResponse();
        Call<SaleItemTypeResponse> call = RetrofitClient.createForuApi().SearchAllPublishValvoVel_GetTourTypeList("get_tour_type_list");

        try {
            SaleItemTypeResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    public static SaleItemTypeResponse getTotalDayRangeList() {
        SaleItemTypeResponse r = new SaleItemTypeResponse();
        Call<SaleItemTypeResponse> call = RetrofitClient.createForuApi().SearchAllPublishValvoVel_GetTotalDayRangeList("get_totalday_range_list");

        try {
            SaleItemTypeResponse t = call.execute().body();
            if (t != null) r = t;
        } catch (IOException e) {
        }
        r.setUrl(call.request().url().toString());
        return r;
    }

    /**
     * Differs from the shared pattern: the body is assigned directly. A null body makes this
     * method return null, so callers must check for it. An IOException skips the assignment,
     * leaving the initial empty response, which is returned with its URL.
     */
    public static GetAllPublishValvoVelResponse searchUponShowUp(String totalDayRange, String departureCityId, String maxTourPriceAdult, String maxTourPriceChild, String passwordHash, String keyword) {
        GetAllPublishValvoVelResponse r = new GetAllPublishValvoVelResponse();
        Call<GetAllPublishValvoVelResponse> call = RetrofitClient.createForuApi().SearchAllPublishValvoVel_SearchUponShowUp(
                "search_upon_show_up", totalDayRange, departureCityId, maxTourPriceAdult, maxTourPriceChild, passwordHash, keyword);

        try {
            r = call.execute().body();
        } catch (IOException e) {
        }
        if (r == null) {
            return null;
        }

        r.setUrl(call.request().url().toString());
        return r;
    }
}
