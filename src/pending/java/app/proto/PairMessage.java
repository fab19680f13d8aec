/*
 * Message with one enum field, mode, which every instance sets to EnumOption.DEFAULT. Its default
 * instance is registered when the class loads, and dispatch returns byte 1, a MessageInfo naming
 * SubMark.INSTANCE, a new PairMessage, a MessageAlpha or the default instance, and null for other
 * ids.
 */
package app.proto;

public final class PairMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final PairMessage DEFAULT_INSTANCE = new PairMessage();
    private EnumOption mode;

    {
        mode = EnumOption.DEFAULT;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(PairMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", SubMark.INSTANCE});
            case 3:
                return new PairMessage();
            case 4:
                return new MessageAlpha(6);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static PairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
