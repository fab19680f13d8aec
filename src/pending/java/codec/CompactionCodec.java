/*
 * Encodes bytes, decimal digits and text into small code values, appended as chars to a
 * StringBuilder. Static index arrays map ASCII codes to their positions in the two tables, so the
 * text encoder can test and translate a character with one array read. Byte input is packed six at
 * a time and digit input in 44-digit groups through BigInteger. Text goes through a four-state
 * mode machine whose values are then paired into one char per two. encodeTextCompaction returns
 * its final mode, so a caller can carry on from it.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class CompactionCodec {

    /** Mixed table used for {@link #encodeTextCompaction(CharSequence, int, int, StringBuilder, int)} */
    public static final byte[] textTable = {};

    /** Punctuation table used for {@link #encodeTextCompaction(CharSequence, int, int, StringBuilder, int)} */
    public static final byte[] mixedTable = {};

    /** 0-127 ASCII table index of {@link #textTable}. -1 if it's not included. */
    public static final byte[] textIndex = new byte[128];

    /**
     * Works like textIndex, but maps each 0-127 code to its position in mixedTable, or -1 when the
     * code is absent. The text encoder uses it for one-character prefixed values and in punct
     * mode.
     */
    public static final byte[] mixedIndex = new byte[128];

    /** ISO_8859_1 */
    public static final Charset latin1 = StandardCharsets.ISO_8859_1;

    static {
        // Filling with -1 first marks every code as absent. Only positive table bytes are
        // recorded, and when a byte appears twice its later position wins.
        Arrays.fill(textIndex, (byte) -1);
        for (int i = 0; i < textTable.length; i++) {
            byte c = textTable[i];
            if (c > 0) {
                textIndex[c] = (byte) i;
            }
        }

        Arrays.fill(mixedIndex, (byte) -1);
        for (int i = 0; i < mixedTable.length; i++) {
            byte c = mixedTable[i];
            if (c > 0) {
                mixedIndex[c] = (byte) i;
            }
        }
    }

    /**
     * Writes one leading marker chosen only from length and startMode, then the values. Exactly
     * one byte with startMode 0 gets the first marker; any multiple of 6, including 0, gets the
     * second; everything else gets the third.
     */
    public static void encodeByteCompaction(byte[] bytes, int offset, int length, int startMode, StringBuilder result) {
        // The leading marker depends on the length and the start mode.
        if (length == 1 && startMode == 0) {
            result.append('\u0391');
        } else if (length % 6 == 0) {
            result.append('\u039C');
        } else {
            result.append('\u0385');
        }

        int i = offset;

        // Encode 6 by 6: six bytes become five base-900 values
        if (length >= 6) {
            char[] s = new char[5];
            // Six bytes form a value below 2^48, which is less than 900^5, so five base-900 digits
            // always hold it. Example: bytes 00 00 00 00 03 85 give t = 901, which is written as
            // 0,0,0,1,1.
            while ((offset + length - i) >= 6) {
                long t = 0L;
                for (int j = 0; j < 6; j++) {
                    // & 0xff reads each signed byte as 0-255; a negative byte would otherwise
                    // sign-extend and corrupt t.
                    t = (t << 8) + (bytes[i + j] & 0xff);
                }

                for (int j = 0; j < 5; j++) {
                    // Digits come out least significant first into s and are appended in reverse.
                    s[j] = (char) (t % 900L);
                    t /= 900L;
                }
                for (int j = 4; j >= 0; j--) {
                    result.append(s[j]);
                }
                i += 6;
            }
        }

        // The remaining bytes are appended one by one.
        for (; i < (offset + length); i++) {
            // The fewer than six bytes left over, or all bytes when length is below 6, are written
            // as their own 0-255 values, one char each.
            result.append((char) (bytes[i] & 0xff));
        }
    }

    /**
     * Converts length digits from offset into base-900 values, most significant first per group.
     * Every char in the span must be a digit, or the BigInteger constructor throws
     * NumberFormatException.
     */
    public static void encodeNumeric(String str, int offset, int length, StringBuilder result) {
        // Allocate space for data.
        StringBuilder buf = new StringBuilder(length / 3 + 1);
        BigInteger n900 = BigInteger.valueOf(900L);
        BigInteger n0 = BigInteger.valueOf(0L);

        for (int i = 0; i < length; i += 44){
            buf.setLength(0);

            // The last group takes the digits that remain: 100 digits give groups of 44, 44 and
            // 12.
            int subStringLength = Math.min(44, length - i);

            // The leading "1" keeps leading zeros. For "0123" the number is 10123, which yields
            // remainder 223 and then 11, appended as 11, 223.
            BigInteger input = new BigInteger("1" + str.substring(offset + i, offset + i + subStringLength));
            do {
                buf.append((char)input.mod(n900).intValue());
                input = input.divide(n900);
            } while (!input.equals(n0));

            // buf holds the remainders low digit first, so it is copied backwards.
            for (int j = buf.length() - 1; j >= 0; j--) {
                result.append(buf.charAt(j));
            }
        }
    }

    /**
     * Turns length characters from offset into values below 30 in tmp, starting in the given mode,
     * then packs them in pairs. Any mode other than 0, 1 or 2 acts as punct mode.
     */
    public static int encodeTextCompaction(CharSequence sequence, int offset, int length, StringBuilder result, int mode) {
        StringBuilder tmp = new StringBuilder(length);
        int i = offset;
        while (true) {
            char c = sequence.charAt(i);
            switch (mode) {
                case 0: // Upper Case Letter mode
                    if (isUpper(c)) {
                        // Space passes both isUpper and isLower, so it never forces a switch in
                        // either letter mode and gets its own value instead of a letter offset.
                        if (c == ' ') {
                            tmp.append((char) 0x1A);
                        } else {
                            // Letters become 0-25 by their offset from 'A', so 'C' gives 2.
                            tmp.append((char) (c - 'A'));
                        }
                        break;
                    } else if (isLower(c)) {
                        mode = 1; // Lower case
                        tmp.append((char) 0x1B);
                        // continue skips the i++ at the bottom, so the same character is examined
                        // again under the new mode after the switch value.
                        continue;
                    } else if (isMixed(c)) {
                        mode = 2; // Mixed mode
                        tmp.append((char) 0x1C);
                        continue;
                    } else {
                        // A character that passes no test is written as a prefix plus its
                        // mixedIndex value, and the mode stays upper.
                        tmp.append((char) 0x1D);
                        tmp.append((char) mixedIndex[c]);
                        break;
                    }
                case 1: // Lower Case Letter mode
                    if (isLower(c)) {
                        if (c == ' ') {
                            tmp.append((char) 0x1A);
                        } else {
                            tmp.append((char) (c - 'a'));
                        }
                        break;
                    } else if (isUpper(c)) {
                        // An upper-case letter in lower mode is written after one prefix without
                        // changing mode, so the next character is still read as lower case.
                        tmp.append((char) 0x1B);
                        tmp.append((char) (c - 'A'));
                        break;
                    } else if (isMixed(c)) {
                        mode = 2; // Mixed mode
                        tmp.append((char) 0x1C);
                        continue;
                    } else {
                        tmp.append((char) 0x1D);
                        tmp.append((char) mixedIndex[c]);
                        break;
                    }
                case 2: // Mixed mode
                    if (isMixed(c)) {
                        // In mixed mode a character is written as its textIndex position.
                        tmp.append((char) textIndex[c]);
                        break;
                    } else if (isUpper(c)) {
                        mode = 0; // Upper case mode
                        tmp.append((char) 0x1C);
                        continue;
                    } else if (isLower(c)) {
                        mode = 1; // Lower case mode
                        tmp.append((char) 0x1B);
                        continue;
                    } else {
                        // Punct mode is entered only when the next character also has a mixedIndex
                        // entry; otherwise this one character gets a prefix and the mode stays
                        // mixed.
                        boolean isNextMixed = false;
                        int nextIndex = i + 1;
                        if (nextIndex < length) {
                            char next = sequence.charAt(nextIndex);
                            isNextMixed = (mixedIndex[next] != -1);
                        }
                        if (isNextMixed) {
                            mode = 3; // punct mode
                            tmp.append((char) 0x19);
                            continue;
                        } else {
                            tmp.append((char) 0x1D);
                            tmp.append((char) mixedIndex[c]);
                            break;
                        }
                    }
                default: // punct mode
                    // Punct mode lasts while characters have mixedIndex entries. The first
                    // character without one returns to upper mode and is re-read there.
                    if (mixedIndex[c] == -1) {
                        mode = 0; // Upper case mode
                        tmp.append((char) 0x1D);
                        continue;
                    }
                    tmp.append((char) mixedIndex[c]);
                    break;
            }

            // Break condition.
            i++;
            if (i >= (offset + length)) {
                break;
            }
        }

        // Compact two values to one letter.
        int len = tmp.length();
        char before = '\0';
        for (int j = 0; j < len; j++) {
            boolean oddCheck = (j % 2) != 0;
            if (oddCheck) {
                // Values pair up as first*30 + second, so tmp values 1 and 2 give 32.
                result.append((char) (before * 30 + (char) tmp.charAt(j)));
            } else {
                before = tmp.charAt(j);
            }
        }

        // Compact the one left value to one letter.
        if ((len % 2) != 0) {
            // An odd last value is paired with 29 as filler: a last value of 3 gives 3*30 + 29 =
            // 119.
            result.append((char) (before * 30 + (char) 29));
        }

        // A following call can pass this mode back in as its starting mode.
        return mode;
    }

    /**
     * c indexes the 128-entry textIndex directly, so any character reaching this test must be
     * below 128.
     */
    public static boolean isMixed(char c) {
        return textIndex[c] != -1;
    }

    public static boolean isLower(char c) {
        return (c == ' ') ||
                ('a' <= c && c <= 'z');
    }

    public static boolean isUpper(char c) {
        return (c == ' ') ||
                ('A' <= c && c <= 'Z');
    }

    /**
     * Only ASCII 0-9 count; other Unicode digits do not.
     */
    public static boolean isDigit(char c) {
        return ('0' <= c && c <= '9');
    }

}
