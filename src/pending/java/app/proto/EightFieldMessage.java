/*
 * Message class with seven typed sub-message fields and a cached initialization byte. All its
 * behaviour goes through dynamicMethod, which maps a numeric code to a result. Code 1 reads the
 * cache, code 3 builds a SchemaInfo over the default, code 4 makes a new instance, code 5 makes an
 * IntBuilderFactory, and code 6 returns the default. The static block registers the default after
 * the field initializer creates it.
 */
package app.proto;

public final class EightFieldMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final EightFieldMessage DEFAULT_INSTANCE = new EightFieldMessage();
    private int bitField0_;
    private FieldTypeA fieldA_;
    private FieldTypeB fieldB_;
    private FieldTypeC fieldC_;
    private FieldTypeD fieldD_;
    private FieldTypeE fieldE_;
    private FieldTypeF fieldF_;
    private FieldTypeG fieldG_;
    private byte memoizedIsInitialized;

    // Operation codes: 1 initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final java.lang.Object dynamicMethod(
            int method,
            java.lang.Object argument,
            java.lang.Object extra) {
        // For example, method 5 gives i = 4 and returns the builder factory, while method 2 gives
        // i = 1 and falls to the innermost branch.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            // This is the only write to memoizedIsInitialized after construction:
                            // 1 when argument is non-null, 0 when it is null.
                            this.memoizedIsInitialized = ((byte)(argument == null ? 0 : 1));
                            return null;
                        }
                        return EightFieldMessage.DEFAULT_INSTANCE;
                    }
                    return new IntBuilderFactory(3);
                }
                return new EightFieldMessage();
            }
            return new SchemaInfo(EightFieldMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
        }
        return this.memoizedIsInitialized;
    }

    public static EightFieldMessage getDefaultInstance() {
        return EightFieldMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(EightFieldMessage.class, EightFieldMessage.DEFAULT_INSTANCE);
    }

    public EightFieldMessage() {
        super();
        // The initial 2 differs from both values the fallback stores, so code 1 returns 2 until
        // the fallback runs.
        this.memoizedIsInitialized = 2;
    }
}
