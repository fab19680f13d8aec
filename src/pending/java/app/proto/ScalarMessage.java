/*
 * Defines a message of two strings, two ints, a float and two booleans. Its dynamicMethod answers
 * numbered requests with a constant init flag, a MessageInfo, a new message, a builder or the
 * default instance registered in the static block.
 */
package app.proto;

/**
 * Generated message with two string, two integer, one float and two boolean fields.
 */
public final class ScalarMessage extends GeneratedMessageBase implements MessageOrBuilder {
    public ScalarMessage() {
        title_ = "";
        // Both strings start empty rather than null; the ints, float and booleans keep the Java
        // defaults of 0, 0.0f and false.
        label_ = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is one-based, the cases use its zero-based index
        switch (method - 1) {
            case 0: {
                // memoized initialization state
                return (byte) 1;
            }
            case 2: {
                // message info
                Object[] objects = {"", "", "", "", "", "", ""};
                ScalarMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance,
                        "",
                        objects);
            }
            case 3: {
                return new ScalarMessage();
            }
            case 4: {
                return new ScalarBuilder(20);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final ScalarMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ScalarMessage();
        registerDefaultInstance(ScalarMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the same object on every call, the one case 5 also returns.
     */
    public static ScalarMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private boolean enabled_;
    private int count_;
    private float ratio_;
    private boolean visible_;
    private int index_;
    private String title_;
    private String label_;

}
