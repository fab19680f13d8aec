/*
 * Sends "add spot" requests to the app's own server and turns each reply into exactly one listener
 * call. A caller builds one instance with the user id and access token, then calls addSpotFromDb
 * for a stored product or addSpotFromGoogle for a place found through Google. Both methods enqueue
 * a Retrofit call and return at once. The reply is sorted by the status field inside the JSON
 * body: 200 is success, 304 is unchanged, and any other status, a missing body or a transport
 * error is failure.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.AddSpot.AddSpotFromDbResponse;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.AddSpot.AddSpotFromGoogleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSpotCallback {

    /**
     * Both values are sent with every request of this instance and are fixed at construction, so a
     * new token needs a new instance.
     */
    private String userId, accessToken;

    public interface OnAddSpotFromTripAdvisorListener{

    }

    public interface OnAddSpotFromDbListener{
        void onSuccess(AddSpotFromDbResponse addSpotFromDbResponse);
        /**
         * Fires when the body's status is 304, in place of onSuccess or onFailure.
         */
        void onUnchanged();
        void onFailure(String message);
    }

    public interface OnAddSpotFromGoogleListener{
        void onSuccess(AddSpotFromGoogleResponse addSpotFromGoogleResponse);
        void onUnchanged();
        void onFailure(String message);
    }

    public interface OnAddSpotFromUserListener{

    }

    public AddSpotCallback(String userId, String accessToken){
        this.userId = userId;
        this.accessToken = accessToken;
    }

    /**
     * Sends action "add" and source "db", then the credentials and the arguments in their declared
     * order. The listener fires later on the main thread, because RetrofitClient posts callbacks
     * through the main Looper.
     */
    public void addSpotFromDb(int travel_schedule_id, String start_date, String product_title, int travel_schedule_detail_id, int day_index, int order_index, String travel_schedule_detail_note, OnAddSpotFromDbListener listener){
        RetrofitClient.createForuApi().addSpotFromDb(
                "add",
                "db",
                userId,
                accessToken,
                travel_schedule_id,
                start_date,
                product_title,
                travel_schedule_detail_id,
                day_index,
                order_index,
                travel_schedule_detail_note
                ).enqueue(new Callback<AddSpotFromDbResponse>() {
            @Override
            public void onResponse(Call<AddSpotFromDbResponse> call, Response<AddSpotFromDbResponse> response) {
                try{
                    // Retrofit gives a null body for a non-2xx HTTP reply, so the status read
                    // below throws a NullPointerException that the catch turns into onFailure. An
                    // NPE thrown inside the listener's own onSuccess is caught the same way.
                    AddSpotFromDbResponse responseBody = response.body();
                    // The status here is the field in the JSON body, not the HTTP code; an HTTP
                    // 200 reply carrying {"status":304} yields onUnchanged.
                    if(responseBody.status == 200) listener.onSuccess(responseBody);
                    else if(responseBody.status == 304) listener.onUnchanged();
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException nu){
                    listener.onFailure(nu.toString());
                }
            }
            @Override
            public void onFailure(Call<AddSpotFromDbResponse> call, Throwable t) {
                // Network errors, the 6-second timeouts set in RetrofitClient and JSON parse
                // errors arrive here as the throwable's toString.
                listener.onFailure(t.toString());
            }
        });
    }

    /**
     * Follows the same flow as addSpotFromDb, with source "google". The coordinates and other
     * place details travel as strings exactly as given, with no check on this side.
     */
    public void addSpotFromGoogle(String spot_name,String spot_address,String spot_placeid,String lat,String lng,int travel_schedule_id,String start_date,int travel_schedule_detail_id,int day_index,int order_index,String spot_phone,String website,String spot_open_hours,String photo,String travel_schedule_detail_note,OnAddSpotFromGoogleListener listener){
        RetrofitClient.createForuApi().addSpotFromGoogle(
           "add",
                "google",
                userId,
                accessToken,
                spot_name,
                spot_address,
                spot_placeid,
                lat,
                lng,
                travel_schedule_id,
                start_date,
                travel_schedule_detail_id,
                day_index,
                order_index,
                spot_phone,
                website,
                spot_open_hours,
                photo,
                travel_schedule_detail_note
        ).enqueue(new Callback<AddSpotFromGoogleResponse>() {
            @Override
            public void onResponse(Call<AddSpotFromGoogleResponse> call, Response<AddSpotFromGoogleResponse> response) {
                try{
                    AddSpotFromGoogleResponse responseBody = response.body();
                    if(responseBody.status == 200) listener.onSuccess(responseBody);
                    else if(responseBody.status == 304) listener.onUnchanged();
                    else listener.onFailure(responseBody.message);
                }catch (NullPointerException np){
                    listener.onFailure(np.toString());
                }
            }

            @Override
            public void onFailure(Call<AddSpotFromGoogleResponse> call, Throwable t) {
                listener.onFailure(t.toString());
            }
        });
    }
}
