/*
 * Message class with a bit field and two long values, dispatched through dynamicMethod. Code 1
 * always reports 1. Codes 3 to 6 return a three-entry SchemaInfo, a new instance, an
 * IntBuilderFactory, or the shared default, and every other code returns null. The static block
 * registers the default once it exists.
 */
package app.proto;

public final class ThreeLongMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ThreeLongMessage DEFAULT_INSTANCE = new ThreeLongMessage();
    private int bitField0_;
    private long firstTimestamp;
    private long secondTimestamp;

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
                            // No field is written here, so unmatched codes have no side effect.
                            return null;
                        }
                        return ThreeLongMessage.DEFAULT_INSTANCE;
                    }
                    return new IntBuilderFactory(10);
                }
                return new ThreeLongMessage();
            }
            return new SchemaInfo(ThreeLongMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        // Constant 1; this class stores no initialization byte.
        return (byte) 1;
    }

    public static ThreeLongMessage getDefaultInstance() {
        return ThreeLongMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ThreeLongMessage.class, ThreeLongMessage.DEFAULT_INSTANCE);
    }
}
