/*
 * Retrofit interface for the version-2 endpoints of the app's server. Both endpoints answer with a
 * raw Gson JSON tree that the caller must take apart.
 */
package com.torvovik.tripforu.api;

import com.google.gson.JsonElement;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ForuApi2Methods {
    //Get info of all itineraries
    @POST("api/v2/Travel/GetAllTravelScheduleInfos")
    Call<JsonElement> GetAllValvoVelInfos(@Body RequestBody requestBody);
    /**
     * Places spotId in the URL path, which Retrofit percent-encodes by default.
     */
    @GET("api/v2/Travel/GetTravelPointInfo/{spotId}")
    Call<JsonElement> GetTravelPointInfo(@Path("spotId") String spotId);
}
