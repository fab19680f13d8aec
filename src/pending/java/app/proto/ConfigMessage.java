/*
 * Defines a message with an options field, three byte-string fields and a name, and answers
 * numbered dynamicMethod requests like the other messages. Unlike most of them it keeps a
 * per-instance initialization byte: request 1 reads it, and any request without its own case
 * writes it.
 */
package app.proto;

/**
 * Generated message with an options sub-message, three byte-string fields and a string field.
 */
public final class ConfigMessage extends GeneratedMessageBase implements MessageOrBuilder {
    public ConfigMessage() {
        primaryMode_ = ByteStringNode.EMPTY;
        // Each assignment reads the field set just before it, so all three start as the same EMPTY
        // reference; reordering these lines would copy a still-null field.
        secondaryMode_ = primaryMode_;
        tertiaryMode_ = secondaryMode_;
        name_ = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is one-based, the cases use its zero-based index
        switch (method - 1) {
            case 0: {
                // memoized initialization state
                return memoizedIsInitialized;
            }
            case 2: {
                // message info
                Object[] objects = {"", "", "", "", "", ""};
                ConfigMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance,
                        "",
                        objects);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigBuilder(24);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // Example: request 7 with arg0 null stores 0, and with any non-null arg0 stores 1;
                // a later request 1 then returns that byte.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConfigMessage();
        registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int version_;
    private ConfigOptions options_;
    /**
     * 2 is the value before any default-branch call has stored 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private ByteStringNode primaryMode_;
    private ByteStringNode secondaryMode_;
    private ByteStringNode tertiaryMode_;
    private String name_;

}
