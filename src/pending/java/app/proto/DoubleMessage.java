/*
 * Message class whose work is routed through dynamicMethod, where a numeric code selects one
 * result. The choices are the cached initialization byte, a SchemaInfo built over the shared
 * default instance, a fresh instance, a DoubleBuilderFactory, or the default itself. The static
 * block registers that default with GeneratedMessageBase when the class loads.
 */
package app.proto;

public final class DoubleMessage extends GeneratedMessageBase implements MessageOrBuilder {
    /**
     * Static initializers run in text order, so this instance exists before the static block
     * registers it and registration never receives null.
     */
    private static final DoubleMessage DEFAULT_INSTANCE = new DoubleMessage();
    private int bitField0_;
    private byte memoizedIsInitialized;
    private String label_ = "";
    private double valueA_;
    private double valueB_;
    private double valueC_;
    private double valueD_;
    private double valueE_;
    private boolean enabled_;

    // Operation codes: 1 initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final java.lang.Object dynamicMethod(
            int method,
            java.lang.Object argument,
            java.lang.Object extra) {
        // Subtracting one lets the nested checks test 0, 2, 3, 4 and 5. Codes such as 0, 2 or 7
        // match none of them and reach the innermost fallback.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            // Fallback stores 1 for a non-null argument and 0 for null, then
                            // returns null.
                            this.memoizedIsInitialized = ((byte)(argument == null ? 0 : 1));
                            return null;
                        }
                        return DoubleMessage.DEFAULT_INSTANCE;
                    }
                    return new DoubleBuilderFactory(16);
                }
                return new DoubleMessage();
            }
            return new SchemaInfo(DoubleMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
        }
        return this.memoizedIsInitialized;
    }

    public static DoubleMessage getDefaultInstance() {
        return DoubleMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(DoubleMessage.class, DoubleMessage.DEFAULT_INSTANCE);
    }

    public DoubleMessage() {
        super();
        // Starts at 2, a value the fallback never writes, so code 1 returns 2 until a fallback
        // call stores 0 or 1.
        this.memoizedIsInitialized = 2;
    }
}
