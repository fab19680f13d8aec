/*
 * Issues requests about a single itinerary detail, identified by the token and detail id given to
 * the two-argument constructor. Only updateTrafficType makes a call. It sends the value that
 * queryItinerary(detailId), inherited from TripForUBaseCallback, returns. On success it passes the
 * server's timeStamp to saveItinerary before notifying the listener. The remaining listener
 * interfaces declare no methods.
 */
package com.torvovik.tripforu.api.Callback;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.api.TripForUBaseCallback;
import com.torvovik.tripforu.model.foru.V4.ValvoVelDetail.UpdateValvoVelDetail.UpdateTrafficTypeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItineraryDetailCallback extends TripForUBaseCallback {

    /**
     * Both fields stay null with the no-argument constructor, and updateTrafficType reads both.
     */
    private String token;
    private String detailId;

    public interface OnGetItineraryDetailListener {

    }

    public interface OnDeleteItineraryDetailListener {

    }

    /**
     * Adds onNotModified for a body status of 304, which is kept apart from both success and
     * error.
     */
    public interface OnUpdateTrafficTypeListener {
        void onSuccess();
        void onError(String message);
        void onNotModified();
    }

    public interface OnUpdateTrafficRouteListener {

    }

    public interface OnUpdateSpotCategoryListener {

    }

    public interface OnUpdateNoteListener {

    }

    public interface OnUpdateItineraryDetailOrderInDayListener {

    }

    public interface OnUpdateAliasCategoryStayTimeListener {

    }

    public interface OnGetShoppingListener {

    }

    public interface OnAddShoppingListener {

    }

    public interface OnAddMultiShoppingListener {

    }

    public interface OnUpdateShoppingListener {

    }

    public interface OnDeleteShoppingListener {

    }

    public ItineraryDetailCallback() {

    }

    public ItineraryDetailCallback(String token, String detailId) {
        this.token = token;
        this.detailId = detailId;
    }

    /**
     * mode, geoLevel, travelId and uid are sent unchanged between detailId and the
     * queryItinerary(detailId) result, under the action update_traffictype.
     */
    public void updateTrafficType(String mode, int geoLevel, int travelId, final String uid, final OnUpdateTrafficTypeListener onUpdateTrafficTypeListener) {
        Call<UpdateTrafficTypeResponse> updateCall = RetrofitClient.getApiMethods().updateTrafficType(
                "update_traffictype",
                token,
                detailId,
                mode,
                geoLevel,
                travelId,
                uid,
                queryItinerary(detailId)
        );
        updateCall.enqueue(new Callback<UpdateTrafficTypeResponse>() {
            @Override
            public void onResponse(Call<UpdateTrafficTypeResponse> call, Response<UpdateTrafficTypeResponse> response) {
                try {
                    UpdateTrafficTypeResponse responseBody = response.body();
                    if(responseBody.status == 200) {
                        // The save runs before onSuccess, so the listener is called only after
                        // saveItinerary has received the new timestamp.
                        saveItinerary(detailId, responseBody.timeStamp);
                        onUpdateTrafficTypeListener.onSuccess();
                    }
                    else if(responseBody.status == 304) {
                        onUpdateTrafficTypeListener.onNotModified();
                    }
                    else {
                        onUpdateTrafficTypeListener.onError(responseBody.message);
                    }
                } catch (NullPointerException e) {
                    onUpdateTrafficTypeListener.onError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<UpdateTrafficTypeResponse> call, Throwable t) {
                onUpdateTrafficTypeListener.onError(t.toString());
            }
        });
    }
}
