/*
 * Defines a message with a flags int and one child held in child_, with its case kept in mode_. It
 * serves numbered dynamicMethod requests with a constant init flag, a MessageInfo, a new message,
 * a builder or the registered default instance.
 */
package app.proto;

/**
 * Generated message with an integer field and a one-of child message.
 */
public final class NestedMessage extends GeneratedMessageBase implements MessageOrBuilder {
    public NestedMessage() {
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
                Object[] objects = {"", "", "", FirstNestedChild.class, SecondNestedChild.class};
                NestedMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new NestedMessage();
            }
            case 4: {
                // Builds a new builder on each call, unlike case 5.
                return new MessageBuilder(12);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final NestedMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NestedMessage();
        registerDefaultInstance(NestedMessage.class, DEFAULT_INSTANCE);
    }

    public static NestedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int flags_;
    /**
     * A new message starts with mode_ 0 and child_ null.
     */
    private int mode_ = 0;
    private Object child_;
}
