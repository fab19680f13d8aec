/*
 * Message class with a version, a scale factor and four more floats, driven by dynamicMethod
 * codes. Code 1 always answers 1. Codes 3 to 6 return the schema, a new instance, a
 * FloatBuilderFactory, or the shared default, and anything else returns null. The static block
 * registers the default after the field initializer builds it.
 */
package app.proto;

public final class SevenFloatMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final SevenFloatMessage DEFAULT_INSTANCE = new SevenFloatMessage();
    private int bitField0_;
    /**
     * Non-zero defaults (version 1, scale factor 1.0f) are applied to every instance, including
     * DEFAULT_INSTANCE.
     */
    private int version_ = 1;
    private float scaleFactor_ = 1.0f;
    private float scaleA_;
    private float scaleB_;
    private float scaleC_;
    private float scaleD_;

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
                            // Codes outside those handled return null and change nothing.
                            return null;
                        }
                        return SevenFloatMessage.DEFAULT_INSTANCE;
                    }
                    return new FloatBuilderFactory(23);
                }
                return new SevenFloatMessage();
            }
            return new SchemaInfo(SevenFloatMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
        }
        // Constant; this class keeps no initialization field.
        return (byte) 1;
    }

    public static SevenFloatMessage getDefaultInstance() {
        return SevenFloatMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(SevenFloatMessage.class, SevenFloatMessage.DEFAULT_INSTANCE);
    }
}
