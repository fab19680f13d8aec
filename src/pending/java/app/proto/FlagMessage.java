/*
 * Message type whose default instance is registered when the class initializes. dispatch returns
 * byte 1 for the initialization query, and otherwise returns a MessageInfo that names
 * FlagEnum.INSTANCE among its entries, a new FlagMessage, a MessageBeta or the default instance.
 */
package app.proto;

public final class FlagMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
    private int bitField;
    private int code;
    private ListValue attributes = ListFactory.EMPTY;
    private int flags;
    private int kind;

    static {
        GeneratedMessageBase.registerDefaultInstance(FlagMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        // methodId is shifted down by one, so 1 reaches case 0 and 6 reaches case 5, while 2 and
        // any id outside 1 to 6 return null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagEnum.INSTANCE, "", "", ""});
            case 3:
                return new FlagMessage();
            case 4:
                return new MessageBeta(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
