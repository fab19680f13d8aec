/*
 * Message holding a String text and a raw byte string that starts as ByteStringNode.EMPTY, with
 * its default instance registered when the class loads. dispatch returns byte 1, a MessageInfo, a
 * new NameMessage, a MessageAlpha or the default instance.
 */
package app.proto;

public final class NameMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final NameMessage DEFAULT_INSTANCE = new NameMessage();
    private int bitField;
    private String text = "";
    private ByteStringNode raw;

    {
        // This instance initializer runs on every construction, including the DEFAULT_INSTANCE
        // built during class initialization.
        raw = ByteStringNode.EMPTY;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new NameMessage();
            case 4:
                return new MessageAlpha(18);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static NameMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
