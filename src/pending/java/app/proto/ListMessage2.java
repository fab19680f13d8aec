/*
 * Message holding an items list that starts as ListFactory.EMPTY, with a default instance
 * registered when the class initializes. dispatch returns byte 1 for the initialization query, a
 * MessageInfo that refers to SubResponse, a fresh ListMessage2, a MessageGamma or the default
 * instance.
 */
package app.proto;

public final class ListMessage2 extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ListMessage2 DEFAULT_INSTANCE = new ListMessage2();
    private ListValue items;

    {
        items = ListFactory.EMPTY;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ListMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", SubResponse.class});
            case 3:
                return new ListMessage2();
            case 4:
                return new MessageGamma(9);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ListMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
