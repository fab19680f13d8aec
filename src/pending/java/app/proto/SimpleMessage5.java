/*
 * Message class with a single list field, driven through dynamicMethod codes. Code 1 always
 * answers 1. Codes 3 to 6 return a one-entry SchemaInfo, a new instance, a BuilderFactory, or the
 * default, and other codes return null. The static block registers the default instance.
 */
package app.proto;

public final class SimpleMessage5 extends GeneratedMessageBase implements MessageOrBuilder {
    private static final SimpleMessage5 DEFAULT_INSTANCE = new SimpleMessage5();
    /**
     * Starts as the shared ProtoLists.EMPTY, so new instances allocate no list of their own.
     */
    private ProtoList bitField0 = ProtoLists.EMPTY;

    // Operation codes: 1 initialization state, 3 schema info, 4 new instance, 5 builder, 6 default instance.
    @Override
    public final java.lang.Object dynamicMethod(
            int method,
            java.lang.Object argument,
            java.lang.Object extra) {
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            return null;
                        }
                        return SimpleMessage5.DEFAULT_INSTANCE;
                    }
                    return new BuilderFactory(13);
                }
                return new SimpleMessage5();
            }
            // The single array entry matches the single field declared above.
            return new SchemaInfo(SimpleMessage5.DEFAULT_INSTANCE, "", new Object[]{""});
        }
        return (byte) 1;
    }

    public static SimpleMessage5 getDefaultInstance() {
        return SimpleMessage5.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(SimpleMessage5.class, SimpleMessage5.DEFAULT_INSTANCE);
    }
}
