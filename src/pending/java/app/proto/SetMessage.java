/*
 * Message holding a members list that starts as ListFactory.EMPTY, with its default instance
 * registered when the class initializes. dispatch returns byte 1, a MessageInfo naming SubToken, a
 * new SetMessage, a MessageDelta or the default instance, and null for methodId 2 or any id
 * outside 1 to 6.
 */
package app.proto;

public final class SetMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final SetMessage DEFAULT_INSTANCE = new SetMessage();
    private ListValue members;

    {
        members = ListFactory.EMPTY;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(SetMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", SubToken.class});
            case 3:
                return new SetMessage();
            case 4:
                return new MessageDelta(14);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
