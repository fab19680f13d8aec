/*
 * Message with a FieldSet, an UnknownFields value and a bit field, whose default instance is
 * registered when the class initializes. dispatch returns byte 1 for the initialization query, a
 * MessageInfo, a new ValueMessage2, a MessageAlpha or the default instance, and null otherwise.
 */
package app.proto;

public final class ValueMessage2 extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ValueMessage2 DEFAULT_INSTANCE = new ValueMessage2();
    private FieldSet amount;
    private UnknownFields unit;
    private int bitField;

    static {
        GeneratedMessageBase.registerDefaultInstance(ValueMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ValueMessage2();
            case 4:
                return new MessageAlpha(23);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ValueMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
