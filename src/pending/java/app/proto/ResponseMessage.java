/*
 * Message holding a body list that starts as ListFactory.EMPTY, and its MessageInfo lists
 * ConfigMessage2.class among its entries. dispatch answers the initialization query with
 * memoizedIsInitialized, and for the other known ids it returns a fresh ResponseMessage, a
 * MessageGamma or the default instance.
 */
package app.proto;

public final class ResponseMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
    /**
     * Starts at 2 until the default branch of dispatch sets it to 0 or 1, depending on whether
     * arg0 is null.
     */
    private byte memoizedIsInitialized = 2;
    private ListValue body;

    {
        body = ListFactory.EMPTY;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ResponseMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new MessageInfo(ResponseMessage.DEFAULT_INSTANCE, "", new Object[]{"", ConfigMessage2.class});
            case 3:
                return new ResponseMessage();
            case 4:
                return new MessageGamma(24);
            case 5:
                return ResponseMessage.DEFAULT_INSTANCE;
            default:
                // Stores whether the message was reported as initialized
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ResponseMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
