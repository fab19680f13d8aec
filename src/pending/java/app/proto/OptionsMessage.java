/*
 * Message with many scalar, map, enum and nested fields, whose default instance is registered when
 * the class initializes. dispatch returns the memoized initialization byte, a MessageInfo that
 * names DescriptorC and SubOption, a new OptionsMessage, a OneofMessage or the default instance.
 * Within this class, only the default branch changes memoizedIsInitialized.
 */
package app.proto;

public final class OptionsMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final OptionsMessage DEFAULT_INSTANCE = new OptionsMessage();
    private int bitField;
    private boolean enabled;
    private MapField choice;
    private int counter = 0;
    private Object value;
    private boolean active;
    private MapEntry setting;
    private float ratio;
    /**
     * Starts at 2, and case 0 hands this value back until the default branch overwrites it with 0
     * or 1.
     */
    private byte memoizedIsInitialized = 2;
    private int cachedSize = -1;
    private boolean locked;
    private EnumType bounds;
    private float scale;
    private boolean visible;
    private int rank;
    private boolean dirty;

    static {
        GeneratedMessageBase.registerDefaultInstance(OptionsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        // For methodId 3, methodId - 1 is 2, so a new MessageInfo is built on each such call.
        switch (methodId - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new MessageInfo(OptionsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", DescriptorC.class, "", "", "", "", "", "", "", "", "", "", "", "", SubOption.class});
            case 3:
                return new OptionsMessage();
            case 4:
                return new OneofMessage(8);
            case 5:
                return OptionsMessage.DEFAULT_INSTANCE;
            default:
                // Stores whether the message was reported as initialized
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
