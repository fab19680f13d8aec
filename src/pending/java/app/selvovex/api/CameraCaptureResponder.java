package app.selvovex.api;

import androidx.camera.core.impl.CameraInfoInternal;

import e4.q_2;

import java.util.List;

import je.t_2;

import k1.m_2;

/**
 * A Listener for the response to a SelvoVexApiService request.
 * Also attaches a completer that waits for a capture result.
 */
public final class CameraCaptureResponder implements q_2.b_2, i2.b_2.c_2
{
    /**
     * The fields are untyped because each of the two callbacks below casts them to different
     * types.
     */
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
    public final void a(final Object s) {

        // Success is always reported with 200, whatever code the server actually sent.
        final String it = (String) s;
        ((ResponseListener) listener).onSuccess(it, 200);
    }

    @Override
    public final Object h(final i2.b_2.a_2 completer) {

        // This path reuses the three constructor fields as the owner, camera info and callback
        // list, so it only works when built with those types.
        final androidx.camera.view.a_2 owner = (androidx.camera.view.a_2) service;
        final m_2 cameraInfo = (m_2) url;
        final List callbacks = (List) listener;

        // Registers a capture callback holding the completer on the camera
        final u1.d_2 callback = new u1.d_2(owner, completer, cameraInfo);
        // The callback is kept in the list before registration, so it can be found again later.
        callbacks.add(callback);
        ((CameraInfoInternal) cameraInfo).g(t_2.k(), callback);

        // The returned string only labels the pending completer.
        return "waitForCaptureResult";
    }
}
