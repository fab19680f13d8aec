/*
 * Message with a float weight and a String title, whose default instance is registered when the
 * class initializes. dispatch answers the initialization query with byte 1 and returns a
 * MessageInfo, a new TitleMessage, a MessageGamma or the default instance, with null for
 * unrecognized ids.
 */
package app.proto;

public final class TitleMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final TitleMessage DEFAULT_INSTANCE = new TitleMessage();
    private int bitField;
    private float weight;
    private String title = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(TitleMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TitleMessage();
            case 4:
                return new MessageGamma(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static TitleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
