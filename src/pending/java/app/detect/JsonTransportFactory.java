/*
 * Supplies a transport from the given factory, configured with the JSON encoding name.
 */
package app.detect;

public final class JsonTransportFactory implements ac.b_2 {
    public final h6.g_2 transportFactory;

    public JsonTransportFactory(h6.g_2 transportFactory) {
        this.transportFactory = transportFactory;
    }

    /**
     * Each call asks the factory again, passing the "json" encoding and b9.a0_2.c.
     */
    @Override // ac.b_2
    public final Object get() {
        return this.transportFactory.a("FIREBASE_ML_SDK", byte[].class, new h6.b_2("json"), b9.a0_2.c);
    }
}
