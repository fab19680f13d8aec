/*
 * Adapts sun.misc.Unsafe field access for floats, doubles, bytes and booleans. Floats and doubles
 * pass through the inherited int and long accessors as raw bit patterns. Byte and boolean access
 * goes through UnsafeMemoryHelper, which picks its native or fallback routine from the
 * nativeAccess flag on every call.
 */
package app.proto;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessorBase {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double getDouble(Object obj, long offset) {
        // Reinterprets the stored 64 bits as an IEEE 754 double, with no numeric conversion.
        return Double.longBitsToDouble(super.getLong(obj, offset));
    }

    @Override
    public final void putFloat(Object obj, long offset, float val) {
        // Stores the float's 32-bit pattern through the int accessor, and getFloat reverses this.
        super.putInt(obj, offset, Float.floatToIntBits(val));
    }

    @Override
    public final void putDouble(Object obj, long offset, double val) {
        super.putLong(obj, offset, Double.doubleToLongBits(val));
    }

    @Override
    public final float getFloat(Object obj, long offset) {
        return Float.intBitsToFloat(super.getInt(obj, offset));
    }

    @Override
    public final void putByte(Object obj, long offset, byte val) {
        if (UnsafeMemoryHelper.nativeAccess) {
            UnsafeMemoryHelper.putByteNative(obj, offset, val);
        } else {
            UnsafeMemoryHelper.putByteFallback(obj, offset, val);
        }
    }

    @Override
    public final boolean getBoolean(Object obj, long offset) {
        return UnsafeMemoryHelper.nativeAccess
                ? UnsafeMemoryHelper.getBooleanNative(obj, offset)
                : UnsafeMemoryHelper.getBooleanFallback(obj, offset);
    }

    @Override
    public final void putBoolean(Object obj, long offset, boolean val) {
        if (UnsafeMemoryHelper.nativeAccess) {
            // true is stored as byte 1 and false as byte 0, using the same native or fallback
            // choice as putByte.
            UnsafeMemoryHelper.putByteNative(obj, offset, val ? (byte) 1 : (byte) 0);
        } else {
            UnsafeMemoryHelper.putByteFallback(obj, offset, val ? (byte) 1 : (byte) 0);
        }
    }
}
