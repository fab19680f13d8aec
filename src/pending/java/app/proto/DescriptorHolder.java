/*
 * Picks the superclass descriptor from kind: 1 gives DescriptorC, 2 gives DescriptorB, and any
 * other value gives DescriptorA.
 */
package app.proto;

public final class DescriptorHolder extends AbstractDescriptor {
    public DescriptorHolder(int kind) {
        super(kind != 1 ? (kind != 2 ? DescriptorA.getDescriptor() : DescriptorB.getDescriptor()) : DescriptorC.getDescriptor());
    }
}
