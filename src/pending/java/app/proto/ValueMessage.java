/*
 * Defines a message with a float weight and a value held in data_, with its case kept in kind_. It
 * serves numbered dynamicMethod requests with a constant init flag, a MessageInfo, a new message,
 * a builder or the shared default instance.
 */
package app.proto;

/**
 * Generated message with a float field and a one-of value.
 */
public final class ValueMessage extends GeneratedMessageBase implements MessageOrBuilder {
    public ValueMessage() {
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
                Object[] objects = {"", "", ""};
                ValueMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "",
                        objects);
            }
            case 3: {
                return new ValueMessage();
            }
            case 4: {
                return new ValueBuilder(20);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final ValueMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ValueMessage();
        registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private float weight_;
    /**
     * Starts at 0 with data_ null and weight_ 0.0f.
     */
    private int kind_ = 0;
    private Object data_;
}
