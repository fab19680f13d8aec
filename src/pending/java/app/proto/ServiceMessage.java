/*
 * Message with string, list, byte-string, numeric and nested fields, whose default instance is
 * registered when the class initializes. dispatch returns the memoized initialization byte, a
 * MessageInfo that names SubService and SubName, a new ServiceMessage, a MessageBeta or the
 * default instance.
 */
package app.proto;

public final class ServiceMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ServiceMessage DEFAULT_INSTANCE = new ServiceMessage();
    private int bitField;
    private byte memoizedIsInitialized = 2;
    private String name = "";
    private String title = "";
    private ListValue tags = ListFactory.EMPTY;
    private String host = "";
    private ByteStringNode data = ByteStringNode.EMPTY;
    private String path = "";
    private ListValue items;
    private ListValue entries;
    private ByteStringNode blob;
    private String version = "";
    private int mode;
    private int level;
    private long timestamp;
    private SubUnit target;
    private DoubleMessage source;

    {
        // Java runs field initializers and this block in textual order, and tags and data are
        // assigned above it. As a result, items and entries hold the same ListFactory.EMPTY
        // reference as tags, and blob holds the same ByteStringNode.EMPTY as data. If this block
        // were moved above those fields, all three would be null.
        items = tags;
        entries = items;
        blob = data;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ServiceMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new MessageInfo(ServiceMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", SubService.class, "", "", "", "", "", "", "", "", "", "", "", "", "", SubName.class});
            case 3:
                return new ServiceMessage();
            case 4:
                return new MessageBeta(10);
            case 5:
                return ServiceMessage.DEFAULT_INSTANCE;
            default:
                // Stores whether the message was reported as initialized
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ServiceMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
