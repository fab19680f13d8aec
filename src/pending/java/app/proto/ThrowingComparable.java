/*
 * Implements FieldMeta with every method throwing NullPointerException, because throw null raises
 * that exception. No call on an instance ever returns a value, so callers must not use it as
 * working metadata.
 */
package app.proto;

public final class ThrowingComparable implements FieldMeta {
    @Override
    public final FieldDescriptor getFieldType() {
        throw null;
    }

    @Override
    public final CopyableMessage mergeFrom(CopyableMessage target, CopyableMessage source) {
        throw null;
    }

    @Override
    public final boolean isPacked() {
        throw null;
    }

    @Override
    public final int compareTo(Object other) {
        throw null;
    }

    @Override
    public final int getNumber() {
        throw null;
    }

    @Override
    public final EnumTypeInfo getEnumType() {
        throw null;
    }

    @Override
    public final boolean isMap() {
        throw null;
    }

    @Override
    public final TravelPointPostData createMessage(TravelPointPostData builder, MessageAccessor message) {
        throw null;
    }
}
