/*
 * Defines a message with four int fields, a description and a payload whose case is held in kind_.
 * Unlike the others it extends HiddenBase, and its dynamicMethod keeps a per-instance
 * initialization byte that request 1 reads and any request without its own case overwrites.
 */
package app.proto;

/**
 * Generated message with integer fields, a string field and a one-of payload.
 */
public final class NamedMessage extends HiddenBase {
    public NamedMessage() {
        description_ = "";
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is one-based, the cases use its zero-based index
        switch (method - 1) {
            case 0: {
                // memoized initialization state
                return memoizedIsInitialized;
            }
            case 2: {
                // message info
                Object[] objects = {"", "", "", "", "", "", ""};
                NamedMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance,
                        "",
                        objects);
            }
            case 3: {
                return new NamedMessage();
            }
            case 4: {
                return new NamedBuilder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                // Example: request 2 with a non-null arg0 stores 1 and returns null, and a
                // following request 1 then returns 1.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    private static final NamedMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NamedMessage();
        registerDefaultInstance(NamedMessage.class, DEFAULT_INSTANCE);
    }

    public static NamedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private int width_;
    private int height_;
    private int depth_;
    private int flags_;
    /**
     * kind_ starts at 0 while payload_ starts null.
     */
    private int kind_ = 0;
    /**
     * 2 marks a message whose flag no default-branch call has set yet.
     */
    private byte memoizedIsInitialized = 2;
    private Object payload_;
    private String description_;

}
