package app.selvovex.api;

import com.android.volley.Response;

/**
 * A Listener for the response to a SelvoVexApiService request.
 */
public final class CameraCaptureResponder implements Response.Listener<String>
{
    public final Object service;
    public final Object url;
    public final Object listener;

    public CameraCaptureResponder(final Object service, final Object apiUrl,
                           final Object onResponseListener) {

        this.service = service;
        this.url = apiUrl;
        this.listener = onResponseListener;
    }

    /**
     * @param s the String response of the request
     */
    @Override
    public final void onResponse(final String s) {

        // Success is always reported with 200, whatever code the server actually sent.
        final String it = s;
        ((ResponseListener) listener).onSuccess(it, 200);
    }
}
