/*
 * Message class with a kind number, an Object value and an item list, driven through dynamicMethod
 * codes. Code 1 always reports 1. Codes 3 to 6 return a SchemaInfo whose objects include
 * KeyType.class and ObjectFieldMessage.class itself, a fresh instance, an ObjectBuilderFactory, or
 * the default, and other codes return null.
 */
package app.proto;

public final class ObjectFieldMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ObjectFieldMessage DEFAULT_INSTANCE = new ObjectFieldMessage();
    private int bitField0_;
    private int kind_;
    private Object value_;
    private ListValue items_ = ListFactory.EMPTY;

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
                        return ObjectFieldMessage.DEFAULT_INSTANCE;
                    }
                    return new ObjectBuilderFactory(18);
                }
                return new ObjectFieldMessage();
            }
            // The array names this same class, which lets the schema describe a field that holds
            // this message type.
            return new SchemaInfo(ObjectFieldMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", KeyType.class, "", ObjectFieldMessage.class});
        }
        // Fixed answer, since no initialization byte is stored.
        return (byte) 1;
    }

    public static ObjectFieldMessage getDefaultInstance() {
        return ObjectFieldMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(ObjectFieldMessage.class, ObjectFieldMessage.DEFAULT_INSTANCE);
    }
}
