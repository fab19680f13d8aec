/*
 * Defines a message with two floats, two ints and a unit string, and serves numbered dynamicMethod
 * requests with a constant init flag, a MessageInfo, a new message, a builder or the shared
 * default built in the static block.
 */
package app.proto;

/**
 * Generated message with two integer, two float and one string field.
 */
public final class MeasureMessage extends GeneratedMessageBase implements MessageOrBuilder {
    public MeasureMessage() {
        // unit_ is the only field given a starting value here; the numeric fields keep the Java
        // defaults of 0 and 0.0f.
        unit_ = "";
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
                Object[] objects = {"", "", MeasureEnumVerifier.INSTANCE, "", "", ""};
                MeasureMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo(defaultInstance,
                        "",
                        objects);
            }
            case 3: {
                return new MeasureMessage();
            }
            case 4: {
                return new MeasureBuilder(10);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final MeasureMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MeasureMessage();
        // Registration follows construction, so the registered object is never null.
        registerDefaultInstance(MeasureMessage.class, DEFAULT_INSTANCE);
    }

    public static MeasureMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private float scale_;
    private float offsetRatio_;
    private int minimum_;
    private int maximum_;
    private String unit_;

}
