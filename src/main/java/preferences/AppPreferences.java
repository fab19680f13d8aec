/*
 * Static holder that lets any class read the settings without a Context, once init has run.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file "SETTING_PREFERENCE" (USERID, LANGUAGE, COUNTRY, search and category
 * choices). preferences and sharedPreferences are the same object, set by init.
 */
public final class AppPreferences {
    /**
     * Null until init runs; the same holds for sharedPreferences.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences sharedPreferences;

    private AppPreferences() {
    }

    public static void init(Context context) {
        // Both names point to one instance, so a write through either is seen by both.
        // MODE_PRIVATE keeps the file to this app.
        preferences = sharedPreferences = context.getSharedPreferences("SETTING_PREFERENCE", Context.MODE_PRIVATE);
    }
}
