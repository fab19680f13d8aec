/*
 * Message class with two bit fields and three strings, driven through dynamicMethod codes. Code 1
 * always answers 1. Codes 3 to 6 return a five-entry SchemaInfo, a new instance, a
 * StringBuilderFactory, or the default, and other codes return null. The static block registers
 * the default instance.
 */
package app.proto;

public final class ThreeStringMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ThreeStringMessage DEFAULT_INSTANCE = new ThreeStringMessage();
    private int bitField0_;
    private int bitField1_;
    /**
     * Each string starts as the empty string, not null, so the default instance holds empty text
     * in all three.
     */
    private String firstName_ = "";
    private String lastName_ = "";
    private String email_ = "";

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
                            // Codes outside 1 and 3 to 6 fall here and return null.
                            return null;
                        }
                        return ThreeStringMessage.DEFAULT_INSTANCE;
                    }
                    return new StringBuilderFactory(3);
                }
                return new ThreeStringMessage();
            }
            return new SchemaInfo(ThreeStringMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        // Fixed answer, since no initialization byte is kept.
        return (byte) 1;
    }

    public static ThreeStringMessage getDefaultInstance() {
        return ThreeStringMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ThreeStringMessage.class, ThreeStringMessage.DEFAULT_INSTANCE);
    }
}
