/*
 * Static helpers for hashing ints, setting a Glide error drawable, building strings, adding
 * twitter4j HTTP parameters and turning camera states and PDF417 compaction names into text or
 * numbers. Several methods write into a builder or list that the caller passes in and keep no
 * state of their own.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.Objects;

import twitter4j.HttpParameter;

public final class MiscUtils {

    /** Hashes an int by combining it with seed and multiplier. */
    public static int hashIntStatic(int value, int seed, int multiplier) {
        // Integer.hashCode(value) is value itself, so this is (value + seed) * multiplier with int
        // overflow wrapping: value 3, seed 1, multiplier 31 gives 124.
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    public static BaseRequestOptions<?> loadDrawable(Context context, int drawableRes, BaseRequestOptions<?> options) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // The drawable is set as the error image, not a placeholder; a null lookup stops here with
        // NullPointerException.
        Objects.requireNonNull(drawable);
        return options.error(drawable);
    }

    public static String appendExceptionString(Exception exception, StringBuilder sb) {
        // toString puts the exception's class name before its message, and the caller's builder
        // keeps the added text.
        sb.append(exception.toString());
        return sb.toString();
    }

    public static String concatMixed(String p1, int p2, String p3, int p4) {
        // Joined left to right as text, so the ints are not summed: ("a", 1, "b", 2) gives "a1b2".
        return p1 + p2 + p3 + p4;
    }

    public static String appendIntChar(StringBuilder sb, int num, char ch) {
        // Writes into the caller's builder: an empty sb with 7 and '~' returns "7~", and sb keeps
        // it.
        sb.append(num);
        sb.append(ch);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder buildFiveParts(String first, String second, String third, int number, String last) {
        // Returns the builder itself, so callers can append more.
        return new StringBuilder().append(first).append(second).append(third).append(number).append(last);
    }

    public static void addHttpParameter(String name, String value, ArrayList parameters) {
        // The caller's list is changed in place.
        parameters.add(new HttpParameter(name, value));
    }

    public static void appendFourParts(StringBuilder sb, String p1, String p2, String p3, String p4) {
        sb.append(p1);
        sb.append(p2);
        sb.append(p3);
        sb.append(p4);
    }

    /**
     * Maps 1 to 8 to the camera state names in order; any other state reaches throw null, which
     * raises NullPointerException.
     */
    public static String cameraStateName(int state) {
        if (state == 1) {
            return "INITIALIZED";
        }
        if (state == 2) {
            return "PENDING_OPEN";
        }
        if (state == 3) {
            return "OPENING";
        }
        if (state == 4) {
            return "OPENED";
        }
        if (state == 5) {
            return "CLOSING";
        }
        if (state == 6) {
            return "REOPENING";
        }
        if (state == 7) {
            return "RELEASING";
        }
        if (state == 8) {
            return "RELEASED";
        }
        throw null;
    }

    /**
     * Same names as cameraStateName, but an unknown state returns the text "null" instead of
     * throwing.
     */
    public static String cameraStateNameOrNull(int state) {
        if (state == 1) {
            return "INITIALIZED";
        }
        if (state == 2) {
            return "PENDING_OPEN";
        }
        if (state == 3) {
            return "OPENING";
        }
        if (state == 4) {
            return "OPENED";
        }
        if (state == 5) {
            return "CLOSING";
        }
        if (state == 6) {
            return "REOPENING";
        }
        if (state == 7) {
            return "RELEASING";
        }
        if (state == 8) {
            return "RELEASED";
        }
        return "null";
    }

    public static int parseCompactionMode(String name) {
        // Case-sensitive: AUTO, TEXT, BYTE and NUMERIC give 1 to 4; a null name throws
        // NullPointerException and any other name IllegalArgumentException.
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        if (!name.equals("NUMERIC")) {
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
        return 4;
    }

    // The same helpers under the names their callers use.
    public static int hashCombine(int value, int seed, int multiplier) { return hashIntStatic(value, seed, multiplier); }
    /**
     * concat returns the StringBuilder from buildFiveParts rather than a String; the other aliases
     * pass straight through.
     */
    public static StringBuilder newStringBuilder(String initial) { return newBuilder(initial); }
    public static StringBuilder stringBuilderOf(String initial) { return newBuilder(initial); }
    public static StringBuilder concat(String first, String second, String third, int number, String last) { return buildFiveParts(first, second, third, number, last); }
    public static BaseRequestOptions<?> withExtraDrawable(Context context, int drawableRes, BaseRequestOptions<?> options) { return loadDrawable(context, drawableRes, options); }
}
