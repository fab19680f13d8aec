/*
 * Asks the server, through the shared Retrofit API, to import a schedule, and reports the outcome
 * asynchronously to an OnImportListener.
 */
package com.torvovik.tripforu.utility;

import android.content.Context;

import com.torvovik.tripforu.api.RetrofitClient;
import com.torvovik.tripforu.model.foru.ImportCloudSchedule.ImportCloudScheduleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImportItinerary {

    public interface OnImportListener {

        void onSuccess(String scheduleId);

        void onError(String error);
    }

    public ImportItinerary(Context context) {

    }

    /**
     * Returns at once. Exactly one listener method is called later from Retrofit's callback, which
     * on Android runs on the main thread by default.
     */
    public void importSchedule(String tripForUCode, String tripId, String scheduleId, String userId, final OnImportListener listener) {
        final Call<ImportCloudScheduleResponse> call = RetrofitClient.createForuApi().importCloudSchedule(tripForUCode, tripId, scheduleId, userId);

        call.enqueue(new Callback<ImportCloudScheduleResponse>() {
            @Override
            public void onResponse(Call<ImportCloudScheduleResponse> call, Response<ImportCloudScheduleResponse> response) {
                ImportCloudScheduleResponse responseObj = response.body();
                // A null body covers unsuccessful HTTP responses, so the error carries the status
                // line, such as "HTTP 404 Not Found".
                if (responseObj == null) {
                    listener.onError("HTTP " + response.code() + " " + response.message());
                    return;
                }

                // A parsed reply can still fail: any status field other than 200 passes the
                // server's message on as the error.
                if (responseObj.status == 200) {
                    listener.onSuccess(responseObj.scheduleId);
                } else {
                    listener.onError(responseObj.message);
                }
            }

            @Override
            public void onFailure(Call<ImportCloudScheduleResponse> call, Throwable throwable) {
                throwable.printStackTrace();
                listener.onError(throwable.toString());
            }
        });
    }
}
