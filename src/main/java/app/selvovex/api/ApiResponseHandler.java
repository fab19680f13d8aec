package app.selvovex.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A Listener for the failure side of an API response, when we are requesting a JSONObject response
 */
public final class ApiResponseHandler implements Response.ErrorListener {
    public final SelvoVexApiService service;
    public final String apiUrl;
    public final ResponseListener listener;

    public ApiResponseHandler(final SelvoVexApiService service, final String apiUrl,
                       final ResponseListener onResponseListener) {

        this.service = service;
        this.apiUrl = apiUrl;
        this.listener = onResponseListener;
    }

    /**
     * Stores the status code of the failed response, if there is one, and forwards the error to the listener
     *
     * @param error the error of the failed request
     */
    @Override
    public final void onErrorResponse(final VolleyError error) {

        // If the error carries no network response, reading its status code throws; that is
        // swallowed so the previously stored code is reported instead.
        try {
            service.statusCode = error.networkResponse.statusCode;
        } catch (Exception exception) {
        }
        // The status code passed on is whatever the service last held, which may belong to an
        // earlier call.
        listener.onFailure(error.toString(), service.statusCode);
    }
}
