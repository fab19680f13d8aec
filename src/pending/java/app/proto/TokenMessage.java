/*
 * Message wrapping an Extensions field, with a default instance registered when the class
 * initializes. Both static accessors return that same instance, and dispatch returns byte 1, a
 * MessageInfo with one entry, a new TokenMessage, a MessageEpsilon or the default instance.
 */
package app.proto;

public final class TokenMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final TokenMessage DEFAULT_INSTANCE = new TokenMessage();
    private Extensions token;

    static {
        GeneratedMessageBase.registerDefaultInstance(TokenMessage.class, DEFAULT_INSTANCE);
    }

    public static TokenMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenMessage getDefaultInstanceAlt() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        // methodId 2 and any id beyond 6 fall to the default branch and return null.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new TokenMessage();
            case 4:
                return new MessageEpsilon(28);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
