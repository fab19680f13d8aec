/*
 * Defines a message with four int fields and answers numbered dynamicMethod requests with a
 * constant init flag, a MessageInfo, a new message, a builder or the shared default instance,
 * which the static block registers once.
 */
package app.proto;

/**
 * Generated message with four integer fields, one of them checked by {@link LimitEnumVerifier}.
 */
public final class LimitMessage extends GeneratedMessageBase implements MessageOrBuilder {
    public LimitMessage() {
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is one-based, the cases use its zero-based index
        switch (method - 1) {
            case 0: {
                // memoized initialization state
                return (byte) 1;
            }
            case 2: {
                // message info
                Object[] objects = {"", "", LimitEnumVerifier.INSTANCE, "", ""};
                LimitMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance,
                        "",
                        objects);
            }
            case 3: {
                return new LimitMessage();
            }
            case 4: {
                return new LimitBuilder(2);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final LimitMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new LimitMessage();
        registerDefaultInstance(LimitMessage.class, DEFAULT_INSTANCE);
    }

    public static LimitMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int offset_;
    /**
     * Field initializers run for every construction, the default instance included, so each
     * message starts with limit 100 while offset, total and pageSize start at 0.
     */
    private int limit_ = 100;
    private int total_;
    private int pageSize_;

}
