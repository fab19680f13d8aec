/*
 * Defines a message with one list field and answers numbered requests through dynamicMethod: the
 * init flag, a MessageInfo wrapping the shared default instance, a new message, a new builder, or
 * the default itself. The static block creates and registers that default once when the class
 * loads.
 */
package app.proto;

/**
 * Generated message with a single repeated numeric field.
 */
public final class BytesListMessage extends GeneratedMessageBase implements MessageOrBuilder {
    public BytesListMessage() {
        values_ = NumberArrayList.EMPTY_LIST;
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
                Object[] objects = {""};
                BytesListMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new BytesListMessage();
            }
            case 4: {
                return new MessageBuilder(21);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final BytesListMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BytesListMessage();
        registerDefaultInstance(BytesListMessage.class, DEFAULT_INSTANCE);
    }

    public static BytesListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private NumberList values_;

}
