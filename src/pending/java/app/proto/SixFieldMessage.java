/*
 * Message class with a float ratio, four ints and a cached initialization byte, dispatched through
 * dynamicMethod. Code 1 returns the cache, 3 builds a SchemaInfo with six entries, 4 makes an
 * instance, 5 makes a ByteBuilderFactory, and 6 returns the default. Other codes record whether
 * argument is null.
 */
package app.proto;

public final class SixFieldMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final SixFieldMessage DEFAULT_INSTANCE = new SixFieldMessage();
    private int bitField0_;
    private float ratio_;
    private int fieldA_;
    private int fieldB_;
    private int fieldC_;
    private int fieldD_;
    private byte memoizedIsInitialized;

    // Operation codes: 1 initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final java.lang.Object dynamicMethod(
            int method,
            java.lang.Object argument,
            java.lang.Object extra) {
        // For example, method 3 gives i = 2 and builds the schema, while method 0 gives i = -1 and
        // reaches the fallback.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            // The stored byte is 1 for a non-null argument and 0 for null, and the
                            // method returns null either way.
                            this.memoizedIsInitialized = ((byte)(argument == null ? 0 : 1));
                            return null;
                        }
                        return SixFieldMessage.DEFAULT_INSTANCE;
                    }
                    return new ByteBuilderFactory(24);
                }
                return new SixFieldMessage();
            }
            return new SchemaInfo(SixFieldMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        }
        return this.memoizedIsInitialized;
    }

    public static SixFieldMessage getDefaultInstance() {
        return SixFieldMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(SixFieldMessage.class, SixFieldMessage.DEFAULT_INSTANCE);
    }

    public SixFieldMessage() {
        super();
        // Holds 2 until the fallback overwrites it, so code 1 can return 0, 1 or 2.
        this.memoizedIsInitialized = 2;
    }
}
