/*
 * Extendable message with many scalar, string, list and sub-message fields. Its behaviour is
 * selected through dynamicMethod codes: 1 reads the cached initialization byte, 3 builds a
 * SchemaInfo, 4 makes an instance, 5 makes a ProtoBuilderFactory, and 6 returns the default. The
 * schema object list mixes plain entries with the VerifierB and VerifierC singletons. Construction
 * presets two memo fields, and the static block registers the default once the field initializer
 * has created it.
 */
package app.proto;

public final class LargeConfigMessage extends ExtendableMessageBase {
    private static final LargeConfigMessage DEFAULT_INSTANCE = new LargeConfigMessage();
    private int bitField0_;
    private int bitField1_;
    private byte memoizedIsInitialized;
    private int memoizedSize;
    private int version_;
    private String title_ = "";
    private String subtitle_ = "";
    private String summary_ = "";
    private long timestamp_;
    private int mode_ = 2;
    private SubConfigA configA_;
    private SubConfigB configB_;
    private ListValue items_ = ListFactory.EMPTY;
    private ProtoList enumValues_ = ProtoLists.EMPTY;
    private SubConfigC configD_;
    private SubConfigD configE_;
    private SubConfigE configF_;
    private SubConfigF configG_;
    private float scaleA_;
    private float scaleB_;
    private float scaleC_;
    private float scaleD_;
    private SubConfigG configC_;
    private int limit_;
    private NamedMessage named_;
    private Extensions extensions_;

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
                            // Any unmatched code, such as 2, records whether argument is null (0)
                            // or non-null (1) and returns null.
                            this.memoizedIsInitialized = ((byte)(argument == null ? 0 : 1));
                            return null;
                        }
                        return LargeConfigMessage.DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilderFactory(0);
                }
                return new LargeConfigMessage();
            }
            // VerifierB sits at index 5 and VerifierC at index 7 of this array. Changing the order
            // moves which slots hold verifiers.
            return new SchemaInfo(LargeConfigMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", VerifierB.INSTANCE, "", VerifierC.INSTANCE, "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
        }
        return this.memoizedIsInitialized;
    }

    public static LargeConfigMessage getDefaultInstance() {
        return LargeConfigMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(LargeConfigMessage.class, LargeConfigMessage.DEFAULT_INSTANCE);
    }

    public LargeConfigMessage() {
        super();
        // The value -1 cannot be a real size, so it marks that no size has been stored.
        this.memoizedSize = -1;
        // A 2 lies outside the 0 or 1 the fallback writes, so code 1 returns 2 until a fallback
        // call.
        this.memoizedIsInitialized = 2;
    }
}
