/*
 * Static helpers that turn small integer codes into state names, plus small string-builder,
 * map-copy, system-service and view-model DAO helpers. Nothing is shared between calls.
 */
package app;

import Activity.BaseViewModel.BaseViewModel;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CameraStateHelper {
    /**
     * Returns 1 to 4 unchanged; any other value reaches throw null, which raises
     * NullPointerException.
     */
    public static int validateCode(int code) {
        if (code == 1) return 1;
        if (code == 2) return 2;
        if (code == 3) return 3;
        if (code != 4) throw null;
        return 4;
    }

    public static Object getSystemServiceFocused(AppCompatEditText editText, Context context, String serviceName, String msg) {
        editText.clearFocus();
        Object obj = context.getSystemService(serviceName);
        // If the service is unavailable this throws NullPointerException carrying msg, after focus
        // has already been cleared.
        Objects.requireNonNull(obj, msg);
        return obj;
    }

    public static String appendIntAndString(StringBuilder sb, int value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // Copying first means later changes to hashMap do not show through the returned read-only
        // map.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void putModelState(BaseViewModel searchPoiMapViewModel, Map map, String str) {
        // Replaces any earlier entry under str with the DAO's current getAll result.
        map.put(str, searchPoiMapViewModel.getMapPoiDao().getAll());
    }

    public static String captureStateName(int i) {
        if (i == 1) return "UNKNOWN";
        if (i == 2) return "NONE";
        if (i == 3) return "READY";
        // Unlike cameraStateName, codes outside 1 to 4 throw NullPointerException instead of
        // returning text.
        if (i != 4) throw null;
        return "FIRED";
    }

    public static String cameraStateName(int i) {
        if (i == 1) return "PENDING_OPEN";
        if (i == 2) return "OPENING";
        if (i == 3) return "OPEN";
        if (i == 4) return "CLOSING";
        // Codes outside 1 to 5 return the text "null" rather than throwing.
        if (i != 5) return "null";
        return "CLOSED";
    }
}
