/*
 * Retrofit interface for Google Maps web service endpoints, with paths relative to the base URL
 * that RetrofitClient.createGoogleApi sets. Each method maps its parameters to query parameters,
 * and Gson parses the reply into the matching model class. Every call needs the caller to pass the
 * API key. Retrofit leaves out a query parameter whose value is null, so a null argument drops
 * that filter from the request.
 */
package com.torvovik.tripforu.api;

import com.torvovik.tripforu.model.google.details.Details;
import com.torvovik.tripforu.model.google.directions.Directions;
import com.torvovik.tripforu.model.google.distancematrix.DistanceMatrix;
import com.torvovik.tripforu.model.google.nearbysearch.NearbySearch;
import com.torvovik.tripforu.model.google.textsearch.TextSearch;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GoogleApiMethods {
    /**
     * Takes free text in query. language sets the language of the returned names and addresses,
     * for example "en".
     */
    @GET("place/textsearch/json")
    Call<TextSearch> getTextSearch(
            @Query("query") String keyword,
            @Query("language") String language,
            @Query("key") String apiKey
    );

    /**
     * location is "lat,lng", as in "25.03,121.56", and radius is a distance in metres as a string,
     * as in "1000".
     */
    @GET("place/nearbysearch/json")
    Call<NearbySearch> getNearbySearch(
            @Query("location") String location,
            @Query("radius") String radius,
            @Query("types") String types,
            @Query("language") String language,
            @Query("key") String apiKey
    );

    //nearby search ranked by the given order, with a keyword instead of a radius
    @GET("place/nearbysearch/json")
    Call<NearbySearch> getNearbySearchByKeyword(
            @Query("location") String location,
            @Query("rankby") String rankby,
            @Query("keyword") String keyword,
            @Query("language") String language,
            @Query("key") String apiKey
    );

    /**
     * Calls the same endpoint as getNearbySearch without the types filter, so results of every
     * place type come back.
     */
    @GET("place/nearbysearch/json")
    Call<NearbySearch> getNearbySearchWithoutType(
            @Query("location") String location,
            @Query("radius") String radius,
            @Query("language") String language,
            @Query("key") String apiKey
    );

    /**
     * fields limits which attributes Google returns, as a comma-separated list such as
     * "name,formatted_address".
     */
    @GET("place/details/json")
    Call<Details> getDetails(
            @Query("placeid") String placeId,
            @Query("language") String language,
            @Query("key") String apiKey,
            @Query("fields") String fields
    );

    /**
     * origins and destinations may each hold several places separated by "|". Two origins and
     * three destinations give two rows of three elements.
     */
    @GET("distancematrix/json")
    Call<DistanceMatrix> getDistanceMatrix(
            @Query("origins") String origins,
            @Query("destinations") String destinations,
            @Query("mode") String mode, //travel mode
            @Query("language") String language,
            @Query("key") String apiKey
            );

    /**
     * mode is Google's travel mode, for example "driving", "walking" or "transit".
     */
    @GET("directions/json")
    Call<Directions> getDirections(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("mode") String mode, //travel mode
            @Query("language") String language,
            @Query("key") String apiKey
    );
}
