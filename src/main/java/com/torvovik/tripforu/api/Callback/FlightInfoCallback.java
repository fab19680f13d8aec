/*
 * Fetches flight details and a flight banner from the app's server and hands each result to a
 * generic ResponseListener. Both methods enqueue one Retrofit call, and callbacks arrive on the
 * main thread through RetrofitClient's executor. A body status of 200 calls onSuccess with the
 * parsed body. Any other status calls onFailure with the server message, and a null body or a
 * transport error calls onFailure with the exception text.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.ResponseListener;
import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.api.TripForUBaseCallback;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightBanner.GetFlightBannerResponse;
import com.torvovik.tripforu.model.foru.V4.FlightInfo.GetFlightInfo.GetFlightInfoResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlightInfoCallback extends TripForUBaseCallback {

    private String userId, accessToken;

    public FlightInfoCallback(String userId, String accessToken){
        this.userId = userId;
        this.accessToken = accessToken;
    }

    /**
     * The method takes the date first but sends flightCode before flightDate, after action "get",
     * userId and the token.
     */
    public void getFlightInfo(String flightDate, String flightCode, ResponseListener listener){
        RetrofitClient.createForuApi().getFlightInfoResponse("get",userId, accessToken, flightCode,flightDate).enqueue(new Callback<GetFlightInfoResponse>() {
            @Override
            public void onResponse(Call<GetFlightInfoResponse> call, Response<GetFlightInfoResponse> response) {
                try {
                    GetFlightInfoResponse responseBody = response.body();
                    // ResponseListener is used as a raw type, so the caller's type argument must
                    // be GetFlightInfoResponse or a supertype; a mismatch fails with a
                    // ClassCastException inside the caller's onSuccess.
                    if (responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                } catch (NullPointerException np) {
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<GetFlightInfoResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }

    public void getFlightBanner(ResponseListener listener){
        // Sends no user id, token or arguments, and the same precondition on the listener's type
        // holds for GetFlightBannerResponse.
        RetrofitClient.createForuApi().getFlightBannerResponse().enqueue(new Callback<GetFlightBannerResponse>() {
            @Override
            public void onResponse(Call<GetFlightBannerResponse> call, Response<GetFlightBannerResponse> response) {
                try {
                    GetFlightBannerResponse responseBody = response.body();
                    if (responseBody.status == 200) listener.onSuccess(responseBody);
                    else listener.onFailure(responseBody.message);
                } catch (NullPointerException np) {
                    listener.onFailure(np.toString());
                }
            }
            @Override
            public void onFailure(Call<GetFlightBannerResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }
}
