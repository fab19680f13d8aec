/*
 * A growable sequence of bits packed 32 to an int, with bit i stored at bit i % 32 of word i / 32.
 * size counts the bits in use. Bits are appended one at a time through addBit. appendBits writes
 * the low bits of a value starting from its highest bit, and addAll copies another vector bit by
 * bit. clone copies the word array, so the copy and the original change independently.
 */
package app.bits;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int[] words;
    public int size;

    public BitVector() {
        size = 0;
        words = new int[1];
    }

    /**
     * i is not checked against size. An index past the end of the word array throws
     * ArrayIndexOutOfBoundsException.
     */
    public boolean getBit(int i) {
        return (words[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    /**
     * Example: at size 33 a true bit sets bit 1 of words[1]. A false bit only increases size,
     * which relies on unused bits being zero.
     */
    public void addBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            words[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    /**
     * Example: appendBits(5, 3) appends 1, 0, 1. numBits 0 appends nothing, and 32 appends the
     * whole value.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        // Capacity is grown once, before the loop, so the addBit calls inside it never reallocate.
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            addBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public void addAll(BitVector other) {
        // Reading size once means that calling a.addAll(a) appends the original bits only once and
        // then stops.
        int otherSize = other.size;
        ensureCapacity(size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            addBit(other.getBit(i));
        }
    }

    @Override
    public Object clone() {
        return new BitVector(words.clone(), size);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        // The word arrays are compared including their length. Two vectors with the same bits but
        // different capacities are therefore not equal.
        return size == other.size && Arrays.equals(words, other.words);
    }

    @Override
    public int hashCode() {
        return (31 * size) + Arrays.hashCode(words);
    }

    @Override
    public String toString() {
        // The buffer is sized for one character per bit plus one space before each group of 8.
        // Example: 10 set bits print as " XXXXXXXX XX".
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    public int sizeInBytes() {
        // Rounds up to whole bytes; for example, 9 bits give 2.
        return (size + 7) / 8;
    }

    /**
     * The argument is a bit count. The array grows to exactly the number of words needed, with no
     * extra room; for example, 33 bits need 2 words.
     */
    public final void ensureCapacity(int size) {
        if (size > words.length * 32) {
            int newSize = (size + 31) / 32;
            int[] newWords = new int[newSize];
            System.arraycopy(words, 0, newWords, 0, words.length);
            words = newWords;
        }
    }

    /**
     * The given array is stored as is, not copied, so later changes to either one show in the
     * other.
     */
    public BitVector(int[] words, int size) {
        this.words = words;
        this.size = size;
    }
}
