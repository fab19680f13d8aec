package app;

import Fragment.TrafficFragment.TrafficDialogFragment;

import android.net.Uri;

import com.google.android.material.card.MaterialCardView;

import java.io.IOException;
import java.util.Objects;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public final class AppUtils {

    /**
     * Remaps 1→1, 2→0, 3→3, 4→2; any other input throws a NullPointerException from throw null.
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
     * Applies the shared transition and placeholder but no options, unlike the detail screen's
     * cover.
     */
    public static a5.a_2 applyCenterCropPlaceholder(com.bumptech.glide.h_2 requestBuilder, int placeholder) {
        return requestBuilder.G(t4.c_2.c()).k(placeholder);
    }

    public static String concatChar(char ch, String prefix) {
        return ch + prefix;
    }

    public static String buildString(int count, String name, int number) {
        // count only sizes the builder's starting capacity; it is not added to the text.
        return new StringBuilder(count).append(name).append(number).toString();
    }

    public static String appendExceptionMessage(IOException e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static String concatUri(String suffix, Uri uri) {
        return suffix + uri;
    }

    public static String concat2(String s, String suffix) {
        return s + suffix;
    }

    /**
     * The provider gets v1+v2 under key; the builder returned holds only append.
     */
    public static StringBuilder addAlgorithmAndAppend(String v1, String v2, ConfigurableProvider provider, String key, String append) {
        provider.addAlgorithm(key, v1 + v2);
        return new StringBuilder().append(append);
    }

    /**
     * The builder passed in is changed and registered; a new builder holding append is returned.
     */
    public static StringBuilder appendAndAddAlgorithm(StringBuilder builder, String value, ConfigurableProvider provider, String key, String append) {
        builder.append(value);
        provider.addAlgorithm(key, builder.toString());
        return new StringBuilder().append(append);
    }

    public static void setCardColor(TrafficDialogFragment fragment, int colorRes, MaterialCardView cardView) {
        cardView.setCardBackgroundColor(fragment.H0().getColor(colorRes));
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        // Unknown statuses return the text "null", not a null reference.
        return "null";
    }

    /**
     * Maps L, M, Q, H to 1 to 4; names are case-sensitive and any other throws the same message an
     * enum lookup would.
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
}
