/*
 * Unrelated static helpers with no shared state: integer arithmetic, string joining, a Glide
 * placeholder from a drawable resource, Bundle and JSON reads guarded by Kotlin null checks, and
 * posting an int to LiveData.
 */
package app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.request.BaseRequestOptions;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import twitter4j.conf.Configuration;

public final class AppHelpers {
    /**
     * Doubles the highest set bit of a + b: 3 + 4 = 7 gives 4, so 8; a sum of 0 gives 0. If the
     * sum is 1 << 30 the doubling overflows to Integer.MIN_VALUE, and a negative sum gives 0.
     */
    public static int highestBitSum(int a, int b) {
        int key = Integer.highestOneBit(a + b);
        return key + key;
    }

    /**
     * Loads the drawable for id, checks it is not null, then sets it as the options' placeholder.
     */
    public static BaseRequestOptions<?> applyDrawable(Context context, int id, BaseRequestOptions<?> m) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        Intrinsics.checkNotNull(drawable);
        return m.placeholder(drawable);
    }

    public static Object getBundleValue(Bundle bundle, String name, String key, String msg, String string) {
        // name and msg are only labels for the null-check messages; the value is looked up under
        // string, not under key.
        Intrinsics.checkNotNullParameter(bundle, name);
        Intrinsics.checkNotNullParameter(key, msg);
        return bundle.get(string);
    }

    public static String formatError(String message, IOException cause) {
        return message + cause;
    }

    public static String concatStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String getJsonString(String a, String b, JSONObject o, String k, String msg) throws JSONException {
        // a is only null-checked; the result comes from o under k, and a missing key throws
        // JSONException.
        Intrinsics.checkNotNullExpressionValue(a, b);
        String s = o.getString(k);
        Intrinsics.checkNotNullExpressionValue(s, msg);
        return s;
    }

    public static String buildRestUrl(Configuration conf, StringBuilder sb, String path) {
        // Appends to the caller's builder, so anything already in sb stays in front of the base
        // URL.
        sb.append(conf.getRestBaseURL());
        sb.append(path);
        return sb.toString();
    }

    public static void postIntValue(int value, MutableLiveData liveData) {
        liveData.postValue(new Integer(value));
    }

    public static int sumOfFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    public static int solveLinear(int a, int b, int c, int d) {
        // Integer division truncates toward zero: (10 - 2 * 3) / 3 is 4 / 3, so 1. A d of 0 throws
        // ArithmeticException.
        return (c - a * b) / d;
    }

    public static int scaleAndOffset(int a, int b, int c, int d) {
        // The product is taken before dividing: 3 * 5 / 4 + 1 is 15 / 4 + 1, so 3 + 1 = 4.
        return a * b / c + d;
    }

    public static String codeToName(int code) {
        // Only 1 yields "ERROR"; every other code returns the four-letter text "null", not a null
        // reference.
        if (code != 1) return "null";
        return "ERROR";
    }

    // The same helpers under the names their callers use.
    public static BaseRequestOptions<?> withDrawable(Context context, int id, BaseRequestOptions<?> m) { return applyDrawable(context, id, m); }
    public static StringBuilder builderOf(String initial) { return new StringBuilder().append(initial); }
}
