/*
 * Loads place lists from the ForU area endpoints: countries, cities, districts and a separate
 * Taiwan area list. Each method builds a Retrofit call from RetrofitClient, enqueues it, and
 * reports the parsed list or an error string to a listener. The first three loads share
 * OnGetPlaceListener because their responses all carry a List<ForuArea>. The Taiwan list has its
 * own element type and listener. Only the city and district requests send the token, so
 * loadCountries and loadTaiwanAreas work with an instance built without one.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.GetArea.ForuArea;
import com.torvovik.tripforu.model.foru.GetArea.ForuCityResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuCountryResponse;
import com.torvovik.tripforu.model.foru.GetArea.ForuDistrictResponse;
import com.torvovik.tripforu.model.foru.GetTaiwanAreaList.GetTaiwanArea;
import com.torvovik.tripforu.model.foru.GetTaiwanAreaList.GetTaiwanAreaResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPlaceListCallback {

    /**
     * Stays null when the no-argument constructor is used; only loadCities and loadDistricts read
     * it.
     */
    private String token;

    /**
     * Shared by the country, city and district loads, because each of those responses exposes its
     * list in a field named areas.
     */
    public interface OnGetPlaceListener {
        void onSuccess(List<ForuArea> area);
        void onError(String message);
    }

    public interface OnGetTaiwanAreaListener {
        void onSuccess(List<GetTaiwanArea> area);
        void onError(String message);
    }

    /**
     * Leaves token null; this is enough for loadCountries and loadTaiwanAreas, which send no
     * token.
     */
    public GetPlaceListCallback() {

    }
    public GetPlaceListCallback(String token) {
        this.token = token;
    }

    /**
     * Sends the constant 1 as the only request argument and no token.
     */
    public void loadCountries(final OnGetPlaceListener onGetPlaceListener) {

        Call<ForuCountryResponse> getCall = RetrofitClient.getApiMethods().getForuCountry(
                1
        );
        getCall.request().url().toString();


        getCall.enqueue(new Callback<ForuCountryResponse>() {
            @Override
            public void onResponse(Call<ForuCountryResponse> call, Response<ForuCountryResponse> response) {
                try {
                    // A null body, which Retrofit returns for an unsuccessful HTTP reply, makes
                    // the status read throw NullPointerException; the catch reports it through
                    // onError.
                    ForuCountryResponse responseBody = response.body();
                    if(responseBody.status == 200)
                        onGetPlaceListener.onSuccess(responseBody.areas);
                    else
                        onGetPlaceListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onGetPlaceListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ForuCountryResponse> call, Throwable t) {
                t.printStackTrace();
                onGetPlaceListener.onError(t.toString());
            }
        });
    }

    /**
     * Sends only the token; the listener receives the city list from the response's areas field.
     */
    public void loadCities(final OnGetPlaceListener onGetPlaceListener) {
        Call<ForuCityResponse> getCall = RetrofitClient.getApiMethods().getForuCity(
                token
        );

        getCall.enqueue(new Callback<ForuCityResponse>() {
            @Override
            public void onResponse(Call<ForuCityResponse> call, Response<ForuCityResponse> response) {
                try {
                    ForuCityResponse responseBody = response.body();
                    // On a non-200 status this reports the body's result field, not message as the
                    // other loads here do.
                    if(responseBody.status == 200)
                        onGetPlaceListener.onSuccess(responseBody.areas);
                    else
                        onGetPlaceListener.onError(responseBody.result);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onGetPlaceListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ForuCityResponse> call, Throwable t) {
                t.printStackTrace();
                onGetPlaceListener.onError(t.toString());
            }
        });
    }

    /**
     * Same pattern as loadCities against the district endpoint, but the error text comes from the
     * message field.
     */
    public void loadDistricts(final OnGetPlaceListener onGetPlaceListener) {
        Call<ForuDistrictResponse> getCall = RetrofitClient.getApiMethods().getForuDistrict(
                token
        );
        getCall.enqueue(new Callback<ForuDistrictResponse>() {
            @Override
            public void onResponse(Call<ForuDistrictResponse> call, Response<ForuDistrictResponse> response) {
                try {
                    ForuDistrictResponse responseBody = response.body();
                    if(responseBody.status == 200)
                        onGetPlaceListener.onSuccess(responseBody.areas);
                    else
                        onGetPlaceListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onGetPlaceListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ForuDistrictResponse> call, Throwable t) {
                t.printStackTrace();
                onGetPlaceListener.onError(t.toString());
            }
        });
    }

    /**
     * Takes no request arguments; its response holds GetTaiwanArea items, so it reports through
     * OnGetTaiwanAreaListener.
     */
    public void loadTaiwanAreas(final OnGetTaiwanAreaListener onGetTaiwanAreaListener) {
        Call<GetTaiwanAreaResponse> getCall = RetrofitClient.getApiMethods().getTaiwanArea();

        getCall.enqueue(new Callback<GetTaiwanAreaResponse>() {
            @Override
            public void onResponse(Call<GetTaiwanAreaResponse> call, Response<GetTaiwanAreaResponse> response) {
                try {
                    GetTaiwanAreaResponse responseBody = response.body();
                    if(responseBody.status == 200)
                        onGetTaiwanAreaListener.onSuccess(responseBody.areas);
                    else
                        onGetTaiwanAreaListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onGetTaiwanAreaListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<GetTaiwanAreaResponse> call, Throwable t) {
                t.printStackTrace();
                onGetTaiwanAreaListener.onError(t.toString());
            }
        });
    }
}
