/*
 * Volley success listener for requests that expect a JSON object: it passes the parsed body on to
 * a ResponseListener together with the status code kept on the shared SelvoVexApiService.
 */
package app.selvovex.api;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * A Listener for the success side of an API response, when we are requesting a JSONObject response
 */
public final class JsonSuccessHandler implements Response.Listener<JSONObject> {
    public final SelvoVexApiService service;
    public final String apiUrl;
    public final ResponseListener listener;

    public JsonSuccessHandler(final SelvoVexApiService service, final String apiUrl, final ResponseListener<?> onResponseListener) {
        this.service = service;
        this.apiUrl = apiUrl;
        this.listener = onResponseListener;
    }

    /**
     * Forwards the parsed body with the status code JsonApiRequest stored while parsing it
     */
    @Override
    public final void onResponse(final JSONObject response) {
        // The code is read from the service when the response arrives, so it is whatever value was
        // last stored there.
        listener.onSuccess(response, service.statusCode);
    }
}
