/*
 * Wraps three itinerary requests: loading one itinerary's detail, creating an itinerary and
 * deleting one. loadItineraryDetail and deleteItinerary2 read the itinerary id given to the
 * one-argument constructor. createItinerary takes all its inputs as parameters and works with
 * either constructor. Each method enqueues a Retrofit call. A body status of 200 leads to
 * onSuccess, and anything else leads to onError with the body's message or an exception string.
 * Several listener interfaces declare no methods, and nothing in this class accepts them.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.api.TripForUBaseCallback;
import com.torvovik.tripforu.model.foru.ItineraryDetailGet.ItineraryDetailGetResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVel.AddItinerary.AddItineraryResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVel.DeleteItinerary.DeleteItineraryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItineraryCallback extends TripForUBaseCallback {

    /**
     * Null when the no-argument constructor is used; it must hold a decimal number for
     * loadItineraryDetail to build its request.
     */
    private String itineraryId;

    public interface OnGetItineraryListener {

    }

    /**
     * Receives the whole response object rather than a single field from it.
     */
    public interface OnGetItineraryDetailListener {
        void onSuccess(ItineraryDetailGetResponse response);
        void onError(String message);
    }

    public interface OnUpdateItineraryListener {

    }

    public interface OnDeleteItineraryListener {
        void onSuccess();
        void onError(String message);
    }

    public interface OnAddSpotListener {

    }

    public interface OnSetCoverImageListener {

    }

    public interface OnUpdateLuggageListListener {

    }

    public interface OnCreateItineraryListener {
        void onSuccess(AddItineraryResponse response);
        void onError(String message);
    }


    public ItineraryCallback() {
    }

    public ItineraryCallback(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    /**
     * Long.valueOf parses itineraryId before any call is made, so a null or non-numeric id such as
     * "abc" throws NumberFormatException synchronously to the caller and nothing is enqueued.
     */
    public void loadItineraryDetail(final OnGetItineraryDetailListener onGetItineraryDetailListener) {
        Call<ItineraryDetailGetResponse> getCall = RetrofitClient.getApiMethods().getItineraryDetail(
                Long.valueOf(itineraryId)
        );
        getCall.enqueue(new Callback<ItineraryDetailGetResponse>() {
            @Override
            public void onResponse(Call<ItineraryDetailGetResponse> call, Response<ItineraryDetailGetResponse> response) {
                try {
                    // A null body makes the status read throw NullPointerException, which is
                    // caught and passed to onError.
                    ItineraryDetailGetResponse responseBody = response.body();
                    if(responseBody.status == 200)
                        onGetItineraryDetailListener.onSuccess(responseBody);
                    else
                        onGetItineraryDetailListener.onError(responseBody.message);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    onGetItineraryDetailListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ItineraryDetailGetResponse> call, Throwable t) {
                t.printStackTrace();
                onGetItineraryDetailListener.onError(t.toString());
            }
        });
    }

    /**
     * Sends the action "add" followed by the arguments in the order given; client_timestamp and
     * itinerary_name are plain strings and are not checked here.
     */
    public void createItinerary(String token, String uid, String otaId, String client_timestamp, String itinerary_name, final OnCreateItineraryListener onCreateItineraryListener) {
        Call<AddItineraryResponse> addCall = RetrofitClient.getApiMethods().addItinerary(
                "add",
                token,
                uid,
                otaId,
                client_timestamp,
                itinerary_name
        );
        addCall.enqueue(new Callback<AddItineraryResponse>() {
            @Override
            public void onResponse(Call<AddItineraryResponse> call, Response<AddItineraryResponse> response) {
                try {
                    // Neither error path in this method prints a stack trace; errors go only to
                    // the listener.
                    AddItineraryResponse responseBody = response.body();
                    if(responseBody.status == 200) {
                        onCreateItineraryListener.onSuccess(responseBody);
                    } else {
                        onCreateItineraryListener.onError(responseBody.message);
                    }
                } catch (NullPointerException e) {
                    onCreateItineraryListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<AddItineraryResponse> call, Throwable t) {
                onCreateItineraryListener.onError(t.toString());
            }
        });
    }

    /**
     * Sends the itinerary id from the constructor, as a string, under the action "delete" together
     * with the token and uid.
     */
    public void deleteItinerary2(String token, String uid, final OnDeleteItineraryListener onDeleteItineraryListener) {
        Call<DeleteItineraryResponse> deleteCall = RetrofitClient.getApiMethods().deleteItinerary(
                "delete",
                token,
                itineraryId,
                uid
        );
        deleteCall.enqueue(new Callback<DeleteItineraryResponse>() {
            @Override
            public void onResponse(Call<DeleteItineraryResponse> call, Response<DeleteItineraryResponse> response) {
                try {
                    DeleteItineraryResponse responseBody = response.body();
                    // A successful delete carries no data, so only the 200 status is checked.
                    if(responseBody.status == 200){
                        onDeleteItineraryListener.onSuccess();
                    } else {
                        onDeleteItineraryListener.onError(responseBody.message);
                    }
                } catch (NullPointerException e) {
                    onDeleteItineraryListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<DeleteItineraryResponse> call, Throwable t) {
                onDeleteItineraryListener.onError(t.toString());
            }
        });
    }

}
