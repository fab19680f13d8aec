/*
 * Sends detection results through a transport, picking JSON or protobuf encoding from the
 * context's format. The constructor sets up the transport from the Android context and wraps the
 * factories in providers. onResult converts each request to an event and hands it to the chosen
 * provider.
 */
package app.detect;

import android.content.Context;

public final class TransportRecognizer implements ResultListener {
    public final TransportContext config;
    public ac.b_2 jsonProvider;
    public final ac.b_2 protoProvider;

    public TransportRecognizer(Context context, TransportContext transportContext) {
        this.config = transportContext;
        i6.a_2 destination = i6.a_2.e;
        // k6.u_2.b(context) runs before k6.u_2.a(), so that the transport for the destination can
        // be obtained.
        k6.u_2.b(context);
        h6.g_2 transport = k6.u_2.a().c(destination);
        // A JSON provider exists only when the destination's supported encodings include "json";
        // otherwise jsonProvider stays null.
        if (i6.a_2.d.contains(new h6.b_2("json"))) {
            this.jsonProvider = new wa.p_2<>(new JsonTransportFactory(transport));
        }
        this.protoProvider = new wa.p_2<>(new ProtoTransportFactory(transport));
    }

    /**
     * The context's format is passed to toBytes as its first argument.
     */
    public static h6.c_2 toResult(TransportContext options, DetectionRequest request) {
        int priority = options.getFormat();
        // A nonzero eventCode produces an h6.a_2 event with a null first argument and DEFAULT;
        // zero uses h6.c_2.d instead.
        if (request.eventCode != 0) {
            return new h6.a_2(null, request.toBytes(priority, false), h6.d_2.DEFAULT);
        }
        return h6.c_2.d(request.toBytes(priority, false));
    }

    /**
     * Format 0 goes to the JSON provider, and the request is dropped when that provider is null.
     * Any other format goes to the protobuf provider.
     */
    @Override
    public final void onResult(DetectionRequest request) {
        if (config.getFormat() == 0) {
            ac.b_2 provider = this.jsonProvider;
            if (provider != null) {
                ((h6.f_2) provider.get()).a(toResult(config, request));
                return;
            }
            return;
        }
        ((h6.f_2) this.protoProvider.get()).a(toResult(config, request));
    }
}
