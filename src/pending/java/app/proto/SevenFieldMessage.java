/*
 * Message class with a descriptor, three typed fields, an id and a cached initialization byte. It
 * is dispatched through dynamicMethod: 1 returns the cache, 3 builds a SchemaInfo with
 * VerifierA.INSTANCE at index 4, 4 makes an instance, 5 makes a ByteBuilderFactory, and 6 returns
 * the default. The static block registers that default.
 */
package app.proto;

public final class SevenFieldMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final SevenFieldMessage DEFAULT_INSTANCE = new SevenFieldMessage();
    private int bitField0_;
    private DescriptorC descriptor_;
    private FieldTypeH fieldB_;
    private FieldTypeI fieldC_;
    private FieldTypeJ fieldD_;
    private int id_;
    private byte memoizedIsInitialized;

    // Operation codes: 1 initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final java.lang.Object dynamicMethod(
            int method,
            java.lang.Object argument,
            java.lang.Object extra) {
        // Shift by one; for example, method 6 gives i = 5 and returns DEFAULT_INSTANCE.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            // Reached by any code not handled above, which then stores 0 for a
                            // null argument and 1 otherwise.
                            this.memoizedIsInitialized = ((byte)(argument == null ? 0 : 1));
                            return null;
                        }
                        return SevenFieldMessage.DEFAULT_INSTANCE;
                    }
                    return new ByteBuilderFactory(11);
                }
                return new SevenFieldMessage();
            }
            return new SchemaInfo(SevenFieldMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", VerifierA.INSTANCE, "", ""});
        }
        return this.memoizedIsInitialized;
    }

    public static SevenFieldMessage getDefaultInstance() {
        return SevenFieldMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(SevenFieldMessage.class, SevenFieldMessage.DEFAULT_INSTANCE);
    }

    public SevenFieldMessage() {
        super();
        // The initial 2 is never produced by the fallback, so code 1 returns 2 until the fallback
        // has run.
        this.memoizedIsInitialized = 2;
    }
}
