/*
 * Message accessor that is also Cloneable and can return a copy of itself.
 */
package app.proto;

public interface CopyableMessage extends Cloneable, MessageAccessor {
    CopyableMessage copy();
}
