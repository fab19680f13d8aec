/*
 * Defines a message holding one list of ListItem values and serves numbered dynamicMethod
 * requests: a constant init flag, a MessageInfo, a new message, a builder or the registered
 * default instance.
 */
package app.proto;

/**
 * Generated message with a repeated {@link ListItem} field.
 */
public final class ListMessage extends GeneratedMessageBase implements MessageOrBuilder {
    public ListMessage() {
        // New messages share the ListFactory.EMPTY_LIST constant as their starting list.
        items_ = ListFactory.EMPTY_LIST;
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
                Object[] objects = {"", ListItem.class};
                ListMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new ListMessage();
            }
            case 4: {
                // Each call builds a new builder; only case 5 returns the shared default.
                return new MessageBuilder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final ListMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ListMessage();
        registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ListValue items_;

}
