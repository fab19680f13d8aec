/*
 * Message class with a bit field, an Object value and a float scale, operated through
 * dynamicMethod codes. Code 1 always reports 1, codes 3 to 6 return the schema (listing
 * ScaleType.class), a new instance, a BuilderFactory, or the default, and every other code returns
 * null.
 */
package app.proto;

public final class FloatMessage6 extends GeneratedMessageBase implements MessageOrBuilder {
    private static final FloatMessage6 DEFAULT_INSTANCE = new FloatMessage6();
    private int bitField0_;
    private Object value;
    private float scale;

    // Operation codes: 1 initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final java.lang.Object dynamicMethod(
            int method,
            java.lang.Object argument,
            java.lang.Object extra) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            // Codes outside 1 and 3 to 6, including 2, land here and leave every
                            // field unchanged.
                            return null;
                        }
                        return FloatMessage6.DEFAULT_INSTANCE;
                    }
                    return new BuilderFactory(17);
                }
                return new FloatMessage6();
            }
            return new SchemaInfo(FloatMessage6.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ScaleType.class});
        }
        // There is no cached byte in this class; the result is fixed.
        return (byte) 1;
    }

    public static FloatMessage6 getDefaultInstance() {
        return FloatMessage6.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(FloatMessage6.class, FloatMessage6.DEFAULT_INSTANCE);
    }
}
