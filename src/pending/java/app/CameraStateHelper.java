package app;

import Activity.MainActivity.Fragment.SearchPoiMapFragment.SearchPoiMapViewModel;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.core.ImageCapture;

import camera.ImageCaptureRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

/**
 * Stateless singleton; the callback only drains captured images.
 */
public final class CameraStateHelper implements ImageCaptureRequest.ImageCaptureListener {
    public static final CameraStateHelper INSTANCE = new CameraStateHelper();

    @Override
    public void onImageAvailable(final ImageCaptureRequest request) {
        ImageCapture.Defaults defaults = ImageCapture.I;
        // the acquired image is not used and only closed again
        try (androidx.camera.core.g_2 image = request.acquireImage()) {
            Objects.toString(image);
        } catch (IllegalStateException unused) {
        }
    }

    public static int validateCode(int code) {
        if (code == 1) return 1;
        if (code == 2) return 2;
        if (code == 3) return 3;
        // Only 1 to 4 are valid; any other value throws a NullPointerException via throw null.
        if (code != 4) throw null;
        return 4;
    }

    public static Object getSystemServiceFocused(AppCompatEditText editText, Context context, String serviceName, String msg) {
        // Focus is cleared before the service lookup, so the edit text loses focus even if the
        // lookup then fails.
        editText.clearFocus();
        Object obj = context.getSystemService(serviceName);
        // Throws NullPointerException with msg when the service is unavailable.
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

    public static StringBuilder appendAndRegister(StringBuilder sb, String str, String str2, ConfigurableProvider configurableProvider, String str3) {
        sb.append(str);
        sb.append(str2);
        configurableProvider.addAlgorithm(str3, sb.toString());
        // The returned builder is new; the caller's sb keeps its appended text.
        return new StringBuilder();
    }

    public static StringBuilder registerTwoAlgorithms(ConfigurableProvider configurableProvider, String str, String str2, String str3, String str4) {
        configurableProvider.addAlgorithm(str, str2);
        configurableProvider.addAlgorithm(str3, str4);
        return new StringBuilder();
    }

    public static Map unmodifiableCopy(HashMap hashMap) {
        // Copies first, so later changes to hashMap are not seen through the returned view.
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void putModelState(SearchPoiMapViewModel searchPoiMapViewModel, Map map, String str) {
        map.put(str, searchPoiMapViewModel.getMapState().snapshot());
    }

    public static String captureStateName(int i) {
        if (i == 1) return "UNKNOWN";
        if (i == 2) return "NONE";
        if (i == 3) return "READY";
        // Codes outside 1 to 4 throw NullPointerException.
        if (i != 4) throw null;
        return "FIRED";
    }

    public static String cameraStateName(int i) {
        if (i == 1) return "PENDING_OPEN";
        if (i == 2) return "OPENING";
        if (i == 3) return "OPEN";
        if (i == 4) return "CLOSING";
        // Unlike captureStateName, unknown codes return the text "null" rather than throwing.
        if (i != 5) return "null";
        return "CLOSED";
    }
}
