/*
 * Message class with a bit field and two ints, driven through dynamicMethod codes. Code 1 always
 * answers 1. Codes 3 to 6 return a three-entry SchemaInfo, a new instance, a DoubleBuilderFactory,
 * or the default, and other codes return null. The default is registered in the static block.
 */
package app.proto;

public final class ThreeIntMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ThreeIntMessage DEFAULT_INSTANCE = new ThreeIntMessage();
    private int bitField0_;
    private int firstInt;
    private int secondInt;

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
                            // Unknown codes, including 2, return null and leave the fields
                            // unchanged.
                            return null;
                        }
                        return ThreeIntMessage.DEFAULT_INSTANCE;
                    }
                    return new DoubleBuilderFactory(13);
                }
                return new ThreeIntMessage();
            }
            return new SchemaInfo(ThreeIntMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        // Fixed answer, with no cached byte behind it.
        return (byte) 1;
    }

    public static ThreeIntMessage getDefaultInstance() {
        return ThreeIntMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ThreeIntMessage.class, ThreeIntMessage.DEFAULT_INSTANCE);
    }
}
