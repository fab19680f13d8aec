/*
 * Message with a byte-string message, a float score, a long stamp, a FieldValue detail and a bit
 * field. Its default instance is registered when the class loads, and dispatch returns byte 1, a
 * MessageInfo, a new StatusMessage, a MessageBeta or the default instance.
 */
package app.proto;

public final class StatusMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private int bitField;
    private ByteStringNode message = ByteStringNode.EMPTY;
    private float score;
    private long stamp;
    /**
     * detail has no initializer, so it is null on every new instance.
     */
    private FieldValue detail;

    static {
        GeneratedMessageBase.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new StatusMessage();
            case 4:
                return new MessageBeta(25);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static StatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
