/*
 * Static helpers for code remapping, name-to-number parsing, Glide request setup, card colouring
 * and small string joins; none keeps state, so they can be called in any order.
 */
package app;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.android.material.card.MaterialCardView;

import java.io.IOException;
import java.util.Objects;

public final class AppUtils {

    /**
     * Remaps codes: 1 stays 1, 2 becomes 0, 3 stays 3 and 4 becomes 2; any other input reaches
     * throw null, which raises NullPointerException.
     */
    public static int mapCode(int i2) {
        if (i2 == 1) {
            return 1;
        }
        if (i2 == 2) {
            return 0;
        }
        if (i2 == 3) {
            return 3;
        }
        if (i2 == 4) {
            return 2;
        }
        throw null;
    }

    /**
     * Adds a cross-fade transition and the placeholder drawable resource to the builder and
     * returns it as options.
     */
    public static BaseRequestOptions<?> applyCenterCropPlaceholder(RequestBuilder requestBuilder, int placeholder) {
        return requestBuilder.transition(DrawableTransitionOptions.withCrossFade()).placeholder(placeholder);
    }

    public static String concatChar(char ch, String prefix) {
        return ch + prefix;
    }

    /**
     * count only sets the builder's starting capacity and is not in the result: buildString(16,
     * "day", 3) gives "day3".
     */
    public static String buildString(int count, String name, int number) {
        return new StringBuilder(count).append(name).append(number).toString();
    }

    /**
     * Appends to the caller's builder, so sb keeps the message afterwards; a null message adds
     * "null".
     */
    public static String appendExceptionMessage(IOException e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    /**
     * The suffix argument is placed first: concatUri("id:", uri) yields "id:" followed by the text
     * of uri.
     */
    public static String concatUri(String suffix, Uri uri) {
        return suffix + uri;
    }

    public static String concat2(String s, String suffix) {
        return s + suffix;
    }

    public static void setCardColor(Fragment fragment, int colorRes, MaterialCardView cardView) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        cardView.setCardBackgroundColor(fragment.requireContext().getColor(colorRes));
    }

    /**
     * Any status other than 1 or 2 returns the four-letter text "null", not a null reference.
     */
    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    /**
     * Case-sensitive: L, M, Q and H give 1 to 4; a null name throws NullPointerException and any
     * other name IllegalArgumentException.
     */
    public static int parseErrorCorrectionLevel(String name) {
        Objects.requireNonNull(name, "Name is null");
        if (name.equals("L")) {
            return 1;
        }
        if (name.equals("M")) {
            return 2;
        }
        if (name.equals("Q")) {
            return 3;
        }
        if (!name.equals("H")) {
            throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(name));
        }
        return 4;
    }

    // The same helpers under the names their callers use.
    public static String prepend(char ch, String prefix) { return concatChar(ch, prefix); }
    /**
     * applyPlaceholder, withDrawableRes and withBuilderDrawable add nothing beyond
     * applyCenterCropPlaceholder.
     */
    public static BaseRequestOptions<?> applyPlaceholder(RequestBuilder requestBuilder, int placeholder) { return applyCenterCropPlaceholder(requestBuilder, placeholder); }
    public static BaseRequestOptions<?> withDrawableRes(RequestBuilder requestBuilder, int placeholder) { return applyCenterCropPlaceholder(requestBuilder, placeholder); }
    public static BaseRequestOptions<?> withBuilderDrawable(RequestBuilder requestBuilder, int placeholder) { return applyCenterCropPlaceholder(requestBuilder, placeholder); }
}
