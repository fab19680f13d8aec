/*
 * Byte string backed directly by one whole byte array, starting at offset 0 and spanning the
 * array's full length. The constructor keeps the array by reference without copying it, so later
 * writes to that array show through size, byteAt, writeTo, isValidUtf8 and decodeString. equals
 * checks the other value's type, then its length, then any cached hashes, and only then compares
 * the bytes one by one.
 */
package app.proto;

import app.MiscUtils;
import app.io.ByteOutput;
import java.nio.charset.Charset;
import java.util.Objects;

public class LiteralByteString extends ByteStringBase {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // A null array is rejected at construction, so every later method can read bytes without
        // checking for null.
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
                return true;
        } else {
            // Any value that is not a ByteStringNode is unequal, and this includes null.
            if (!(other instanceof ByteStringNode)) {
                return false;
            } else if (this.size() != ((ByteStringNode) other).size()) {
                return false;
            } else if (this.size() == 0) {
                return true;
            } else {
                if (!(other instanceof LiteralByteString)) {
                    // For other node kinds with the same nonzero size, the other object's equals
                    // decides the result.
                    return other.equals(this);
                } else {
                    LiteralByteString otherLiteral = (LiteralByteString) other;
                    int thisHash = this.hash;
                    int otherHash = otherLiteral.hash;
                    // Cached hashes end the comparison early only when both are nonzero and they
                    // differ; a zero on either side falls through to the byte loop.
                    if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) {
                        return false;
                    } else {
                        int length = this.size();
                        if (length > otherLiteral.size()) {
                            StringBuilder message = new StringBuilder("Length too large: ");
                            message.append(length);
                            message.append(this.size());
                            throw new IllegalArgumentException(message.toString());
                        } else if (length > otherLiteral.size()) {
                            throw new IllegalArgumentException(MiscUtils.concatMixed("Ran off end of other: 0, ", length, ", ", otherLiteral.size()));
                        } else {
                            byte[] thisBytes = this.bytes;
                            byte[] otherBytes = otherLiteral.bytes;
                            otherLiteral.getOffset();
                            int thisIndex = 0;
                            int otherIndex = 0;

                            // Walks both arrays from index 0 and stops at the first byte that
                            // differs, so [1,2,3] against [1,2,4] stops at index 2 and returns
                            // false.
                            while (thisIndex < length) {
                                if (thisBytes[thisIndex] != otherBytes[otherIndex]) {
                                    equal = false;
                                    break;
                                }

                                ++thisIndex;
                                ++otherIndex;
                            }

                            return equal;
                        }
                    }
                }
            }
        }
    }

    @Override
    public byte byteAt(int index) {
        // Java array access throws ArrayIndexOutOfBoundsException for any index outside 0 to
        // size()-1.
        return this.bytes[index];
    }

    @Override
    public byte byteAtUnchecked(int index) {
        return this.bytes[index];
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        byte[] data = this.bytes;
        Charset charset = Charsets.UTF_8;

        // Folds each signed byte into h with multiplier 31: starting from h=0, the bytes {1,2}
        // give 0*31+1=1 and then 1*31+2=33.
        for (int index = 0; index < length; ++index) {
            h = h * 31 + data[index];
        }

        return h;
    }

    @Override
    public final ByteStringNode substring(int beginIndex, int endIndex) {
        int length = ByteStringNode.checkRange(0, endIndex, this.size());
        if (length == 0) {
            return ByteStringNode.EMPTY;
        } else {
            return new ByteArrayNode(this.bytes, length);
        }
    }

    @Override
    public final void writeTo(ByteOutput output) {
        // The output is cast to CodedOutput, so any other ByteOutput throws ClassCastException;
        // otherwise all size() bytes are written starting at index 0.
        byte[] data = this.bytes;
        int length = this.size();
        ((CodedOutput) output).writeRawBytes(data, 0, length);
    }

    @Override
    public final boolean isValidUtf8() {
        // Validates the whole array, from 0 to size().
        return Utf8Validator.isWellFormed(this.bytes, 0, this.size());
    }

    public int getOffset() {
        // Always 0, because the string begins at the array's first byte.
        return 0;
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    @Override
    public final String decodeString(Charset charset) {
        // Decodes every byte with the caller's charset, and String's constructor replaces
        // malformed input instead of rejecting it.
        return new String(this.bytes, 0, this.size(), charset);
    }
}
