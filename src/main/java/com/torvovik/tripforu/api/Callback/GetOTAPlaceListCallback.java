/*
 * Loads place lists for the OTA publish screens in three asynchronous steps: countries, then the
 * cities of a given country, then the areas of a given city. Each load method builds a Retrofit
 * call from the shared RetrofitClient API. The call carries a fixed action name and the token
 * stored at construction. The method enqueues the call and reports the result through its own
 * listener interface. A body status of 200 leads to onSuccess with the list. Any other status, a
 * null body or a network failure leads to onError with a server message or exception text.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetAreaList.OTAPublishValvoVelGetArea;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetAreaList.OTAPublishValvoVelGetAreaResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetCityList.OTAPublishValvoVelGetCity;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetCityList.OTAPublishValvoVelGetCityResponse;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetCountryList.OTAPublishValvoVelGetCountry;
import com.torvovik.tripforu.model.foru.PublishValvoVel.PublishValvoVelGetCountryList.OTAPublishValvoVelGetCountryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOTAPlaceListCallback {

    /**
     * Session token sent as the second argument of all three requests; it is set in the
     * constructor and never reassigned.
     */
    private String token;

    /**
     * Listener for loadCountries; onError receives either the server's message field or an
     * exception's toString text.
     */
    public interface OnGetOTACountryListener {
        void onSuccess(List<OTAPublishValvoVelGetCountry> country);
        void onError(String message);
    }

    public interface OnGetOTACityListener {
        void onSuccess(List<OTAPublishValvoVelGetCity> city);
        void onError(String message);
    }

    public interface OnGetOTAAreaListener {
        void onSuccess(List<OTAPublishValvoVelGetArea> area);
        void onError(String message);
    }

    public GetOTAPlaceListCallback(String token) {
        this.token = token;
    }

    /**
     * Requests the country list under the action get_country_list; the call is enqueued, so this
     * returns immediately and the result arrives later through the listener.
     */
    public void loadCountries(final OnGetOTACountryListener onGetOTACountryListener) {
        Call<OTAPublishValvoVelGetCountryResponse> getCall = RetrofitClient.getApiMethods().getOTAPublishCountry(
                "get_country_list",
                token
        );

    getCall.enqueue(new Callback<OTAPublishValvoVelGetCountryResponse>() {
            @Override
            public void onResponse(Call<OTAPublishValvoVelGetCountryResponse> call, Response<OTAPublishValvoVelGetCountryResponse> response) {
                try {
                    // Retrofit leaves body() null when the HTTP reply is unsuccessful or empty;
                    // reading status then throws NullPointerException, which the catch below turns
                    // into onError with the exception text.
                    OTAPublishValvoVelGetCountryResponse responseBody = response.body();
                    // Success is judged by the status inside the JSON body, not the HTTP code; any
                    // other value, e.g. 404, forwards the body's message instead.
                    if(responseBody.status == 200)
                        onGetOTACountryListener.onSuccess(responseBody.countries);
                    else
                        onGetOTACountryListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onGetOTACountryListener.onError(e.toString());
                }
            }

            // Reached when no response could be read at all, such as a network or conversion
            // failure.
            @Override
            public void onFailure(Call<OTAPublishValvoVelGetCountryResponse> call, Throwable t) {
                t.printStackTrace();
                onGetOTACountryListener.onError(t.toString());
            }
        });
    }

    /**
     * The country argument is passed unchanged as the third request argument, after the action
     * get_city_list and the token.
     */
    public void loadCities(String country, final OnGetOTACityListener onGetOTACityListener) {
        Call<OTAPublishValvoVelGetCityResponse> getCall = RetrofitClient.getApiMethods().getOTAPublishCity(
                "get_city_list",
                token,
                country
        );

        getCall.enqueue(new Callback<OTAPublishValvoVelGetCityResponse>() {
            @Override
            public void onResponse(Call<OTAPublishValvoVelGetCityResponse> call, Response<OTAPublishValvoVelGetCityResponse> response) {
                try {
                    OTAPublishValvoVelGetCityResponse responseBody = response.body();
                    if(responseBody.status == 200)
                        onGetOTACityListener.onSuccess(responseBody.cities);
                    else
                        onGetOTACityListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onGetOTACityListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTAPublishValvoVelGetCityResponse> call, Throwable t) {
                t.printStackTrace();
                onGetOTACityListener.onError(t.toString());
            }
        });
    }

    /**
     * Same flow as loadCities, but under the action get_area_list with city as the third argument.
     */
    public void loadAreas(String city, final OnGetOTAAreaListener onGetOTAAreaListener) {
        Call<OTAPublishValvoVelGetAreaResponse> getCall = RetrofitClient.getApiMethods().getOTAPublishArea(
                "get_area_list",
                token,
                city
        );

        getCall.enqueue(new Callback<OTAPublishValvoVelGetAreaResponse>() {
            @Override
            public void onResponse(Call<OTAPublishValvoVelGetAreaResponse> call, Response<OTAPublishValvoVelGetAreaResponse> response) {
                try {
                    OTAPublishValvoVelGetAreaResponse responseBody = response.body();
                    // The area response names its fields statusCode and areaList, unlike the
                    // status, countries and cities fields of the other two responses.
                    if(responseBody.statusCode == 200)
                        onGetOTAAreaListener.onSuccess(responseBody.areaList);
                    else
                        onGetOTAAreaListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onGetOTAAreaListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<OTAPublishValvoVelGetAreaResponse> call, Throwable t) {
                t.printStackTrace();
                onGetOTAAreaListener.onError(t.toString());
            }
        });
    }



}
