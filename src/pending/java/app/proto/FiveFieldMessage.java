/*
 * Message class holding two list fields and a count, driven through dynamicMethod by numeric
 * codes. It keeps no initialization cache, so code 1 always answers 1 and unknown codes simply
 * return null. Codes 3 to 6 give the schema (whose objects include MapEntry.class), a new
 * instance, a FieldsBuilderFactory, or the registered default.
 */
package app.proto;

public final class FiveFieldMessage extends GeneratedMessageBase implements MessageOrBuilder {
    private static final FiveFieldMessage DEFAULT_INSTANCE = new FiveFieldMessage();
    private int bitField0_;
    private ListValue primaryList_ = ListFactory.EMPTY;
    /**
     * Instance initializers run in text order, so this copies the EMPTY reference assigned just
     * above, and both lists start as the same object.
     */
    private ListValue secondaryList_ = primaryList_;
    private int count_;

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
                            // Unlike the classes that cache initialization, this branch changes no
                            // field.
                            return null;
                        }
                        return FiveFieldMessage.DEFAULT_INSTANCE;
                    }
                    return new FieldsBuilderFactory(7);
                }
                return new FiveFieldMessage();
            }
            return new SchemaInfo(FiveFieldMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", MapEntry.class, "", ""});
        }
        // The answer is a constant 1 rather than stored state.
        return (byte) 1;
    }

    public static FiveFieldMessage getDefaultInstance() {
        return FiveFieldMessage.DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(FiveFieldMessage.class, FiveFieldMessage.DEFAULT_INSTANCE);
    }
}
