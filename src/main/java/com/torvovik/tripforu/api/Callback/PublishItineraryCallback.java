/*
 * Runs an asynchronous itinerary search through Retrofit with the token held from construction. A
 * body with status 200 goes whole to onResult, another status passes the server's message to
 * onError, and a null body or network failure passes the exception text.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.GetAllPublishValvoVel.GetAllPublishValvoVelResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishItineraryCallback {

    private String token;

    public PublishItineraryCallback(String token) {
        this.token = token;
    }

    public interface  OnGetAllPublishItineraryListener {
        void onResult(GetAllPublishValvoVelResponse responseBody);
        void onError(String error);
    }

    /**
     * Sends the fixed action "search", then the token and the three filters in the order given;
     * the method returns before any response arrives.
     */
    public void searchItinerary(String scheduleName, String startLocation, String endLocation, final OnGetAllPublishItineraryListener listener) {
        Call<GetAllPublishValvoVelResponse> call = RetrofitClient.getService().getAllPublishItinerary("search", token, scheduleName, startLocation, endLocation);
        call.enqueue(new Callback<GetAllPublishValvoVelResponse>() {
            @Override
            public void onResponse(Call<GetAllPublishValvoVelResponse> call, Response<GetAllPublishValvoVelResponse> response) {
                // A null body makes the status read throw, and the catch reports that through
                // onError; the same catch also covers a NullPointerException raised inside
                // onResult.
                try {
                    GetAllPublishValvoVelResponse responseBody = response.body();
                    if (responseBody.status == 200) {
                        listener.onResult(responseBody);
                    } else {
                        listener.onError(responseBody.message);
                    }
                } catch (NullPointerException e){
                    e.printStackTrace();
                    listener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<GetAllPublishValvoVelResponse> call, Throwable t) {
                t.printStackTrace();
                listener.onError(t.toString());
            }
        });
    }
}
