/*
 * Protocol message with a shared default instance that is registered with GeneratedMessageBase
 * when the class initializes. dispatch answers numbered requests with the memoized initialization
 * byte, a MessageInfo built around the default instance, a fresh instance, a ReflectionBuilder or
 * the default instance itself.
 */
package app.proto;

public final class ConfigMessage2 extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private int bitField;
    /**
     * Starts at 2, and case 0 returns it unchanged until the default branch of dispatch overwrites
     * it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private ByteSequence payload = EmptyBytes.EMPTY;
    private int count;
    private float ratio;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int methodId, Object arg0, Object arg1) {
        switch (methodId - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                return new MessageInfo(ConfigMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage2();
            case 4:
                return new ReflectionBuilder(2);
            case 5:
                return ConfigMessage2.DEFAULT_INSTANCE;
            default:
                // Stores whether the message was reported as initialized
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
