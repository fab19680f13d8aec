/*
 * Message class with two longs, a byte-string field and an entry list, dispatched through
 * dynamicMethod codes. Code 1 always answers 1. Codes 3 to 6 return a SchemaInfo (naming
 * EntryMessage.class), a new instance, a LongBuilderFactory, or the shared default, and any other
 * code returns null.
 */
package app.proto;

public final class LongMessage7 extends GeneratedMessageBase implements MessageOrBuilder {
    private static final LongMessage7 DEFAULT_INSTANCE = new LongMessage7();
    private long startTime;
    private long endTime;
    /**
     * Each new instance starts by referencing the shared EMPTY values instead of allocating its
     * own.
     */
    private ByteStringNode metadata_ = ByteStringNode.EMPTY;
    private ListValue entries_ = ListFactory.EMPTY;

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
                            // No cached state is kept here, so unknown codes only return null.
                            return null;
                        }
                        return LongMessage7.DEFAULT_INSTANCE;
                    }
                    return new LongBuilderFactory(25);
                }
                return new LongMessage7();
            }
            return new SchemaInfo(LongMessage7.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", EntryMessage.class});
        }
        // Constant answer; this class has no initialization field.
        return (byte) 1;
    }

    public static LongMessage7 getDefaultInstance() {
        return LongMessage7.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(LongMessage7.class, LongMessage7.DEFAULT_INSTANCE);
    }
}
